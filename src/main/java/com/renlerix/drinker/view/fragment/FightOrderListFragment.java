/*
 * Fragment that shows the fight-order list layout. newInstance creates it and stores the given
 * status string in its arguments Bundle, while initViews and initImmersionBar do nothing.
 */
package com.renlerix.drinker.view.fragment;

import android.os.Bundle;

import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;

public class FightOrderListFragment extends BaseFragment {

    public static FightOrderListFragment newInstance(String status) {
        FightOrderListFragment fragment = new FightOrderListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_fight_order_list;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initImmersionBar() {

    }
}
