/*
 * Adapts an RxJava Observer of BaseResponse into two subclass callbacks. onNext routes by status:
 * 0 passes the unwrapped data to onSuccess, 101 calls onFail and then blanks the stored tokenId
 * and user_id, and any other status calls onFail. Stream errors are turned into a message chosen
 * by exception type.
 */
package com.renlerix.drinker.net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        int code = response.getStatus();
        if(code == 0){
            onSuccess(response.getData());
        }else if(code == 101){
            // onFail runs before the stored values are blanked, so code inside onFail still reads
            // the old tokenId and user_id.
            onFail(response.getStatus(), response.getError());
            // clear the stored login info
            SPUtils.getInstance().put("tokenId","");
            SPUtils.getInstance().put("user_id","");
        }
        else {
            // Appending "" turns a null error into the text "null", unlike the 101 branch, which
            // passes it unchanged.
            onFail(response.getStatus(), response.getError()+"");
        }
    }

    /**
     * Every failure reaches onFail with code 400, whatever the HTTP status, with errorMsg as the
     * text.
     */
    @Override
    public void onError(Throwable throwable) {
        String errorMsg;
        if (throwable instanceof IOException) {
            errorMsg = "Please check your network status";
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Uses the HTTP status reason phrase of the failed response, not its body.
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
        throwable.printStackTrace();
        onFail(400,errorMsg);
        Log.e("net_error","onError: "+throwable.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Receives getData() as is; nothing here checks it for null.
     */
    public abstract void onSuccess(T t);

    public abstract void onFail(int code, String msg);
}
