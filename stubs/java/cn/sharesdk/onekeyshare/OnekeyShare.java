// Stand-in for the ShareSDK one-key share panel: WeChat is the only target and no WeChat app is here, so every share fails.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private String mText;
    private String mUrl;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private PlatformActionListener mCallback;

    public void disableSSOWhenAuthorize() {
    }

    public void setText(String text) {
        mText = text;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    /**
     * Prepares the content for WeChat, then reports that it could not be shared: to the callback
     * if one was set, else in a toast.
     */
    public void show(Context context) {
        Platform wechat = new Wechat();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mText);
        params.setUrl(mUrl);
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(wechat, params);
        }
        Throwable error = new Throwable("WeChat is not installed");
        if (mCallback != null) {
            mCallback.onError(wechat, Platform.ACTION_SHARE, error);
        } else {
            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
