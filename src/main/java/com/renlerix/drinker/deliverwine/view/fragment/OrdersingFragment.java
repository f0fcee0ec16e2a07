/*
 * Hosts three OrderGetChildFragment pages in a ViewPager linked to a TabLayout, one per order
 * stage. Each page is built with its own status filter and type number. Page i takes its fragment
 * from mFragments and its title from mTitle at the same index, so the two must keep the same
 * length and order.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrdersingFragment extends BaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_ordersing;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    /**
     * The fragments are created once and held here, and the pager adapter hands out these same
     * instances instead of building new ones.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle = new String[3];

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ivBack.setVisibility(View.GONE);
        tvAmount.setText("接单中");
        // Types 1, 2 and 3 are the values that OrderGetChildFragment.refreshData compares with an
        // event's type. The status strings become each list's request filter.
        mFragments.add(OrderGetChildFragment.newInstance("2", 1));
        mFragments.add(OrderGetChildFragment.newInstance("3,4", 2));
        mFragments.add(OrderGetChildFragment.newInstance("5,6,9", 3));

        mTitle[0] = "待接单";
        mTitle[1] = "已接单";
        mTitle[2] = "已完成";

        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from the title array, so a fragment added without a
                // matching title would not be shown.
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        tabLayout.setupWithViewPager(mViewpager);
        // A limit of 3 keeps up to three pages on each side of the current one, so all three lists
        // stay alive and registered for refresh events.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(0);
    }
}
