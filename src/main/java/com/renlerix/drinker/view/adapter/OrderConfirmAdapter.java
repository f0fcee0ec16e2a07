/*
 * Binds each AlcoholDetail on the order-confirmation list to a row showing its image, name,
 * discounted price and quantity. The sale price is struck through and shown only when the item is
 * discounted.
 */
package com.renlerix.drinker.view.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.AlcoholDetail;

import java.util.List;

/**
 * @description 确认订单
 */
public class OrderConfirmAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {
    public OrderConfirmAdapter(List<AlcoholDetail> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlcoholDetail item) {

        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_disPrice, "\u00a5" + item.getDisPrice());
        helper.setText(R.id.tv_num, "x" + item.getNum());

        //折扣
        if (item.getIsDisCount() == 1) {
            // setFlags replaces the paint's whole flag set with strike-through alone, which also
            // clears anti-aliasing, so the following line turns it back on.
            helper.setText(R.id.tv_salePrice, "\u00a5" + item.getSalePrice());
            ((TextView)helper.getView(R.id.tv_salePrice)).getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG );
            ((TextView)helper.getView(R.id.tv_salePrice)).getPaint().setAntiAlias(true);//去除锯齿
        } else {
            // Empty text keeps a reused row from showing a previous item's sale price.
            helper.setText(R.id.tv_salePrice, "");
        }

    }
}
