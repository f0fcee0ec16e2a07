// Stand-in for the ShareSDK one-key share panel: WeChat is the only target and no WeChat app is here, so every share fails.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private String mText;
    private String mUrl;
    private ShareContentCustomizeCallback mCustomizeCallback;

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

    /** Prepares the content for WeChat, then reports in a toast that it could not be shared. */
    public void show(Context context) {
        Platform wechat = new Wechat();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setText(mText);
        params.setUrl(mUrl);
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(wechat, params);
        }
        Toast.makeText(context, "WeChat is not installed", Toast.LENGTH_SHORT).show();
    }
}
