/*
 * Binds each waiting delivery order to an item_order_get row, picking texts, visible views and
 * button labels from the order's status. A new order (status 2) gets a live countdown to its
 * receipt deadline and a nested goods list, and an event is posted when that countdown ends.
 * Statuses 3 and 4 show the expected delivery and the price after discount, while 5, 6 and 9 show
 * a delivered row with no buttons.
 */
package com.renlerix.drinker.deliverwine.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.net.bean.OrderWaitBean;

import org.greenrobot.eventbus.EventBus;

public class OrderGetAdapter extends BaseQuickAdapter<OrderWaitBean.ListBean, BaseViewHolder> {

    public OrderGetAdapter() {
        super(R.layout.item_order_get, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWaitBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getAcceptName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getLocation());

        // Any status with no case, such as 7 or 8, leaves the row with whatever texts and
        // visibilities a recycled holder last had.
        int status = item.getStatus();
        switch (status) {
            case 2://新单
                long date1 = TimeUtils.string2Millis(item.getEndReceiptTime());
                long countDownTime = date1 - TimeUtils.getNowMills();
                // The remaining milliseconds are split into parts by taking off the larger units.
                // For 25 h 5 min 30 s (90330000 ms), countDownDay is 1, countDownHour 25,
                // validHourTime 24 and validMinTime 60, so countMin is 1505 − 1440 − 60 = 5.
                long countDownDay = countDownTime / 24 / 60 / 60 / 1000;
                long countDownHour = countDownTime / 60 / 60 / 1000;
                long validHourTime = 24 * countDownDay;
                long countDownMin = countDownTime / 60 / 1000;
                long validMinTime = 60 * (countDownHour - validHourTime);
                long countMin = countDownMin - 60 * validHourTime - validMinTime;

                // Continuing that example, countDownSecend is 90330 − 86400 − 3600 = 330 seconds
                // left in the hour, and taking off 60 × countMin leaves countSecend 30.
                long countDownSecend = countDownTime / 1000 - 60 * 60 * validHourTime - 60 * validMinTime;
                long validSecend = 60 * countMin;
                long countSecend = countDownSecend - validSecend;


                CountdownView countdownView = helper.getView(R.id.tv_countDown);

                // The whole remaining time is started, in whole seconds. For example, 1 h 5 min
                // 30 s left gives countDownHour 1, countMin 5 and countSecend 30, so start(3930000).
                countdownView.start(((countDownHour * 60 + countMin) * 60 + countSecend) * 1000);

                // Each row's countdown posts a RefreshGetOrderEvent on the default bus when it
                // runs out, so its subscribers can reload the orders.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        EventBus.getDefault().post(new RefreshGetOrderEvent());
                    }
                });

                helper.setText(R.id.tv_yj1, item.getReserveTime())
                        .setText(R.id.tv_yj2, "送达")
                        .setText(R.id.tv_btn2, "取消")
                        .setText(R.id.tv_btn3, "接单");
                // setGone shows a view when given true and sets it GONE when given false. A new
                // order therefore shows the goods list, the countdown and the cancel and accept
                // buttons, and hides the price and the first button.
                helper.setGone(R.id.rl1, false)//剩余时间登
                        .setGone(R.id.tv_money, false)
                        .setGone(R.id.rv_goods, true)
                        .setGone(R.id.tv_btn1, false)
                        .setGone(R.id.tv_btn2, true)
                        .setGone(R.id.tv_btn3, true)
                        .setGone(R.id.tv_countDown, true);

                // A new goods adapter is built on every bind from that order's alcohols. Tapping a
                // goods row performs a click on the outer row, so the outer item-click handling
                // also covers taps inside the nested list.
                RecyclerView rvGoods = helper.getView(R.id.rv_goods);
                OrderGetGoodAdapter adapter = new OrderGetGoodAdapter(null);
                adapter.setNewData(item.getAlcohols());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        helper.itemView.performClick();
                    }
                });
                rvGoods.setAdapter(adapter);
                break;
            case 3://待分拣||待出库
            case 4://待分拣||待出库
                long date2 = TimeUtils.string2Millis(item.getTimeoutTime());
                long remainTime = date2 - TimeUtils.getNowMills();
                long remainDay = remainTime / 24 / 60 / 60 / 1000;
                long remainHour = remainTime / 60 / 60 / 1000;
                long remainMin = remainTime / 60 / 1000;
                // An empty expectTime shows a not-started label in place of the expected delivery
                // time.
                String yjTime = StringUtils.isEmpty(item.getExpectTime()) ? "未开始" : ("预计送达时间" + item.getExpectTime());
                // The price shown is amount minus disCountAmount, followed by the yuan suffix.
                helper.setText(R.id.tv_remain, yjTime)
                        .setText(R.id.tv_yj1, "预约送达时间")
                        .setText(R.id.tv_money, item.getAmount() - item.getDisCountAmount() + "元")
                        .setText(R.id.tv_yj2, item.getReserveTime())
                        .setText(R.id.tv_btn1, "联系")
                        .setText(R.id.tv_btn2, "导航")
                        .setText(R.id.tv_btn3, "确认送达");
                helper.setGone(R.id.rl1, true)
                        .setGone(R.id.tv_money, true)
                        .setGone(R.id.rv_goods, false)
                        .setGone(R.id.tv_btn1, true)
                        .setGone(R.id.tv_btn2, true)
                        .setGone(R.id.tv_btn3, true)
                        .setGone(R.id.tv_countDown, false);
                // This runs after the shared chain, so status 3 replaces the last button's label
                // and status 4 keeps the one set above.
                if (item.getStatus() == 3) {
                    helper.setText(R.id.tv_btn3, "确认出库");
                }
                break;
            case 5://已送达
            case 6://已送达
            case 9://已送达
                helper.setText(R.id.tv_remain, "已送达")
                        .setText(R.id.tv_yj1, "预约送达时间")
                        .setText(R.id.tv_money, item.getAmount() - item.getDisCountAmount() + "元")
                        .setText(R.id.tv_yj2, item.getReserveTime());
                helper.setGone(R.id.rl1, true)
                        .setGone(R.id.tv_money, true)
                        .setGone(R.id.rv_goods, false)
                        .setGone(R.id.tv_btn1, false)
                        .setGone(R.id.tv_btn2, false)
                        .setGone(R.id.tv_btn3, false)
                        .setGone(R.id.tv_countDown, false);
                break;
        }


        // All three buttons are registered for every status, but a button set GONE cannot be
        // tapped.
        helper.addOnClickListener(R.id.tv_btn1);
        helper.addOnClickListener(R.id.tv_btn2);
        helper.addOnClickListener(R.id.tv_btn3);
    }
}
