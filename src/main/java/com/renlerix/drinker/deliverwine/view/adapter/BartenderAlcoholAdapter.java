/*
 * Binds each AlcoholDetail to one row of the item_bartender_alcohol layout, with its image, name,
 * sales count, sale and purchase prices and stock, and registers both buttons as child clicks so
 * their taps reach the adapter's child-click listener instead of the row click.
 */
package com.renlerix.drinker.deliverwine.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.AlcoholDetail;

import java.util.List;

public class BartenderAlcoholAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {

    public BartenderAlcoholAdapter(List<AlcoholDetail> data) {
        super(R.layout.item_bartender_alcohol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlcoholDetail item) {
        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());

        // The stock number has an empty string added so that setText gets text rather than an int,
        // which it would read as a string resource id.
        helper.setText(R.id.tv_sale_cnt, "销量" + item.getSaleTotal())
                .setText(R.id.tv_sale_price, "￥" + item.getSalePrice())
                .setText(R.id.tv_in_price, "￥" + item.getPurchPrice())
                .setText(R.id.tv_kucun, item.getStock() + "");

        helper.addOnClickListener(R.id.tv_btn1);
        helper.addOnClickListener(R.id.tv_btn2);
    }
}
