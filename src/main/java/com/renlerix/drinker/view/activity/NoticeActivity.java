/*
 * Shows four tabbed lists, each a NoticeListFragment made with a key from "1" to "4", in a
 * ViewPagerFix linked to a TabLayout. initViews sets up the status bar and the header text and
 * then builds the pages, and the pager's adapter reads the fragment list and the title array held
 * in fields.
 */
package com.renlerix.drinker.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.widget.ViewPagerFix;
import com.renlerix.drinker.view.fragment.NoticeListFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvAmount;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TabLayout mTabs;
    ViewPagerFix mViewpager;

    /**
     * Index i here and in mTitle describe the same tab. getCount uses mTitle.length, which is 4,
     * so this list must hold at least four fragments or getItem fails.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle = new String[4];
    @Override
    protected int getContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvAmount.setText("活动咨询");
        initFragment();
    }

    private void initFragment() {
        mFragments.add(NoticeListFragment.newInstance("1"));
        mFragments.add(NoticeListFragment.newInstance("2"));
        mFragments.add(NoticeListFragment.newInstance("3"));
        mFragments.add(NoticeListFragment.newInstance("4"));
        mTitle[0] = "推荐";
        mTitle[1] = "市场";
        mTitle[2] = "美酒文化";
        mTitle[3] = "品尝";

        // getItem returns the prebuilt instances from mFragments rather than making a new fragment
        // on each call.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        // Called after setAdapter so that the tabs are built from getPageTitle, one tab per page.
        mTabs.setupWithViewPager(mViewpager);
        // A limit of 5 is above the page count of 4, so once a page is made, no page is dropped
        // for being offscreen.
        mViewpager.setOffscreenPageLimit(5);
        mViewpager.setCurrentItem(0);
    }


    /**
     * Clicks reach this method through the debounced listener in NoticeActivity_ViewBinding, and
     * neither case takes any action here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            default:
                break;
        }
    }
}
