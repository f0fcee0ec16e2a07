/*
 * Shows the notification messages of one category, whose id and name arrive as intent extras "id"
 * and "name". initViews requests the list with that id through UserService.getMsgNotifyList and
 * fills a MsgNotify2Adapter with the result. Tapping a row first reports the message as read, then
 * routes on its link type. Type 0 parses the detail as a JSON PushMessage and opens an order,
 * refund, delivery or cash-out screen by its type. Type 1 reads the detail as a numeric product
 * id, and type 2 passes it to openWeb as a web address.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.MsgNotify2;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.push.PushMessage;
import com.renlerix.drinker.view.adapter.MsgNotify2Adapter;

import java.util.List;

public class MsgNotify2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    private MsgNotify2Adapter adapter;
    /**
     * Category id from the "id" extra, or 0 when the extra is absent; it is sent unchanged as the
     * list request key.
     */
    private int id;
    /**
     * Category name from the "name" extra, shown as the page title and handed to the adapter.
     */
    private String name;

    @Override
    protected void initViews() {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        mTvAmount.setText(name);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();


        adapter = new MsgNotify2Adapter();
        // The adapter gets the name before any data arrives, so the rows can use it from their
        // first bind.
        adapter.setName(name);
        rvMsg.setAdapter(adapter);


        // The int id is turned into text by concatenation, so 7 becomes "7". The result is
        // delivered on the main thread, and success replaces the whole adapter list. A failure is
        // ignored, which leaves whatever the list already shows (nothing on first open).
        RetrofitManager.build().create(UserService.class).getMsgNotifyList(id + "")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<List<MsgNotify2>>() {
                    @Override
                    public void onSuccess(List<MsgNotify2> bean) {
                        adapter.setNewData(bean);
                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {

                    }
                });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the cast item is the row
                // that was tapped.
                MsgNotify2 msgNotify = (MsgNotify2) adapter.getData().get(position);
                //已读
                RetrofitManager.build().create(UserService.class).msgRed(msgNotify.getMsgId() + "")
                        .compose(RxScheduler.observeOnMainThread())
                        .subscribe(new BaseObserver<Object>() {
                            // Both outcomes of the read request are ignored, so marking a message
                            // read never blocks or changes the navigation below.
                            @Override
                            public void onSuccess(Object bean) {

                            }

                            @Override
                            public void onFail(int failCode, String failMsg) {

                            }
                        });

                // Link type 0 means the detail holds a JSON push payload whose type string picks
                // the target screen.
                if (msgNotify.getLinkType() == 0) {
                    Gson gson = new Gson();
                    PushMessage object = null;
                    try {
                        // A JsonSyntaxException leaves object null, and the switch below then
                        // matches no case.
                        object = gson.fromJson(msgNotify.getDetail(), PushMessage.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    // An empty, malformed or untyped detail opens nothing, like an unlisted type.
                    switch (object == null || object.getType() == null ? "" : object.getType()) {
                        // Order-related types all open the order detail, with orderId parsed to an
                        // int under the key "order", e.g. "105" becomes 105.
                        case "1":
                        case "2":
                        case "3":
                        case "5":
                        case "22":
                            Intent intent1 = new Intent(MsgNotify2Activity.this, OrderDetailActivity.class);
                            intent1.putExtra("order", Integer.valueOf(object.getOrderId()));
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            break;

                        // The refund screen takes the same parsed order id, but under the key
                        // "orderId" rather than "order".
                        case "4":
                            Intent intent2 = new Intent(MsgNotify2Activity.this, RefundDetailActivity.class);
                            intent2.putExtra("orderId", Integer.valueOf(object.getOrderId()));
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                            break;

                        // Delivery types open the delivery main screen with no extras.
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                            Intent intent4 = new Intent(MsgNotify2Activity.this, DeliveMainActivity.class);
                            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent4);
                            break;
                        // Cash-out detail receives the payload's orderId value under the key "id".
                        case "21":
                            Intent intent = new Intent(MsgNotify2Activity.this, CashOutDetailActivity.class);
                            intent.putExtra("id", Integer.valueOf(object.getOrderId()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        default:
                            break;
                    }
                } else if (msgNotify.getLinkType() == 1) {
                    // Link type 1: a detail such as "abc" makes Integer.valueOf throw, so the
                    // catch shows the format toast and nothing opens. The catch also covers a
                    // failing startActivity.
                    try {
                        Intent intent3 = new Intent(MsgNotify2Activity.this, ShopDetailActivity.class);
                        // This local id shadows the category id field only inside this block.
                        int id = Integer.valueOf(msgNotify.getDetail());
                        intent3.putExtra("alcoholId", id);
                        startActivity(intent3);
                    } catch (Exception e) {
                        toast("酒水ID格式错误");
                    }

                } else if (msgNotify.getLinkType() == 2) {
                    // Link type 2: the detail is a web address. Any link type other than 0, 1 or 2
                    // does nothing.
                    String url = msgNotify.getDetail();
                    openWeb(url);
                }

            }
        });

    }

    private void openWeb(String url) {
        if (!url.startsWith("http")) {
            toast("网站格式不正确");
            return;
        }
        try {
            // An implicit ACTION_VIEW intent lets the system pick a browser; if none can handle
            // it, the ActivityNotFoundException is caught and only printed.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_notify2;
    }

    /**
     * Only the back icon is bound here, and tapping it closes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
