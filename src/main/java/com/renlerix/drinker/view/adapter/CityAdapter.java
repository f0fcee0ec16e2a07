/*
 * Lists the ChildrenBeanX entries of an AddressSimpleBean as plain text rows showing each label.
 * It uses the item_text layout, which CountryAdapter also uses for the level below.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.AddressSimpleBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<AddressSimpleBean.ChildrenBeanX, BaseViewHolder> {

	public CityAdapter(List<AddressSimpleBean.ChildrenBeanX> data) {
		super(R.layout.item_text, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, AddressSimpleBean.ChildrenBeanX item){

		helper.setText(R.id.tv_name,item.getLabel());

	}
}
