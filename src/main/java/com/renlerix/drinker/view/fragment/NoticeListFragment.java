/*
 * Shows a notice list that is always empty: newInstance ignores its type, and onViewCreated
 * attaches a NoticeListAdapter over a new empty ArrayList.
 */
package com.renlerix.drinker.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.view.adapter.NoticeListAdapter;

import java.util.ArrayList;

/**
 * One NoticeActivity page. No endpoint serves notices, so the list stays empty.
 */
public class NoticeListFragment extends BaseFragment {

    public static NoticeListFragment newInstance(String type) {
        // type is not stored, so every instance is the same whatever is passed.
        return new NoticeListFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The root view must be the RecyclerView for the cast that follows.
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) view).setAdapter(new NoticeListAdapter(new ArrayList<>()));
    }
}
