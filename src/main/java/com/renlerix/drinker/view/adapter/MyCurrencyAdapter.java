/*
 * Supplies a RecyclerView with one row per string in the given list, each inflated from
 * item_currency_detail.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;

import java.util.List;

public class MyCurrencyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data.
     */
    public MyCurrencyAdapter(List<String> data) {
        super(R.layout.item_currency_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
