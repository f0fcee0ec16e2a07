/*
 * Renders a coupon row: name, spending threshold, reduction amount, remark, expiry date, and a
 * status label. The label's background separates usable coupons from used or expired ones. The
 * list starts empty and is filled later through the base adapter's data methods.
 */
package com.renlerix.drinker.view.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.ListBean, BaseViewHolder> {

	public CouponAdapter() {
		super(R.layout.item_coupon);
	}

	@Override
	protected void convert(BaseViewHolder helper, CouponBean.ListBean item){
		helper.setText(R.id.tv_title, item.getCouponName())
				.setText(R.id.tv_limit, "满" + item.getLimitAmount() + "元可用")
				.setText(R.id.tv_amount, item.getReliefAmount() + "元")
				.setText(R.id.tv_remark, item.getRemark())
				.setText(R.id.tv_expire_date, "有效期至：" + item.getExpireDate());
		// The expiry row is shown only when expireDate is non-empty. StringUtils.isEmpty treats
		// both null and "" as empty, so a missing date hides the row even though its text was set
		// just above.
		helper.setGone(R.id.tv_expire_date,!StringUtils.isEmpty(item.getExpireDate()));
		// Statuses 1 and 2 share the usable background, and 3 and 4 share the expired one. A
		// status outside 1–4 matches no case, so a recycled row keeps its previous label and
		// background.
		switch (item.getStatus()){//状态 1:待生效 2:未使用 3:已使用 4:已过期
			case 1:
				helper.setText(R.id.tv_status,"待生效");
				helper.setBackgroundRes(R.id.ll_item,R.drawable.icon_coupon_use_bg);
				break;
			case 2:
				helper.setText(R.id.tv_status,"未使用");
				helper.setBackgroundRes(R.id.ll_item,R.drawable.icon_coupon_use_bg);
				break;
			case 3:
				helper.setText(R.id.tv_status,"已使用");
				helper.setBackgroundRes(R.id.ll_item,R.drawable.icon_coupon_expired_bg);
				break;
			case 4:
				helper.setText(R.id.tv_status,"已过期");
				helper.setBackgroundRes(R.id.ll_item,R.drawable.icon_coupon_expired_bg);
				break;
		}


	}
}
