/*
 * Supplies a RecyclerView with one row per string in the given list, each inflated from
 * item_notice.
 */
package com.renlerix.drinker.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data.
     */
    public NoticeListAdapter(List<String> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
