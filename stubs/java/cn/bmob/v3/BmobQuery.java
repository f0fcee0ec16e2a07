// Stand-in for the Bmob cloud query: the cloud can't be reached from here, so every query ends in an error.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    /** Always answers, on the main looper, with no object and a BmobException. */
    public void getObject(String objectId, QueryListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.done(null, new BmobException(9016, "The Bmob cloud can't be reached")));
    }
}
