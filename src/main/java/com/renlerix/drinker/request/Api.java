/*
 * Builds request URLs for the user verify, cart and payment endpoints by appending paths to
 * ConstValues.BASE_URL. Each URL goes to one HttpRequest created with the caller's Handler and
 * Context. GET calls put their arguments straight into the URL, and POST calls collect them in a
 * HashMap sent with a tag naming the call. The requestCode is passed through unchanged. The cart
 * and payment calls use the token variants of HttpRequest, and the verify calls do not.
 */
package com.renlerix.drinker.request;

import android.content.Context;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;
import com.renlerix.drinker.conpoment.constants.ConstValues;

import java.util.HashMap;

public class Api {
    /**
     * Read only by login, for the JPush registration id.
     */
    private Context context;
    private Handler mHandler;
    private HttpRequest mHttpRequest;


    public Api(Handler mHandler, Context mContext) {
        this.context = mContext;
        this.mHttpRequest = new HttpRequest(mHandler, mContext);
        this.mHandler = mHandler;
    }


    //获取购物车列表
    public void getShopCartQuery(int requestCode, int page, int pageSize) {
        // The values go into the query as given; for example, page 1 and pageSize 10 end the URL
        // with ?page=1&pageSize=10.
        String url = ConstValues.BASE_URL + "api/v1/user/shopping/cart/query?page=" + page + "&pageSize=" + pageSize;
        mHttpRequest.getTokenData(url, requestCode, false);
    }

    public void getMobileCode(int requestCode, String mobile, String captchaId, String captcha, String verifyType) {
        // The four values are appended in this order, with no encoding applied.
        String url = ConstValues.BASE_URL + "api/v1/user/verify/getMobileCode?mobile=" + mobile
                + "&captchaId=" + captchaId
                + "&captcha=" + captcha
                + "&verifyType=" + verifyType;
        mHttpRequest.getData(url, requestCode, false);
    }

    public void login(int requestCode, String mobile, String password, String clientType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("password", password);
        params.put("clientType", clientType);
        // device carries this install's JPush registration id, read at call time.
        params.put("device", JPushInterface.getRegistrationID(context));
        String url = ConstValues.BASE_URL + "api/v1/user/verify/login";
        // This is the only call here that passes true as the last HttpRequest argument.
        mHttpRequest.postUpJson(url, requestCode, "login", params, true);
    }

    /**
     * Hits the same login endpoint as login, but sends mobile and verify instead of phone and
     * password, and no device field.
     */
    public void codeLogin(int requestCode, String mobile, String verify, String clientType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verify", verify);
        params.put("clientType", clientType);
        String url = ConstValues.BASE_URL + "api/v1/user/verify/login";
        mHttpRequest.postUpJson(url, requestCode, "login", params, false);
    }


    public void generateCaptcha(int requestCode) {
        String url = ConstValues.BASE_URL + "api/v1/user/verify/generateCaptcha";
        mHttpRequest.getData(url, requestCode, false);
    }

    public void captcha(int requestCode, String captchaId) {
        // captchaId is appended as a path segment, not as a query parameter.
        String url = ConstValues.BASE_URL + "api/v1/user/verify/captcha/" + captchaId;
        mHttpRequest.getData(url, requestCode, false);
    }

    public void regist(int requestCode, String mobile, String verify, String password, String clientType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("verify", verify);
        params.put("password", password);
        params.put("clientType", clientType);
        // Nickname and portrait are always sent as empty strings.
        params.put("nickname", "");
        params.put("portraitUri", "");
        String url = ConstValues.BASE_URL + "api/v1/user/verify/register";
        mHttpRequest.postUpJson(url, requestCode, "regist", params, false);
    }

    public void getLeaseOrderPayInfo(int requestCode, String orderId, String orderType, String wxPayType, String payType, String orderNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        params.put("wxPayType", wxPayType);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        String url = ConstValues.BASE_URL + "api/v1/user/leaseOrderPayInfo";
        // This is the only POST here that uses the token variant.
        mHttpRequest.postUpJsonToken(url, requestCode, "getLeaseOrderPayInfo", params, false);
    }

    public void forgetPassword(int requestCode,String phone,String password,String verify){
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("verify", verify);
        String url=ConstValues.BASE_URL + "api/v1/user/verify/forgetPassword";
        mHttpRequest.postUpJson(url,requestCode,"forgetPassword",params,false);
    }

}
