/*
 * Shows the user's coupons in tabs backed by CoupomFragment pages. When the launching intent
 * carries a nonzero provinceId, one page is built and given the province, city and amount limit.
 * Otherwise three pages are built with no filter. initViews reads the extras and calls
 * initFragment, which pairs fragments with titles and hooks the pager to the tab strip.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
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
import com.renlerix.drinker.view.fragment.CoupomFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：优惠券</p>
 */
public class CouponActivity extends BaseActivity {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvAmount;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TabLayout mTabs;
    ViewPagerFix mViewpager;
    private String[] mTitle;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Stay 0 when the intent or an extra is missing; provinceId 0 selects the unfiltered three-tab
     * layout.
     */
    private int provinceId,cityId;
    private double limitAmount;
    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mTvAmount.setText("我的优惠券");
        Intent intent = getIntent();
        if (intent != null){
            provinceId = intent.getIntExtra("provinceId",0);
            cityId = intent.getIntExtra("cityId",0);
            limitAmount = intent.getDoubleExtra("limitAmount",0);
        }
        initFragment();
    }

    private void initFragment() {
        // A nonzero province builds a single page with argument "2" and title "未使用", the same
        // pairing as the first unfiltered tab, plus the filter values.
        if (provinceId != 0){
            CoupomFragment fragment = CoupomFragment.newInstance("2");
            fragment.setValue(provinceId,cityId,limitAmount);
            mFragments.add(fragment);
            mTitle = new String []{"未使用"};
        }else {
            mFragments.add(CoupomFragment.newInstance("2"));
            mFragments.add(CoupomFragment.newInstance("3"));
            mFragments.add(CoupomFragment.newInstance("4"));
            // Titles match the fragments above by index: "2", "3" and "4".
            mTitle = new String []{"未使用","已使用","已过期"};
        }
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                // Page count comes from the title array, which has the same length as mFragments
                // in both branches (1 or 3).
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        mTabs.setupWithViewPager(mViewpager);
        // A limit equal to the page count keeps every page alive while switching tabs.
        mViewpager.setOffscreenPageLimit(mFragments.size());
        mViewpager.setCurrentItem(0);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    /**
     * Only the back icon is wired to this handler.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
