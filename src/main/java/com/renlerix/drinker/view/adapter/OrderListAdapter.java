/*
 * Binds each order of the order list: a header with the bartender name for type 1 orders, a status
 * label, a price summary, a nested list of the order's goods and a row of action buttons. Which
 * buttons show depends on the order type and its numeric status, and status 9 hides the whole
 * action bar. Tapping any goods item opens OrderDetailActivity for that order.
 */
package com.renlerix.drinker.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.OrderListBean;
import com.renlerix.drinker.view.activity.OrderDetailActivity;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    public OrderListAdapter(List<OrderListBean.ListBean> list) {
        super(R.layout.item_order_list, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.ListBean listBean) {

        // Only type 1 orders show the bartender name, and other types get empty text so a reused
        // row drops an earlier name.
        if (listBean.getType() == 1) {
            helper.setText(R.id.tv_order_sn, listBean.getBartenderName());
        } else {
            helper.setText(R.id.tv_order_sn, "");
        }

        // setText returns the holder, so the calls chain. The second call builds one summary from
        // the total quantity, the real amount and the delivery amount.
        helper.setText(R.id.tv_order_type, listBean.getStatusStr())//状态
                .setText(R.id.tv_order_number, "\u5171" + listBean.getTotalNum() +
                        "\u4ef6\u5546\u54c1 \u5408\u8ba1\uff1a\uffe5" + listBean.getRealAmount() + "(\u542b\u8fd0\u8d39\uffe5" + listBean.getDeliveryAmount() + ")");

        RecyclerView list = helper.getView(R.id.rv_goods);
        // A fresh child adapter is built on each bind, created empty and then given the order's
        // goods through setNewData.
        OrderListGoodAdapter orderListGoodAdapter = new OrderListGoodAdapter(null);
        orderListGoodAdapter.setNewData(listBean.getAlcohols());

        list.setAdapter(orderListGoodAdapter);

        // The listener captures this row's listBean, so a tap on any goods item opens the order
        // the row was last bound to.
        orderListGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The order id is passed under the extra key "order".
                intent.putExtra("order", listBean.getId());
                ActivityUtils.startActivity(intent);
            }
        });

        int status = listBean.getStatus();

        //普通订单
        if (listBean.getType() == 1) {
            //小于待收货 可以取消订货
            if (status < 5) {
                // For type 1 orders each of the seven buttons is set visible or gone on every
                // bind, since rows are reused. For example, status 4 shows tv_cancel, tv_delivery,
                // tv_confirm and tv_kefu, and hides pay, refund and comment.
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            }
            //付款
            if (status == 1) {
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            }
            //退款
            if (status == 5 || status == 6 || status == 9) {
                // Refund shows at statuses 5, 6 and 9, and customer service at 3 to 8.
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_refund).setVisibility(View.GONE);
            }
            //催办物流 确认收货
            if (status == 4) {
                helper.getView(R.id.tv_delivery).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_delivery).setVisibility(View.GONE);
                helper.getView(R.id.tv_confirm).setVisibility(View.GONE);
            }
            //联系客服
            if (status > 2 && status < 9) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_kefu).setVisibility(View.GONE);
            }
            //评论
            if (status == 5) {
                helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            }
        } else {
            //小于等待收货 可以取消订货
            if (status < 4) {
                // Other types use different thresholds: cancel below 4, refund and comment only at
                // 5, tv_delivery always gone, tv_kefu above 2. For example, status 5 shows
                // tv_refund, tv_comment and tv_kefu and hides the other four.
                helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            }
            //付款
            if (status == 1) {
                helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            }
            //退款 评论
            if (status == 5) {
                helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            }
            //确认收货
            if (status == 4) {
                helper.getView(R.id.tv_confirm).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_confirm).setVisibility(View.GONE);
            }
            // No delivery to urge for these types.
            helper.getView(R.id.tv_delivery).setVisibility(View.GONE);
            //联系客服
            if (status > 2) {
                helper.getView(R.id.tv_kefu).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_kefu).setVisibility(View.GONE);
            }

        }

        //已退款,订单无操作
        if (status == 9) {
            // BaseViewHolder.setGone takes a visible flag, so false hides the ll_caozuo bar and
            // status 9 removes every action for either type.
            helper.setGone(R.id.ll_caozuo, false);
        } else {
            helper.setGone(R.id.ll_caozuo, true);
        }
    }
}
