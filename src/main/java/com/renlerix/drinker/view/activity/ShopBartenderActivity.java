/*
 * Shows one bartender's shop and lets the user browse, sort, filter and order its drinks. The
 * bartender id comes from the launching Intent, and initViews fetches the detail. Only after that
 * detail arrives does refreshData fill the header, banner and click targets, put the bartender's
 * user id into queryMap, and set up the list and the sort and filter controls. queryMap is the
 * single shared query state: the sort boxes, the filter dialog and paging all write into it, and
 * loadData sends the whole map, so each change keeps the others.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.utils.GlideImageLoader;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.ShareUtils;
import com.renlerix.drinker.view.adapter.HomeRecAdapter;
import com.renlerix.drinker.view.dialog.AlcoholParameterDialog;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the dialog's listener so the filter dialog can hand its choices back through
 * parameterMapBack.
 */
public class ShopBartenderActivity extends BaseActivity implements AlcoholParameterDialog.SelectorParameterMapListener {
    @BindView(R.id.iv_backImgUrl)
    ImageView ivBackImgUrl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_imgUrl)
    ImageView tvImgUrl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_beginTime)
    TextView tvBeginTime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_saleTotal)
    TextView tvSaleTotal;
    @BindView(R.id.ll_bartender)
    LinearLayout llBartender;
    @BindView(R.id.banner_promotions)
    Banner bannerPromotions;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rgbll)
    LinearLayout rgbll;
    @BindView(R.id.rv_wine)
    RecyclerView rvWine;
    @BindView(R.id.cb_sale)
    CheckBox cbSale;
    @BindView(R.id.cb_distance)
    CheckBox cbDistance;
    @BindView(R.id.cb_evaluation)
    CheckBox cbEvaluation;
    /**
     * Read from the "bartender_id" extra, or 0 when that extra is missing; used only for the
     * detail request.
     */
    private int bartenderId;
    /**
     * Null until the detail request succeeds; the collect handler checks for that, and the list,
     * cart and collect calls all use its user id.
     */
    private BartenderDetail mBartenderDetail;
    private HomeRecAdapter mHomeRecAdapter;
    /**
     * Built on the first filter tap and reused, so later taps show the same instance.
     */
    private BaseDialog parameterDialog;
    /**
     * Request parameters for the drink list: bartenderId, page, pageSize, an optional orders entry
     * and the filter keys; entries stay until they are overwritten or removed.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Page of the most recent request, or the one before it once that request has failed; setData
     * reads it to choose between replacing and appending rows.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_bartender;
    }

    @Override
    protected void initViews() {
        // Light status-bar text over the header image; titleBar hands rlActionbar to the library
        // so it is laid out below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .titleBar(rlActionbar)
                .init();
        bartenderId = getIntent().getIntExtra("bartender_id", 0);
        // Everything else on the screen waits on this request.
        getDataDetail();
    }

    private void getDataDetail() {
        // showLoading here is matched by hideLoading in both callbacks.
        showLoading();
        // Longitude and latitude of the current address are sent as text; appending "" turns the
        // numbers into strings.
        RetrofitManager.build().create(UserService.class)
                .bartender_detail(bartenderId,
                        ConstValues.sAddressMap.getLon() + "",
                        ConstValues.sAddressMap.getLat() + "")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BartenderDetail>() {
                    @Override
                    public void onSuccess(BartenderDetail bartenderDetail) {
                        hideLoading();
                        mBartenderDetail = bartenderDetail;
                        refreshData();
                        // The share button gets its listener only once the detail is here, so a
                        // tap before that does nothing. The name and image URL come from this
                        // response.
                        ivShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShareUtils.shareWechat(ShopBartenderActivity.this, bartenderDetail.getName(), bartenderDetail.getImgUrl());
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }
                });
    }

    /**
     * Called once per successful detail fetch; it binds the header and then wires everything that
     * depends on the detail.
     */
    private void refreshData() {
        GlideImgLoader.loadImageAndDefault(this, mBartenderDetail.getBackImgUrl(), ivBackImgUrl);
        GlideImgLoader.loadImageAndDefault(this, mBartenderDetail.getImgUrl(), tvImgUrl);
        tvName.setText(mBartenderDetail.getName());
        tvBeginTime.setText("配送时间：" + mBartenderDetail.getBeginTime() + "-" + mBartenderDetail.getEndTime());
        tvScore.setText(mBartenderDetail.getScore() + "");
        tvSaleTotal.setText(mBartenderDetail.getSaleTotal() + "");
        // Only the collected state changes the icon; otherwise the layout's own icon stays.
        if (mBartenderDetail.getHasCollect() == 1) {
            ivCollect.setImageResource(R.drawable.icon_star_s);
        }
        // The banner images are the promotions' image URLs in the same order, so a click position
        // indexes straight back into getPromotions().
        List<String> list = new ArrayList<>();
        if (mBartenderDetail.getPromotions() != null) {
            for (BartenderDetail.PromotionsBean promotionsBean : mBartenderDetail.getPromotions()) {
                list.add(promotionsBean.getImgUrl());
            }
            //设置图片加载器
            bannerPromotions.setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setImageLoader(new GlideImageLoader()).setDelayTime(5000)
                    .setIndicatorGravity(BannerConfig.CENTER).setImages(list).setOnBannerListener(position -> {
                // The tapped promotion's title and content open in the web view screen.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", mBartenderDetail.getPromotions().get(position).getTitle());
                intent.putExtra("content", mBartenderDetail.getPromotions().get(position).getContent());
                startActivity(intent);
            }).start();
        } else {
            // A null promotions list hides the banner entirely.
            bannerPromotions.setVisibility(View.GONE);
        }
        // Replaces the click listener that the binding class put on this view, so from here a tap
        // opens the bartender detail with the whole object as an extra. Before the detail loads, a
        // tap reaches onViewClicked, which has no case for this id.
        llBartender.setOnClickListener(view -> {
            Intent intent = new Intent(this, BartenderDetailActivity.class);
            intent.putExtra("bartender", mBartenderDetail);
            startActivity(intent);
        });
        // The list is queried by the detail's user id, not by the id from the Intent; the cart and
        // collect calls use the same user id.
        queryMap.put("bartenderId", mBartenderDetail.getUserId());
        // The list and the sort controls are set up only here, after the detail arrives, because
        // both rely on bartenderId being in queryMap.
        initRv();
        initRb();
    }

    /**
     * Starts with an empty adapter; its first rows come from the page-1 request at the end.
     */
    private void initRv() {
        rvWine.setLayoutManager(new LinearLayoutManager(this));
        mHomeRecAdapter = new HomeRecAdapter(null);
        rvWine.setAdapter(mHomeRecAdapter);
        // Scrolling to the end asks for the page after the last one asked for.
        mHomeRecAdapter.setOnLoadMoreListener(() -> loadData(page + 1), rvWine);
        // A row tap opens that drink's detail, passing its id together with this bartender's user
        // id.
        mHomeRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShopDetailActivity.class);
            intent.putExtra("alcoholId", mHomeRecAdapter.getData().get(position).getId());
            intent.putExtra("bartenderId", mBartenderDetail.getUserId());
            startActivity(intent);
        });
        // Tapping a child view inside a row adds one unit of that drink to the cart for this
        // bartender, and a toast reports the outcome.
        mHomeRecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("alcoholId", mHomeRecAdapter.getData().get(position).getId());
            map.put("bartenderId", mBartenderDetail.getUserId());
            map.put("num", 1);
            RetrofitManager.build().create(CartService.class)
                    .cart_add(map)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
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
        loadData(1);
    }

    /**
     * Sends the current queryMap with the given page and a page size of 20. The parameter shadows
     * the page field, so the field is set explicitly for setData to read later.
     */
    private void loadData(int page) {
        showLoading();
        this.page = page;
        // Overwrites the previous page, so sort and filter changes that call loadData(1) restart
        // from the first page.
        queryMap.put("page", page);
        queryMap.put("pageSize", 20);
        RetrofitManager.build().create(AlcoholService.class)
                .alcohol_query(queryMap)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<AlcoholDetail>>() {
                    @Override
                    public void onSuccess(BaseList<AlcoholDetail> bartenderBaseList) {
                        hideLoading();
                        // Before setData, so a loadMoreEnd there is not undone.
                        mHomeRecAdapter.loadMoreComplete();
                        // setData reads the page field set when this request was sent.
                        setData(bartenderBaseList);
                    }

                    // Example: a failed request for page 3 sets page back to 2, so the retry asks
                    // for 3 again. A failed page 1 leaves page at 0, and the retry asks for 1,
                    // which setData treats as a fresh list.
                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                        // The failed page is asked for again by the next load-more.
                        ShopBartenderActivity.this.page = page - 1;
                        // loadMoreFail marks the load-more footer as failed, so the next load-more
                        // can ask again.
                        mHomeRecAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Page 1 replaces the adapter's rows, so a new sort or filter does not mix with old results;
     * later pages append. Once the row count equals the server's totalCount, load-more stops.
     * Example: with totalCount 45 and 20 rows per page, the sizes go 20, 40, then 45, and paging
     * ends after the third page.
     */
    private void setData(BaseList<AlcoholDetail> list) {
        if (page == 1) {
            mHomeRecAdapter.setNewData(list.getList());
        } else {
            mHomeRecAdapter.addData(list.getList());
        }
        if (mHomeRecAdapter.getData().size() == list.getTotalCount()) {
            mHomeRecAdapter.loadMoreEnd();
        }
        // With no results at all, the empty view is installed over the now-empty list.
        if (list.getTotalCount() == 0) {
            setEmpty(mHomeRecAdapter);
        }
    }

    /**
     * Builds the placeholder without a parent and hands it to the adapter, which shows it when
     * there are no rows.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(imageView);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText("暂时无数据");
        adapter.setEmptyView(view);
    }

    /**
     * Each sort box replaces the single orders entry: checked sorts descending, unchecked
     * ascending, and the list restarts from page 1. Only the last-tapped box's order is applied.
     */
    private void initRb() {
        cbSale.setOnClickListener(view -> {
            queryMap.remove("orders");
            if (cbSale.isChecked()) {
                queryMap.put("orders", ", saleTotal desc");
            } else {
                queryMap.put("orders", ", saleTotal asc");
            }
            loadData(1);
        });
        cbDistance.setOnClickListener(view -> {
            queryMap.remove("orders");
            if (cbDistance.isChecked()) {
                queryMap.put("orders", ", disprice desc");
            } else {
                queryMap.put("orders", ", disprice asc");
            }
            loadData(1);
        });
        cbEvaluation.setOnClickListener(view -> {
            queryMap.remove("orders");
            if (cbEvaluation.isChecked()) {
                queryMap.put("orders", ", score desc");
            } else {
                queryMap.put("orders", ", score asc");
            }
            loadData(1);
        });
        rbFilter.setOnClickListener(view -> {
            // Skips the dialog while the activity is finishing.
            if (isFinishing()) {
                return;
            }
            if (parameterDialog == null) {
                parameterDialog = new AlcoholParameterDialog.Builder(this)
                        .setSelectorParameterMapListener(this)
                        .create();
            }
            // Repeated taps do not reopen a dialog that is already showing.
            if (!parameterDialog.isShowing()) {
                parameterDialog.show();
            }
        });
    }

    /**
     * The map is the whole filter: the six filter keys are cleared, then what was picked is put.
     * The list reloads from page 1.
     */
    @Override
    public void parameterMapBack(Map<String, String> map) {
        queryMap.remove("type");
        queryMap.remove("brand");
        queryMap.remove("degrees");
        queryMap.remove("volume");
        queryMap.remove("origin");
        queryMap.remove("price");
        // Keys in the map that fall outside those six, such as orders, are also added and
        // overwrite any existing entry. bartenderId, page and pageSize survive unless the map
        // carries them.
        queryMap.putAll(map);
        loadData(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and attaches the onViewClicked listeners.
        ButterKnife.bind(this);
    }

    /**
     * ll_bartender is listed but has no case below, so it does nothing here until refreshData
     * replaces that listener.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.ll_bartender})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                // 详情尚未加载时不处理
                if (mBartenderDetail == null) {
                    break;
                }
                // hasCollect picks the call: 0 adds, any other value cancels, and both pass the
                // user id with type 2. Each success flips the icon and the local flag, so the next
                // tap takes the other branch without refetching.
                if (mBartenderDetail.getHasCollect() == 0) {//未收藏
                    RetrofitManager.build().create(UserService.class)
                            .addCollect(mBartenderDetail.getUserId(), 2)
                            .compose(RxScheduler.observeOnMainThread())
                            .as(RxScheduler.bindLifecycle(this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    ToastUtils.showShort("收藏成功");
                                    ivCollect.setImageResource(R.drawable.icon_star_s);
                                    mBartenderDetail.setHasCollect(1);
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    toast(message);
                                }
                            });
                } else {
                    RetrofitManager.build().create(UserService.class)
                            .cancelByType(mBartenderDetail.getUserId(), 2)
                            .compose(RxScheduler.observeOnMainThread())
                            .as(RxScheduler.bindLifecycle(this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    ToastUtils.showShort("取消收藏成功");
                                    ivCollect.setImageResource(R.drawable.icon_collection_gery);
                                    mBartenderDetail.setHasCollect(0);
                                }

                                // A failed cancel leaves the icon and flag unchanged.
                                @Override
                                public void onFail(int code, String message) {
                                    hideLoading();
                                }
                            });
                }
                break;
        }
    }
}
