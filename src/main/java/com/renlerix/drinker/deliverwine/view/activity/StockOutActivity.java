/*
 * Screen for taking stock out. The submit button checks that a quantity was entered, then sends
 * the item id from the launching intent's "id" extra, the quantity and the remark to the bartender
 * stock-out call, with results delivered on the main thread and tied to this activity's lifecycle.
 * On success it posts a RefershData event on EventBus and closes; on failure it shows the server's
 * message.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.RefershData;
import com.renlerix.drinker.net.service.BartenderService;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes a quantity of the stocked wine (extra "id") out of stock, then has the wine list reload.
 */
public class StockOutActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_stock_out;
    }

    @Override
    protected void initViews() {
        // Places the layout's action bar below the status bar and uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("出库");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        EditText etQuantity = findViewById(R.id.et_quantity);
        EditText etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if ("".equals(etQuantity.getText().toString())) {
                toast("请输入出库数量");
                return;
            }
            // An intent without the "id" extra sends 0 as the id.
            RetrofitManager.build().create(BartenderService.class)
                    .bartender_stock_out(getIntent().getIntExtra("id", 0), Integer.parseInt(etQuantity.getText().toString()), etRemark.getText().toString())
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("出库成功");
                            // Posted before finish(), so a subscribed list can reload while this
                            // screen closes.
                            EventBus.getDefault().post(new RefershData());
                            finish();
                        }

                        @Override
                        public void onFail(int code, String message) {
                            toast(message);
                        }
                    });
        });
    }
}
