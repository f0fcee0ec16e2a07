/*
 * Binds a bank card row: bank name, bank type text, card number, and the bank logo loaded through
 * GlideImgLoader into iv_logo.
 */
package com.renlerix.drinker.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.BankCardBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankCardBean.ListBean, BaseViewHolder> {

	public BankListAdapter(List<BankCardBean.ListBean> datas) {
		super(R.layout.item_bank_list, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, BankCardBean.ListBean item){
		// Appending "" turns the card number into a string, so a numeric value never reaches a
		// setText overload that expects a resource id.
		helper.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_bank_type, item.getBank())
                .setText(R.id.cardNo, item.getBankNo() + "");
		GlideImgLoader.loadImageAndDefault(mContext,item.getBankLogo(),(ImageView)helper.getView(R.id.iv_logo));

	}
}
