/*
 * Shows one balance record per row: its explanation, creation time, and amount. The amount gets a
 * sign chosen from the inOrOut flag.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.BalanceDetailList;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailList.ListBean, BaseViewHolder> {

	public BalanceDetailAdapter(List<BalanceDetailList.ListBean> datas) {
		super(R.layout.item_balance_detail, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, BalanceDetailList.ListBean item){
		helper.setText(R.id.tv_explain, item.getExplain())
				.setText(R.id.tv_create_time, item.getCreateTime());
		// Only inOrOut 1 counts as incoming and gets "+". Every other value, 0 included, gets "-",
		// so an amount of 12.5 with inOrOut 2 shows "-12.5".
		if(item.getInOrOut() == 1) {
			helper.setText(R.id.tv_amount, "+" + item.getAmount());
		} else {
			helper.setText(R.id.tv_amount, "-" + item.getAmount());
		}

	}
}
