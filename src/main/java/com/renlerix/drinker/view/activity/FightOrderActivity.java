/*
 * Shows the user's orders as tabs over a ViewPager, each tab holding an order-list fragment for
 * one status filter. The "type" extra picks the tab set: 1, also the default, gives seven tabs
 * ending in a refund list, and any other value gives five. The "page" extra picks the tab shown
 * first. Fragments are created once in initViews and kept in mFragments, which the pager adapter
 * serves by index.
 */
package com.renlerix.drinker.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.view.fragment.OrderListFragment;
import com.renlerix.drinker.view.fragment.RefundListFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FightOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    /**
     * Filled in tab order by one of the init methods, so index i is the fragment for tab i.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Sized for the larger tab set; the five-tab set fills only the first five entries.
     */
    private String[] mTitle = new String[7];
    /**
     * Index of the tab opened first, from the "page" extra, 0 by default.
     */
    private int page;
    /**
     * Chooses the tab set and is also passed to every OrderListFragment.
     */
    private int type;

    @Override
    protected int getContentView() {
        return R.layout.activity_fight_order;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        type = getIntent().getIntExtra("type", 1);
        page = getIntent().getIntExtra("page", 0);
        if (type == 1) {
            mTvAmount.setText("我的订单");
            initFragment();
        } else {
            mTvAmount.setText("拼团订单");
            initFragment2();
        }
    }


    /**
     * Five tabs: the first gets a null filter, the rest the filters "1", "3", "4" and "5,6", each
     * with the current type.
     */
    private void initFragment2() {
        mFragments.add(OrderListFragment.newInstance(null, type));
        mFragments.add(OrderListFragment.newInstance("1", type));
        mFragments.add(OrderListFragment.newInstance("3", type));
        mFragments.add(OrderListFragment.newInstance("4", type));
        mFragments.add(OrderListFragment.newInstance("5,6", type));
        mTitle[0] = "全部";
        mTitle[1] = "待支付";
        mTitle[2] = "待发货";
        mTitle[3] = "待收货";
        mTitle[4] = "待评价";
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                // Fixed at 5 rather than mTitle.length, because mTitle still has seven slots and
                // the last two stay empty here.
                return 5;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        mTabs.setupWithViewPager(mViewpager);
        // A limit of 5 keeps every page alive, so switching tabs does not recreate their
        // fragments.
        mViewpager.setOffscreenPageLimit(5);
        // Called after the adapter is set; ViewPager clamps a page value outside the tab range to
        // the nearest tab.
        mViewpager.setCurrentItem(page);
    }



    /**
     * Seven tabs: a null filter first, then the filters "1" to "4" and "5,6", each with the
     * current type, and last a refund list built with no filter or type.
     */
    private void initFragment() {
        mFragments.add(OrderListFragment.newInstance(null, type));
        mFragments.add(OrderListFragment.newInstance("1", type));
        mFragments.add(OrderListFragment.newInstance("2", type));
        mFragments.add(OrderListFragment.newInstance("3", type));
        mFragments.add(OrderListFragment.newInstance("4", type));
        mFragments.add(OrderListFragment.newInstance("5,6", type));
        mFragments.add(RefundListFragment.newInstance());
        mTitle[0] = "全部";
        mTitle[1] = "待付款";
        mTitle[2] = "待接单";
        mTitle[3] = "待配送";
        mTitle[4] = "配送中";
        mTitle[5] = "已送达";
        mTitle[6] = "退款";
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                // All seven title slots are filled in this set, so the count equals the number of
                // fragments.
                return mTitle.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });
        mTabs.setupWithViewPager(mViewpager);
        // A limit of 7 covers every page, so none is destroyed while the screen is shown.
        mViewpager.setOffscreenPageLimit(7);

        mViewpager.setCurrentItem(page);
    }


    /**
     * Only the back icon is wired to a click; the other action-bar views are bound but get no
     * handler here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
