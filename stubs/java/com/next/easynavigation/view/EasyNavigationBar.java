// Stand-in for EasyNavigationBar: a fragment area over a row of icon+title tabs, switching fragments through a support FragmentManager.
package com.next.easynavigation.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike EasyNavigationBar, which hosts its fragments in a ViewPager, this stub shows and hides
 * them in a plain FrameLayout through the given FragmentManager.
 */
public class EasyNavigationBar extends LinearLayout {
    private String[] mTitles;
    private int[] mNormalIcons;
    private int[] mSelectIcons;
    private List<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    private int mNormalTextColor;
    private int mSelectTextColor;
    private OnTabClickListener mOnTabClickListener;
    private FrameLayout mContainer;
    private LinearLayout mTabs;
    private int mCurrent = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        mTitles = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIcon) {
        mNormalIcons = normalIcon;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIcon) {
        mSelectIcons = selectIcon;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        mFragments = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        mSelectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        mOnTabClickListener = onTabClickListener;
        return this;
    }

    // The following tune a centre add-button, tab animation and swiping, none of which this bar has.
    public EasyNavigationBar anim(Animation anim) {
        return this;
    }

    public EasyNavigationBar addLayoutBottom(int addLayoutBottom) {
        return this;
    }

    public EasyNavigationBar addAlignBottom(boolean addAlignBottom) {
        return this;
    }

    public EasyNavigationBar addAsFragment(boolean addAsFragment) {
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public void build() {
        Context context = getContext();
        float dp = getResources().getDisplayMetrics().density;
        mContainer = new FrameLayout(context);
        mContainer.setId(View.generateViewId());
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mTabs = new LinearLayout(context);
        mTabs.setBackgroundColor(0xffffffff);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < mTitles.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (5 * dp), 0, (int) (5 * dp));
            tab.addView(new ImageView(context), new LayoutParams((int) (22 * dp), (int) (22 * dp)));
            TextView title = new TextView(context);
            title.setText(mTitles[i]);
            title.setTextSize(11);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> {
                // A listener returning true keeps the current tab.
                if (mOnTabClickListener == null || !mOnTabClickListener.onTabClickEvent(v, position)) {
                    selectTab(position);
                }
            });
            mTabs.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
    }

    /** Shows the tab's fragment (added on first use) and hides the previous one. */
    public void selectTab(int position) {
        if (position == mCurrent) {
            return;
        }
        Fragment fragment = mFragments.get(position);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(mContainer.getId(), fragment);
        }
        if (mCurrent >= 0) {
            transaction.hide(mFragments.get(mCurrent));
        }
        transaction.show(fragment).commitNowAllowingStateLoss();
        // Tab fragments refresh on becoming visible, as they would in a pager.
        if (mCurrent >= 0) {
            mFragments.get(mCurrent).setUserVisibleHint(false);
        }
        fragment.setUserVisibleHint(true);
        mCurrent = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) mTabs.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == position ? mSelectIcons[i] : mNormalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? mSelectTextColor : mNormalTextColor);
        }
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
