/*
 * Binds a collected item row in one of two modes fixed at construction. Type 1 shows product
 * pricing, and any other type shows an address. Both modes hide the add-to-cart icon and pass
 * clicks on the right and ll_content views to the adapter's child click listener.
 */
package com.renlerix.drinker.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.CollectBean;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> {
    int type;

    public CollectionAdapter(List<CollectBean.ListBean> datas,int type) {
        super(R.layout.item_collection, datas);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.ListBean item){
        helper.getView(R.id.iv_add_cart).setVisibility(View.GONE);
        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.image));
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_score, item.getScore()+"")
                .setText(R.id.tv_saleTotal, "销量：" + item.getSaleTotal());
        // setGone shows the view when its flag is true. So ll_type1 appears only for type 1, and
        // ll_type2 appears for every other type.
        helper.setGone(R.id.ll_type1,type == 1);
        helper.setGone(R.id.ll_type2,type != 1);
        if (type == 1) {
            ((TextView) helper.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // With a discount, tv_dis_price holds the discounted price and tv_price the struck-out
            // original. Without one, the regular price goes into tv_dis_price and tv_price is
            // hidden.
            if (item.getIsDisCount() == 1) {
                helper.setGone(R.id.tv_price,true);
                helper.setText(R.id.tv_dis_price, "¥" + item.getDisPrice())
                        .setText(R.id.tv_price, "¥" + item.getPrice());
            }else {
                helper.setText(R.id.tv_dis_price, "¥" + item.getPrice());
                helper.setGone(R.id.tv_price,false);
            }
        } else {
            helper.setText(R.id.tv_address, item.getAddress());
            // Address mode hides the distance view.
            helper.setGone(R.id.tv_distance,false);
        }
        helper.addOnClickListener(R.id.right).addOnClickListener(R.id.ll_content);
    }
}
