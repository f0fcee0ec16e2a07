package com.renlerix.drinker.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.AlcoholDetail;

import java.util.List;

/**
 * 纸质发票订单列表
 */
public class PaperInvoiceAlcoholAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {

    public PaperInvoiceAlcoholAdapter(List<AlcoholDetail> list) {
        super(R.layout.item_common_shop, list);
    }

    /**
     * Only the discounted price is shown. The sale price and the discount flag are not used here.
     */
    @Override
    protected void convert(BaseViewHolder helper, AlcoholDetail item) {

        //商品封面
        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));

        //名称
        helper.setText(R.id.tv_name, item.getName());

        //价格
        helper.setText(R.id.tv_price, "\u00a5" + item.getDisPrice());

        //数量
        helper.setText(R.id.tv_num, "x" + item.getNum());
    }
}
