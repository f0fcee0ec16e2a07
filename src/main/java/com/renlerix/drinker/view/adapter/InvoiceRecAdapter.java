/*
 * Shows one invoice record per row. Each row has the invoiced amount with a label and currency
 * sign, the creation time, and a status text taken ready-made from the bean.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.InvoiceDetailBean;

import java.util.List;

public class InvoiceRecAdapter extends BaseQuickAdapter<InvoiceDetailBean, BaseViewHolder> {

	public InvoiceRecAdapter(List<InvoiceDetailBean> datas) {
		super(R.layout.item_invoice_rec, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, InvoiceDetailBean item){
		helper.setText(R.id.tv_amount,"开票金额：¥"+item.getAmount());
		helper.setText(R.id.tv_create_time,item.getCreateTime());
		helper.setText(R.id.tv_explain,item.getStatusStr());

	}
}
