/*
 * Builds the home screen: a top banner, an ad banner, a list of recommended drinks with an
 * add-to-cart button on each row, a search box, shortcut entries and a location label kept current
 * through EventBus. initViews sets up the status bar, prepares the list and then fetches the home
 * data once. showHome fills both banners and the list from the response and attaches the row click
 * handler that depends on that response. Banner taps are routed by type either to a drink detail
 * screen or to a web page. ButterKnife is bound in onCreateView and released in onDestroyView,
 * while the EventBus registration spans onCreate to onDestroy.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.MainActivity;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.utils.GlideImageLoader;
import com.renlerix.drinker.event.CityEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.Home;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.view.activity.MineRecommendActivity;
import com.renlerix.drinker.view.activity.NearBartenderActivity;
import com.renlerix.drinker.view.activity.NewsActivity;
import com.renlerix.drinker.view.activity.SearchLocationActivity;
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.view.activity.WineListActivity;
import com.renlerix.drinker.view.adapter.HomeRecAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    Banner mBanner;
    Banner mBannerAd;
    private HomeRecAdapter mHomeRecAdapter;
    EditText mEtSearchContent;
    LinearLayout mLlFindWine;
    LinearLayout mLlInvite;
    LinearLayout mLlNearBartender;
    LinearLayout mLlSearch;
    LinearLayout mLlWine;
    RecyclerView mRvRec;
    TextView mTvPositioning;
    FrameLayout llTitle;
    Unbinder unbinder;
    Unbinder rootUnbinder;

    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Sets a white status bar with dark icons, and uses fitsSystemWindows so the content is
        // padded below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .fitsSystemWindows(true).statusBarDarkFont(true)
                .init();
        // initRv has to run before getHomeData, because showHome writes into the adapter that
        // initRv creates.
        initRv();
        getHomeData();
        mEtSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action opens the drink list with the typed keyword.
            // Returning false leaves the event unconsumed, so default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Intent intent = new Intent(getActivity(), WineListActivity.class);
                intent.putExtra("keyword", mEtSearchContent.getText().toString());
                startActivity(intent);
            }
            return false;
        });

    }

    private void getHomeData() {
        // The home request is sent with no parameters.
        Map<String, String> map = new HashMap<>();
        RetrofitManager.build().create(OtherService.class).home_get(map)
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<Home>() {
                    @Override
                    public void onSuccess(Home home) {
                        showHome(home);
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }

    private void showHome(Home home) {
        // Image URLs are collected in banner order, so index i in the click listener points at
        // home.getBanners().get(i). When banners is null the list stays empty and no click can
        // arrive.
        List imgs = new ArrayList<>();
        if (home.getBanners() != null) {
            for (Home.BannersBean banner : home.getBanners()) {
                imgs.add(banner.getImgUrl());
            }
        }
        // Uses centred circle indicators and changes slides every 5000 ms.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .setIndicatorGravity(BannerConfig.CENTER)
                //设置图片集合
                .setImages(imgs)
                .setOnBannerListener((i) -> {
                    // Type 1 treats the content as a numeric drink id: content "42" opens the
                    // detail screen with alcoholId 42, while non-numeric content makes
                    // Integer.valueOf throw and shows the id-format toast. Type 2 treats the
                    // content as a web address, and any other type does nothing.
                    int type = home.getBanners().get(i).getType();
                    if (type == 1) {
                        //酒水
                        try {
                            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                            intent.putExtra("alcoholId", Integer.valueOf(home.getBanners().get(i).getContent()));
                            startActivity(intent);
                        } catch (Exception e) {
                            toast("酒水ID格式错误");
                        }
                    } else if (type == 2) {
                        //网页
                        openWeb(home.getBanners().get(i).getContent());
                    }
                }).start();

        //广告
        List adImgs = new ArrayList<>();
        if (home.getAd() != null) {
            for (Home.AdBean banner : home.getAd()) {
                adImgs.add(banner.getImgUrl());
            }
        }
        // With no ads the ad banner is hidden, but it is still set up with the empty image list.
        if (adImgs.size()==0){
            mBannerAd.setVisibility(View.GONE);
        }
        mBannerAd.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .setIndicatorGravity(BannerConfig.CENTER)
                //设置图片集合
                .setImages(adImgs)
                .setOnBannerListener((i) -> {
                    // Same routing by type as the top banner, applied to the ad list, which was
                    // built in the same order.
                    int type = home.getAd().get(i).getType();
                    if (type == 1) {
                        //酒水
                        try {
                            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                            intent.putExtra("alcoholId", Integer.valueOf(home.getAd().get(i).getContent()));
                            startActivity(intent);
                        } catch (Exception e) {
                            toast("酒水ID格式错误");
                        }
                    } else if (type == 2) {
                        //网页
                        openWeb(home.getAd().get(i).getContent());
                    }
                }).start();

        // The list is filled from the same response whose alcohols the item click handler reads,
        // so positions match between the two.
        mHomeRecAdapter.setNewData(home.getAlcohols());
        initListener(home);
    }

    private void openWeb(String url) {
        // Only addresses that begin with "http" are opened, which includes https. Anything else
        // shows a format toast.
        if (!url.startsWith("http")) {
            toast("网站格式不正确");
            return;
        }
        // Opening with ACTION_VIEW throws when no app can handle the address, and the catch keeps
        // that from crashing the screen.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Item click opens the detail screen for the tapped drink, looking it up by position in the
     * alcohol list of the captured response.
     */
    private void initListener(Home home) {
        mHomeRecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("alcoholId", home.getAlcohols().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        mRvRec.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHomeRecAdapter = new HomeRecAdapter(null);
        mRvRec.setAdapter(mHomeRecAdapter);
        mHomeRecAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Add-to-cart button: sends the row's drink id with the current longitude and latitude
            // from ConstValues.sAddressMap, each turned into a string by concatenation. Either
            // outcome hides the loading indicator and shows a toast.
            RetrofitManager.build().create(CartService.class).shopping_cart_add(mHomeRecAdapter.getData().get(position).getId(), ConstValues.sAddressMap.getLon() + "", ConstValues.sAddressMap.getLat() + "")
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String data) {
                            hideLoading();
                            toast("添加购物车成功！");
                        }

                        @Override
                        public void onFail(int code, String message) {
                            hideLoading();
                            toast(message);
                        }
                    });
        });
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                startActivity(new Intent(getActivity(), ShopDetailActivity.class));
                break;
        }
    }

    public void onViewClicked(View view) {
        // Shortcut handler. The location label opens the location search for a result with request
        // code 3, and the wine entry switches the host's tab to index 2, which requires the host
        // activity to be a MainActivity. The other entries open their own screens.
        switch (view.getId()) {
            case R.id.tv_positioning:
                ActivityUtils.startActivityForResult(getActivity(), SearchLocationActivity.class, 3);
                break;
            case R.id.ll_wine:
                ((MainActivity) getActivity()).selectorTab(2);
                break;
            case R.id.ll_near_bartender:
                startActivity(new Intent(getActivity(), NearBartenderActivity.class));
                break;
            case R.id.ll_find_wine:
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.ll_invite:
                startActivity(new Intent(getActivity(), MineRecommendActivity.class));
                break;
        }
    }


    //EventBus方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshCity(CityEvent event) {
        // Sticky subscription on the main thread, so the latest CityEvent is delivered at
        // registration as well as on later posts. The label always takes the city name, and type 1
        // also simulates a tap on the label so its click handler runs as if the user had tapped
        // it.
        mTvPositioning.setText(event.getCityName());
        if (event.getType() == 1)
            mTvPositioning.performClick();
    }


    //*******************   注册EventBus  ******************************
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Registering the same object twice makes
        // EventBus throw, and onCreate runs once per fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView inflates the root layout, and binding to that root here fills the
        // view fields declared above.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base class has torn down the view; unbinding the same
        // Unbinder twice throws.
        rootUnbinder.unbind();
    }
}
