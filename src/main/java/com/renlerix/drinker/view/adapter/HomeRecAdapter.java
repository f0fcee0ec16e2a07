/*
 * Binds a recommended product card with image, name, score, sales count, price text and a cart
 * icon. isDiscount chooses between a struck-out sale price beside the discount price or a single
 * sale price. isPreSale hides the cart icon. Taps on the cart icon go to the adapter's child click
 * listener.
 */
package com.renlerix.drinker.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.AlcoholDetail;

import java.util.List;

public class HomeRecAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {
    public HomeRecAdapter(List<AlcoholDetail> datas) {
        super(R.layout.item_home_recommed1, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlcoholDetail item) {
        GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_score, item.getScore() + "");
        helper.setText(R.id.tv_saleTotal, "销量" + item.getSaleTotal());
        if (item.getIsDiscount() == 1) {
            TextView textView = helper.getView(R.id.tv_salePrice1);
            // setFlags replaces all of the paint's flags, which is why anti-aliasing is switched
            // back on in the next line.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
            helper.setText(R.id.tv_salePrice1, "市场价：¥" + item.getSalePrice());
            helper.setText(R.id.tv_price, "嘀咚价：¥" + item.getDisPrice());
        } else {
            // Recycled rows need the text cleared, or a row that last showed a discounted item
            // would keep its struck-out price. The strike flag stays on the paint, but empty text
            // leaves nothing to draw.
            helper.setText(R.id.tv_salePrice1, "");
            helper.setText(R.id.tv_price, "嘀咚价：¥" + item.getSalePrice());
        }
        if(item.getIsPreSale() == 1){
            //0:可购买 1:预售
            helper.getView(R.id.iv_cart).setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches, so a recycled pre-sale row gets its cart icon
            // back.
            helper.getView(R.id.iv_cart).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_cart);

    }
}
