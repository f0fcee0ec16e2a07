/*
 * Renders a claimable coupon row with its name, reduction amount and usage threshold. Taps on
 * tv_status are passed to the adapter's child click listener for the hosting screen to handle.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.CouponBean;

public class CouponGetAdapter extends BaseQuickAdapter<CouponBean.ListBean, BaseViewHolder> {

    public CouponGetAdapter() {
        super(R.layout.item_get_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.ListBean item) {
        // The threshold text goes into tv_expire_date. A limit of 0 shows the no-threshold label,
        // while a limit of 50 shows the threshold sentence with 50 inserted.
        helper.setText(R.id.tv_title, item.getCouponName())
                .setText(R.id.tv_amount, item.getReliefAmount() + "元")
                .setText(R.id.tv_expire_date, item.getLimitAmount() == 0 ? "无门槛" : "满" + item.getLimitAmount() + "元可用");
        helper.addOnClickListener(R.id.tv_status);
    }
}
