/*
 * Shows the detail of one refund, looked up by an order id passed in the launching intent.
 * initViews() reads that id and, if it is set, loadData() fetches a RefundDetail on the main
 * thread and hands it to refreshData(), which fills the views. Tapping tvKefu fetches a URL from
 * the user service and opens it in WebViewActivity. The view fields are filled by the matching
 * ViewBinding class before initViews() touches them.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.RefundDetail;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.OrderConfirmAdapter;

/**
 * @ClassName RefundDetailActivity
 * @Description 退款详情
 */
public class RefundDetailActivity extends BaseActivity {


    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();

        // A missing extra yields 0, which is treated as "no order", so nothing is requested and
        // the views keep their layout defaults.
        orderId = getIntent().getIntExtra("orderId", 0);
        if (orderId != 0) {
            loadData();
        }

        // This listener is set in code rather than by the binding class, which only looks the view
        // up.
        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getKefu();
            }
        });

    }

    /**
     * 获取退款详情
     */
    private void loadData() {
        // The result comes back on the main thread, and the bindLifecycle step ties the
        // subscription to this activity's lifecycle.
        RetrofitManager.build().create(OrderService.class)
                .order_refund_detail(orderId)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<RefundDetail>() {
                    @Override
                    public void onSuccess(RefundDetail refundDetail) {
                        refreshData(refundDetail);
                    }

                    // Failures are ignored, so on an error the screen stays unfilled and no
                    // message is shown.
                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });

    }

    /**
     * Called by the binding's back-button listener and simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    private void refreshData(RefundDetail refundDetail) {
        //状态
        tvAmount.setText( refundDetail.getStatusStr());
        // Only status codes 1, 2 and 3 are handled; any other value leaves tvStatus and tvTimeTxt
        // as they were, while tvAmount still shows getStatusStr().
        switch (refundDetail.getStatus()){
            case 1:
                tvStatus.setText("等待商家处理");
                tvTimeTxt.setText("商家在1-3个工作日处理");
                break;
            case 2:
                tvStatus.setText("退款成功");
                tvTimeTxt.setText("你的退款申请已经通过");
                break;
            case 3:
                tvStatus.setText("已驳回");
                // For a rejected refund the time line is reused to show the remarks text instead
                // of a fixed message.
                tvTimeTxt.setText(refundDetail.getRemarks());
                break;
        }

        //退款
        tvRefundAmount1.setText("¥"+ refundDetail.getRefundAmount());
        //描述
        tvDescription.setText(refundDetail.getDescription());
        //照片
        if (refundDetail.getImgs() != null) {
            // Only the first comma-separated entry is shown; for "a.jpg,b.jpg" the view loads
            // a.jpg.
            GlideImgLoader.loadImageAndDefault(this, refundDetail.getImgs().split(",")[0], tvImgs);
        }
        // A new layout manager and adapter are attached on each refresh, replacing any earlier
        // list contents.
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(new OrderConfirmAdapter(refundDetail.getRefundAlcohols()));

        tvRefundAmount.setText("¥"+ refundDetail.getRefundAmount());
        // The ratio is printed after a fixed "1:", so a ratio of 0.8 shows as "1:0.8".
        tvRatio.setText("1:" + refundDetail.getRatio());
        tvRealAmount.setText("¥"+ refundDetail.getRealAmount());
        tvHandleTime.setText(refundDetail.getHandleTime());
        tvRefundNo.setText(refundDetail.getRefundNo());
    }

    /**
     * 获取客服信息
     */
    private void getKefu() {
        RetrofitManager.build().create(UserService.class).user_encrypt()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(s -> {
                    // Only a response that starts with "http" is opened (this includes "https"),
                    // and anything else produces a toast and stops.
                    if (!s.startsWith("http")) {
                        toast("网站格式不正确");
                        return;
                    }
                    // Any exception while building or starting the intent is printed to the log
                    // and the screen stays as it is.
                    try {
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("title", "客服");
                        intent.putExtra("url", s);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, ex -> {
                    // A failed request shows the exception's message as a toast.
                    toast(ex.getMessage());
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_refund_detail;
    }

    /**
     * Set once in initViews() from the intent and used as the request key in loadData().
     */
    private int orderId;
    /**
     * The view fields below are package-visible so that RefundDetailActivity_ViewBinding can
     * assign and clear them.
     */
    ImageView ivBack;
    TextView tvAmount;
    TextView tvStatus;
    TextView tvTimeTxt;
    TextView tvKefu;
    TextView textTitle;
    TextView textRefundAmount;
    TextView tvRefundAmount1;
    TextView textDescription;
    TextView tvDescription;
    TextView textImgs;
    ImageView tvImgs;
    RecyclerView rlvList;
    TextView tvRealAmount;
    TextView tvRatio;
    TextView tvRefundAmount;
    TextView tvHandleTime;
    TextView tvRefundNo;
}
