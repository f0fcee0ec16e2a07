/*
 * Lists notification entries that all share one title. setName stores the title and every row
 * shows it in tv_name, with the entry's own name and creation time below.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.MsgNotify2;

public class MsgNotify2Adapter extends BaseQuickAdapter<MsgNotify2, BaseViewHolder> {

	private String name;

	public MsgNotify2Adapter() {
		super(R.layout.item_msg_notify2);
	}

	/**
	 * Rows already bound keep the old title until the adapter is notified. Call this before
	 * setting data, or refresh afterwards.
	 */
	public void setName(String name) {
		this.name = name;
	}

	@Override
	protected void convert(BaseViewHolder helper, MsgNotify2 item){
		helper.setText(R.id.tv_name, name)
				.setText(R.id.tv_desc, item.getName())
				.setText(R.id.time, item.getCreateTime());

	}
}
