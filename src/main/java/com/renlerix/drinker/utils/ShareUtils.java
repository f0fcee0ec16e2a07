/*
 * Fetches the user's inviter code from the user service, then opens a one-key share panel whose
 * link is a registration page carrying that code. For WeChat friends, the share becomes a webpage
 * card with a fixed title, the given description, and the supplied image URL or the bundled logo.
 * The context must be a BaseActivity, since it is cast for the lifecycle binding. If the request
 * fails, onFail does nothing and no panel opens.
 */
package com.renlerix.drinker.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.StringUtils;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.InviterInfo;
import com.renlerix.drinker.net.service.UserService;

public class ShareUtils {

    public static void shareWechat(Context context, String desc,String img) {
        // The result is observed on the main thread, so show() runs there.
        RetrofitManager.build().create(UserService.class).user_inviter_info()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle((BaseActivity) context))
                .subscribe(new BaseObserver<InviterInfo>() {
                    @Override
                    public void onSuccess(InviterInfo inviterInfo) {
                        // The code goes in the query, before the fragment route; code ABC gives
                        // ...?code=ABC#/register.
                        String url = "https://www.sample-store.example/web/?code=" + inviterInfo.getInviterCode() + "#/register";
                        OnekeyShare oks = new OnekeyShare();
                        //关闭sso授权
                        oks.disableSSOWhenAuthorize();
                        oks.setText(desc);
                        oks.setUrl(url);
                        //分享前回调，可针对不同平台设置不同的分享内容
                        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                            @Override
                            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                // Only WeChat friends gets the webpage type; other platforms keep
                                // the text and URL set on oks above.
                                if (Wechat.NAME.equals(platform.getName())) {
                                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                    paramsToShare.setTitle("示例商城");
                                    paramsToShare.setUrl(url);
                                    paramsToShare.setText(desc);
                                    // Null or empty img falls back to decoding the app logo into
                                    // bitmap data.
                                    if (StringUtils.isEmpty(img)) {
                                        paramsToShare.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo, null));
                                    } else {
                                        paramsToShare.setImageUrl(img);
                                    }
                                }
                            }
                        });
                        oks.show(context);
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }
}
