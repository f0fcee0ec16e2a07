/*
 * Hosts two tab pages, collected drinks and collected bartenders, in a ViewPager whose TabLayout
 * takes its labels from the pager adapter.
 */
package com.renlerix.drinker.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.view.fragment.CollectionBartenderFragment;
import com.renlerix.drinker.view.fragment.CollectionDrinkFragment;

/**
 * 我的收藏: collected drinks and bartenders as two tabs.
 */
public class CollectionActivity extends BaseActivity {
    /**
     * Created once with the activity and returned by getItem each time, so the pager reuses these
     * instances. Their index order must match mTitle.
     */
    private final Fragment[] mFragments = {new CollectionDrinkFragment(), new CollectionBartenderFragment()};
    private final String[] mTitle = {"酒水", "酒保"};

    @Override
    protected int getContentView() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("我的收藏");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments[i];
            }

            @Override
            public int getCount() {
                // The page count comes from mTitle, so mFragments needs at least as many entries
                // or getItem goes out of range.
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Once setupWithViewPager links the tabs below, the tab labels come from here.
                return mTitle[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewpager);
    }
}
