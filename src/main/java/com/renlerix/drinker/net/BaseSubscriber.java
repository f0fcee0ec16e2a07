/*
 * Adapts a Reactive Streams Subscriber of BaseResponse into callbacks: status 0 passes the data to
 * onSuccess, any other status passes status and error to onFail. Errors become onFail(400,
 * message), with the message picked by exception type. It keeps no stored login state.
 */
package com.renlerix.drinker.net;

import android.text.TextUtils;

import java.io.IOException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.HttpException;

public abstract class BaseSubscriber<T> implements Subscriber<BaseResponse<T>> {
    @Override
    public void onSubscribe(Subscription s) {
        // Requests 128 items once and never again, so at most 128 responses are ever delivered.
        s.request(128);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getStatus() == 0) {
            onSuccess(response.getData());
        } else {
            onFail(response.getStatus(), response.getError());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg;
        if (throwable instanceof IOException) {
            errorMsg = "Please check your network status";
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            errorMsg = httpException.response().message();
        } else if (throwable instanceof Exception) {
            errorMsg = throwable.getMessage();
        } else {
            if(!TextUtils.isEmpty(throwable.getMessage())){
                errorMsg = throwable.getMessage();
            }else {
                errorMsg = "unknown error";
            }
        }
        onFail(400,errorMsg);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T t);

    public abstract void onFail(int code, String msg);
}
