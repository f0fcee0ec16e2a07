package com.renlerix.drinker.deliverwine.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.OrderWaitBean;

import java.util.List;

/**
 * One goods line of an order, shown with item_confirm_order.
 */
public class OrderGetGoodAdapter extends BaseQuickAdapter<OrderWaitBean.ListBean.AlcoholsBean, BaseViewHolder> {
    public OrderGetGoodAdapter(List data) {
        super(R.layout.item_confirm_order, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderWaitBean.ListBean.AlcoholsBean item) {

        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_disPrice, "¥" + item.getDisPrice());
        helper.setText(R.id.tv_num, "x" + item.getNum());
        // The struck-through sale price is set only when isDisCount is 1. setFlags replaces every
        // paint flag, so anti-aliasing has to be turned back on after it. Otherwise it is cleared
        // so a recycled holder doesn't keep an earlier line's price.
        if (item.getIsDisCount() == 1) {
            helper.setText(R.id.tv_salePrice, "¥" + item.getSalePrice());
            ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setAntiAlias(true);
        } else {
            helper.setText(R.id.tv_salePrice, "");
        }
    }
}
