/*
 * Receives the result of a WeChat payment. On creation it builds an API object for the app id and
 * hands it the launching intent, which reports the result through onResp. onResp wraps the
 * response's error code in a WeChatPayEvent, posts it on the default EventBus for the screen that
 * waits on the payment, and then closes this activity.
 */
package com.renlerix.drinker.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.bean.WeChatPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

	private IWXAPI iwxapi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

        iwxapi = WXAPIFactory.createWXAPI(this, ConstValues.WECHAT_APP_ID,false);
        iwxapi.handleIntent(getIntent(), this);

	}

	@Override
	public void onReq(BaseReq baseReq) {}

	@Override
	public void onResp(BaseResp resp) {
	    WeChatPayEvent event=new WeChatPayEvent();
		event.setErrCode(resp.errCode);

	    switch (resp.errCode) {
            case 0:
                break;
            case -2:

                break;
            default:

		}
        // The event is posted for every code, success and cancel included, so subscribers must
        // check errCode themselves.
        EventBus.getDefault().post(event);
        finish();
	}
}
