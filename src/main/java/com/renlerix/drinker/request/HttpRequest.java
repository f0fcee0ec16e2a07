/*
 * Builds OkHttp requests, runs them asynchronously and reports each outcome to the Handler given
 * at construction. The four public methods differ only in GET versus JSON POST and in whether a
 * tokenId header is added. All of them end in send, which enqueues the call on one shared client;
 * the Handler message is what carries each reply from OkHttp's thread to the Handler's looper.
 */
package com.renlerix.drinker.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends Api's requests on OkHttp's threads and hands each reply to the Handler: what = request
 * code, obj = body text; arg1 = -1 when the request failed.
 */
public class HttpRequest {
    /**
     * A single static client serves every instance, so all requests share its connection pool and
     * dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final Handler mHandler;

    public HttpRequest(Handler handler, Context context) {
        mHandler = handler;
    }

    public void getData(String url, int requestCode, boolean flag) {
        send(new Request.Builder().url(url), requestCode);
    }

    public void getTokenData(String url, int requestCode, boolean flag) {
        send(withToken(new Request.Builder().url(url)), requestCode);
    }

    public void postUpJson(String url, int requestCode, String name, HashMap<String, String> params, boolean flag) {
        send(post(url, name, params), requestCode);
    }

    public void postUpJsonToken(String url, int requestCode, String name, HashMap<String, String> params, boolean flag) {
        send(withToken(post(url, name, params)), requestCode);
    }

    private static Request.Builder post(String url, String name, HashMap<String, String> params) {
        // The params are serialised as a flat JSON object, e.g. {"a":"1"} for one entry, and name
        // becomes the request tag.
        return new Request.Builder().url(url).tag(name).post(RequestBody.create(JSON, new Gson().toJson(params)));
    }

    private static Request.Builder withToken(Request.Builder builder) {
        // The token is read from storage on every call, so a token saved later is used by the next
        // request.
        return builder.header("tokenId", SPUtils.getInstance().getString("tokenId"));
    }

    private void send(Request.Builder builder, int requestCode) {
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = mHandler.obtainMessage(requestCode);
                msg.arg1 = -1;
                msg.sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) {
                Message msg = mHandler.obtainMessage(requestCode);
                // Try-with-resources closes the body on every path. A non-2xx status or a failed
                // read both set arg1 to -1 and leave obj null. For example, a 200 reply for code 3
                // arrives as what 3 with obj holding the text, while a 500 arrives as what 3 with
                // arg1 -1.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful()) {
                        msg.obj = body.string();
                    } else {
                        msg.arg1 = -1;
                    }
                } catch (IOException e) {
                    msg.arg1 = -1;
                }
                msg.sendToTarget();
            }
        });
    }
}
