/*
 * Shows each ChildrenBean entry nested under ChildrenBeanX as a text row with its label. It uses
 * the same item_text layout as CityAdapter.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.AddressSimpleBean;

import java.util.List;

public class CountryAdapter extends BaseQuickAdapter<AddressSimpleBean.ChildrenBeanX.ChildrenBean, BaseViewHolder> {

	public CountryAdapter(List<AddressSimpleBean.ChildrenBeanX.ChildrenBean> data) {
		super(R.layout.item_text, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, AddressSimpleBean.ChildrenBeanX.ChildrenBean item){

		helper.setText(R.id.tv_name,item.getLabel());

	}
}
