/*
 * Renders each saved address as a row with name and phone, the full address, and a checkbox for
 * the default address. Clicks on the edit area, the checkbox and the delete area are passed to the
 * adapter's child click listener instead of being handled here.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.AddressListData;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListData.ListBean, BaseViewHolder> {

    public AddressAdapter(List<AddressListData.ListBean> datas) {
        super(R.layout.item_address, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListData.ListBean item){
        // The phone follows the name after five spaces. The region and location strings are joined
        // with no separator.
        helper.setText(R.id.tv_name, item.getAcceptName() + "     " + item.getMobile())
                .setText(R.id.tv_address_detail, item.getRegions() + item.getLocation());

        // The checkbox is checked only when isDefault equals 1. Any other value leaves it
        // unchecked.
        helper.setChecked(R.id.check_box, item.getIsDefault() == 1);
        helper.addOnClickListener(R.id.ll_address_edit)
                .addOnClickListener(R.id.check_box)
                .addOnClickListener(R.id.ll_address_delete);

    }
}
