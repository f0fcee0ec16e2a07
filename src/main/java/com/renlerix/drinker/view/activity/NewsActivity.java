/*
 * Shows news grouped by type. After the screen is built it asks NewsService for the list of news
 * types. It then creates one NewsListFragment per type and pages through them with a ViewPager
 * whose tabs show the type names. Fragments and titles both come from the same response list in
 * the same order, so tab i belongs to fragment i.
 */
package com.renlerix.drinker.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.NewsType;
import com.renlerix.drinker.net.service.NewsService;
import com.renlerix.drinker.view.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯界面
 */
public class NewsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * One fragment per news type, in the order of the response list; filled in showdata.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        tvAmount.setText("活动资讯");
        loadNewsType();
    }

    private void loadNewsType() {
        RetrofitManager.build()
                .create(NewsService.class)
                .news_type_query(0, 0)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<NewsType>>() {

                    @Override
                    public void onSuccess(BaseList<NewsType> newsTypeBaseList) {
                        // On success the pages and tabs are built from the returned types.
                        showdata(newsTypeBaseList);
                    }
                    @Override
                    public void onFail(int code, String reason) {
                        // Hides the loading indicator and shows the server reason; no tabs or
                        // pages are created on failure.
                        hideLoading();
                        toast(reason);
                    }
        });



    }

    private void showdata(BaseList<NewsType> newsTypeBaseList) {
        // Each type id is handed to its fragment through newInstance.
        for (NewsType newsType : newsTypeBaseList.getList()) {
            mFragments.add(NewsListFragment.newInstance(newsType.getId()));
        }
        // The pager adapter returns the fragment instances stored in mFragments, by position.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The title is read from the response list by index. This lines up with mFragments
                // because both were built from that list in order.
                return newsTypeBaseList.getList().get(position).getName();
            }
        });
        // Called after setAdapter, so the tabs are created from the pager's titles right away.
        tabLayout.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
