/*
 * Lists AddressSimpleBean entries as single text rows that show each entry's label.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.AddressSimpleBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<AddressSimpleBean, BaseViewHolder> {
    /**
     * Rows use the item_text layout, and the given list becomes the adapter's data.
     */
    public ProvinceAdapter(List<AddressSimpleBean> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressSimpleBean item) {
        helper.setText(R.id.tv_name, item.getLabel());
    }
}
