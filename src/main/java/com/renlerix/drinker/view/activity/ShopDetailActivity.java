/*
 * Shows one product's detail screen. initViews reads the alcoholId and optional bartenderId
 * extras, sets up the WebView, and calls loadData, which requests the detail using the address and
 * region ids from ConstValues.sAddressMap. On success the response is stored in mAlcoholDetail,
 * and refreshData fills the banner, prices, gift, coupons, comments, bartender card and HTML
 * description, and installs the buy, quantity and parameter listeners. The collect toggle,
 * add-to-cart and buy paths all read mAlcoholDetail, so they only act after a successful load. Buy
 * hands its order body to OrderConfirmActivity as a sticky EventBus event, and for pre-sale items
 * a countdown reloads the detail when it ends.
 */
package com.renlerix.drinker.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ToastUtils;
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
import com.renlerix.drinker.net.body.OrderShowInfoBody;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.MobileFormatUtil;
import com.renlerix.drinker.utils.ShareUtils;
import com.renlerix.drinker.view.adapter.AlcoholCommentsAdapter;
import com.renlerix.drinker.view.dialog.GoodsParameterDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 功能：商品详情 {@link ShopDetailActivity}
 */

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.tv_shop_title)
    TextView mTvShopTitle;
    @BindView(R.id.tv_shop_type)
    TextView mTvShopType;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Countdown for pre-sale items, started in refreshData with the milliseconds left until the
     * item's end time.
     */
    @BindView(R.id.cv_seckill)
    CountdownView mCvSeckill;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_wine_type)
    TextView mTvWineType;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.nsw)
    NestedScrollView nsw;
    /**
     * Pre-sale price block with the countdown, shown instead of llNormal when isPreSale is 1.
     */
    @BindView(R.id.ll_limit_time)
    LinearLayout mLlLimitTime;

    /**
     * Product id from the launching intent; 0 means none was passed, and initViews then stops
     * before any request.
     */
    private int alcoholId = 0;
    /**
     * Detail from the last successful loadData; it stays null until then, and the collect handlers
     * flip its hasCollect flag in place.
     */
    private AlcoholDetail mAlcoholDetail;
    /**
     * Bartender id from the intent, 0 when absent; refreshData overwrites it with the bartender in
     * the response when that userId is non-zero, and loadData and the comment list read the new
     * value.
     */
    private int bartenderId;
    @BindView(R.id.tv_browse)
    TextView tvBrowse;
    @BindView(R.id.tv_sale_total)
    TextView tvSaleTotal;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.ll_parameter)
    LinearLayout llParameter;
    @BindView(R.id.iv_bottom_collection)
    ImageView ivBottomCollection;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_quantity)
    LinearLayout llChangeQuantity;
    /**
     * Holds the purchase quantity as text; the plus and minus listeners parse it, and buy sends
     * the text unchanged.
     */
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_dis_price)
    TextView tvDisPrice;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.btn_more_comments)
    Button btnMoreComments;
    @BindView(R.id.iv_bartender_img_url)
    ImageView ivBartenderImgUrl;
    @BindView(R.id.tv_bartender_name)
    TextView tvBartenderName;
    @BindView(R.id.tv_bartender_score)
    TextView tvBartenderScore;
    @BindView(R.id.tv_bartender_sale_total)
    TextView tvBartenderSaleTotal;
    @BindView(R.id.tv_bartender_location)
    TextView tvBartenderLocation;
    @BindView(R.id.ll_bartender_dto)
    LinearLayout llBartenderDTO;
    @BindView(R.id.tv_knowledge)
    TextView tvKnowledge;
    @BindView(R.id.tv_dis_price_1)
    TextView tvDisPrice1;
    @BindView(R.id.tv_sale_price_1)
    TextView tvSalePrice1;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * A click here goes to getKefu, which opens the customer service page.
     */
    @BindView(R.id.ll_shopcart)
    LinearLayout llShopcart;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    /**
     * Regular price block with the add-to-cart button, shown when the item is not pre-sale.
     */
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;

    /**
     * Applies the immersive status bar with dark status icons under the action bar, then reads the
     * extras. With alcoholId 0 it toasts and returns, so the WebView stays unconfigured and no
     * request is sent.
     */
    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        // Starts the scroll view at the top; refreshData repeats this once the content is filled
        // in.
        nsw.scrollTo(0, 0);

        alcoholId = getIntent().getIntExtra("alcoholId", 0);
        bartenderId = getIntent().getIntExtra("bartenderId", 0);
        if (alcoholId == 0) {
            toast("ID值为0");
            return;
        }
        initWebView();
        loadData();
    }

    /**
     * Configures the description WebView for zoomable HTML with JavaScript and DOM storage, scaled
     * to the screen width, and keeps every link navigation inside this same view.
     */
    private void initWebView() {
        WebSettings webSettings = mWebview.getSettings();
        mWebview.requestFocusFromTouch();
        //支持获取手势焦点
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //设置适应屏幕
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        //提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBlockNetworkLoads(false);
        //支持DomStorage
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //文字大小
        webSettings.setTextZoom(280);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
        // Images load automatically only on KitKat and later; older versions get the setting
        // turned off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // Both overloads load the URL in this view and return true, so links never leave the app.
        // The WebResourceRequest version serves Android N and later, and the String version serves
        // older systems.
        mWebview.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(String.valueOf(request.getUrl()));
                return true;

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    /**
     * 加载请求网络数据
     */
    private void loadData() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", alcoholId);
        if (bartenderId != 0) {
            params.put("bartenderId", bartenderId);
        }
        params.put("hasbartender", true);
        params.put("lon", ConstValues.sAddressMap.getLon());
        params.put("lat", ConstValues.sAddressMap.getLat());
        params.put("proviceId", ConstValues.sAddressMap.getProviceId());
        params.put("cityId", ConstValues.sAddressMap.getCityId());
        RetrofitManager.build()
                .create(AlcoholService.class)
                .alcohol_detail(params)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<AlcoholDetail>() {
                    @Override
                    public void onSuccess(final AlcoholDetail bean) {
                        // Stored before refreshData because refreshData and every listener it
                        // installs read mAlcoholDetail; the loading indicator is hidden at the end
                        // of refreshData, not here.
                        mAlcoholDetail = bean;
                        refreshData();
                        // The share button is wired only on success, so a tap before a load has
                        // finished does nothing.
                        ivShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.shareWechat(ShopDetailActivity.this, bean.getName(), bean.getImgUrl());
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // mAlcoholDetail is left as it was, so if a reload fails the previous
                        // content stays on screen.
                        hideLoading();
                        toast(message);
                    }
                });
    }

    /**
     * Renders mAlcoholDetail into the views and sets the click listeners. It must run after
     * mAlcoholDetail is set, and it runs again after a countdown reload, replacing the earlier
     * listeners.
     */
    private void refreshData() {
        // 轮播图
        List<String> list = new ArrayList<>();
        // With a detail present, the comma-separated imgs string is split into slides, so
        // "a.jpg,b.jpg" gives two. Without one, only the main imgUrl is shown, and the knowledge
        // text is left unset.
        if (mAlcoholDetail.getDetail() != null) {
            tvKnowledge.setText(mAlcoholDetail.getDetail().getKnowledge());
            list.addAll(Arrays.asList(mAlcoholDetail.getDetail().getImgs().split(",")));
        } else {
            list.add(mAlcoholDetail.getImgUrl());
        }
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(5000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setImages(list)
                .start();

        // 商品名称和介绍
        mTvShopTitle.setText(mAlcoholDetail.getName());
        // Subtitle text under the product name.
        mTvShopType.setText(mAlcoholDetail.getSubTitle());

        //已售和浏览
        tvSaleTotal.setText("已售卖 " + mAlcoholDetail.getSaleTotal() + "笔");
        // Browse count from the response, followed by a label.
        tvBrowse.setText(mAlcoholDetail.getBrowse() + " 浏览量");


        // Hides the coupon row when the list is null or empty; otherwise the row keeps the
        // visibility set in the layout.
        if (mAlcoholDetail.getCoupons() == null || mAlcoholDetail.getCoupons().size() <= 0) {
            llCoupon.setVisibility(View.GONE);
        }

        // The gift reads as name(remark), so a gift named Glass with remark x1 shows "Glass(x1)";
        // with no gift, the whole row hides.
        if (mAlcoholDetail.getGift() != null) {
            tvGiftName.setText(mAlcoholDetail.getGift().getName() + "(" + mAlcoholDetail.getGift().getRemark() + ")");
        } else {
            llGift.setVisibility(View.GONE);
        }
        //规格参数
        llParameter.setOnClickListener(v -> new GoodsParameterDialog
                .Builder(ShopDetailActivity.this)
                .setParameter(mAlcoholDetail.getType(),
                        mAlcoholDetail.getBrand(),
                        mAlcoholDetail.getDegrees(),
                        mAlcoholDetail.getVolume(),
                        mAlcoholDetail.getOrigin())
                .show()
        );
        // Parses the shown quantity and adds one, so 3 becomes 4; this listener sets no upper
        // limit.
        tvAdd.setOnClickListener(v -> tvQuantity.setText("" + (Integer.valueOf(tvQuantity.getText().toString()) + 1)));
        // Only acts above 1, so this button never brings the quantity below 1.
        tvLess.setOnClickListener(v -> {
            if (Integer.valueOf(tvQuantity.getText().toString()) > 1) {
                tvQuantity.setText("" + (Integer.valueOf(tvQuantity.getText().toString()) - 1));
            }
        });
        // Fixed summary text; the real values appear in the parameter dialog.
        mTvWineType.setText("品牌，产地产区，规格，酒精度，净含量，香型...");

        // Shows the integral value from the response as the number of coins the user can spend.
        tvIntegral.setText("可用" + mAlcoholDetail.getIntegral() + "酒币");
        // Only the collected state is set here; the uncollected icon and label come from the
        // layout.
        if (mAlcoholDetail.getHasCollect() == 1) {
            ivBottomCollection.setImageResource(R.drawable.icon_star_s);
            tvCollect.setText("已收藏");
        }
        tvCommentCount.setText("(" + mAlcoholDetail.getCommentCount() + "人)");
        // Vertical list of the comments carried in the response.
        mRvEvaluation.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
        AlcoholCommentsAdapter alcoholCommentsAdapter = new AlcoholCommentsAdapter(mAlcoholDetail.getComments(), 1);
        mRvEvaluation.setAdapter(alcoholCommentsAdapter);

        // The lambda reads the bartenderId field when clicked, so it sends the id refreshData may
        // have taken from the response's bartender below.
        btnMoreComments.setOnClickListener(v -> {
            Intent intent = new Intent(ShopDetailActivity.this, CommentListActivity.class);
            intent.putExtra("alcoholId", mAlcoholDetail.getId());
            if (bartenderId != 0) {
                intent.putExtra("bartenderId", bartenderId);
            }
            startActivity(intent);
        });

        // The bartender card shows only for a non-null bartender with a non-zero userId; a userId
        // of 0 counts as no bartender and hides the card.
        if (mAlcoholDetail.getBartenderDTO() != null) {
            if (mAlcoholDetail.getBartenderDTO().getUserId() != 0) {
                GlideImgLoader.loadImageAndDefault(ShopDetailActivity.this, mAlcoholDetail.getBartenderDTO().getImgUrl(), ivBartenderImgUrl);
                tvBartenderName.setText(mAlcoholDetail.getBartenderDTO().getName());
                tvBartenderScore.setText("" + mAlcoholDetail.getBartenderDTO().getScore());
                tvBartenderSaleTotal.setText("销量" + mAlcoholDetail.getBartenderDTO().getSaleTotal());
                tvBartenderLocation.setText(mAlcoholDetail.getBartenderDTO().getLocation());
                // Replacing the field means the next loadData, such as a countdown reload, asks
                // for this bartender.
                bartenderId = mAlcoholDetail.getBartenderDTO().getUserId();
                llBartenderDTO.setOnClickListener(v -> {
                    Intent intent = new Intent(ShopDetailActivity.this, ShopBartenderActivity.class);
                    intent.putExtra("bartender_id", mAlcoholDetail.getBartenderDTO().getUserId());
                    startActivity(intent);
                });
            } else {
                llBartenderDTO.setVisibility(View.GONE);
            }
        } else {
            llBartenderDTO.setVisibility(View.GONE);
        }

        // 详情
        if (mAlcoholDetail.getDetail() != null) {
            // Passes the description HTML through getNewContent so images fit the width, and loads
            // it as UTF-8 with a null base URL.
            mWebview.loadDataWithBaseURL(null, getNewContent(mAlcoholDetail.getDetail().getDetail()), "text/html; charset=utf-8", "UTF-8", null);
        }

        // When isPreSale is 1, the limited-time block and countdown show and the normal block and
        // add-to-cart hide; any other value shows the normal layout.
        if (mAlcoholDetail.getIsPreSale() == 1) {
            mLlLimitTime.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            Date date = new Date();
            long serviceTime = date.getTime();
            long endTime = MobileFormatUtil.fromDateStringToLong(mAlcoholDetail.getEndTime());
            // Milliseconds left are endTime, parsed by MobileFormatUtil, minus the device clock.
            // An end time 90 seconds ahead gives 90000.
            long remainTime = endTime - serviceTime;
            llCount.setVisibility(View.VISIBLE);
            mCvSeckill.start(remainTime);// 开始倒计时
            // When the countdown ends, the whole detail is requested again and the page re-renders
            // from the new response.
            mCvSeckill.setOnCountdownEndListener(cv -> loadData());
            // With a discount, the discount price is shown and the sale price is struck through.
            // Without one, the sale price fills the main price view and the second view hides.
            if (mAlcoholDetail.getIsDiscount() == 1) {
                tvDisPrice.setText("¥" + mAlcoholDetail.getDisPrice());
                tvSalePrice.setText("¥" + mAlcoholDetail.getSalePrice());
                // setFlags replaces every paint flag, anti-aliasing included, so the next line
                // turns anti-aliasing back on.
                tvSalePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSalePrice.getPaint().setAntiAlias(true);//抗锯齿
            } else {
                tvDisPrice.setText("¥" + mAlcoholDetail.getSalePrice());
                tvSalePrice.setVisibility(View.GONE);
            }
        } else {
            btnAdd.setVisibility(View.VISIBLE);
            mLlLimitTime.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
            // Same price rule as the pre-sale branch, applied to the normal block's views.
            if (mAlcoholDetail.getIsDiscount() == 1) {
                tvDisPrice1.setText("¥" + mAlcoholDetail.getDisPrice());
                tvSalePrice1.setText("¥" + mAlcoholDetail.getSalePrice());
                tvSalePrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSalePrice1.getPaint().setAntiAlias(true);//抗锯齿
            } else {
                tvDisPrice1.setText("¥" + mAlcoholDetail.getSalePrice());
                tvSalePrice1.setVisibility(View.GONE);
            }
        }

        // Builds an order body with one entry from the product id and the quantity text.
        btnBuy.setOnClickListener(view -> {
            OrderShowInfoBody body = new OrderShowInfoBody();
            List<OrderShowInfoBody.EntityListBean> entityList = new ArrayList<>();
            OrderShowInfoBody.EntityListBean bean = new OrderShowInfoBody.EntityListBean();
            bean.setAlcoholId(mAlcoholDetail.getId() + "");
            bean.setQuantity(tvQuantity.getText().toString());
            entityList.add(bean);
            body.setEntityList(entityList);

            // Normal orders (type "1") need a bartender, and a userId of 0 is none. Pre-sale
            // orders (type "2") go through without one.
            if (mAlcoholDetail.getIsPreSale() == 0) {
                body.setType("1");
                if (mAlcoholDetail.getBartenderDTO() == null || mAlcoholDetail.getBartenderDTO().getUserId() == 0) {
                    ToastUtils.showShort("附近暂无酒保");
                    return;
                }
            } else {
                body.setType("2");
            }
            // Attaches the bartender id whenever a bartender object exists, pre-sale included,
            // where that id can be 0.
            if (mAlcoholDetail.getBartenderDTO() != null) {
                body.setBartenderId("" + mAlcoholDetail.getBartenderDTO().getUserId());
            }
            // Posted sticky before the activity starts, so OrderConfirmActivity can still receive
            // the body when it subscribes later.
            EventBus.getDefault().postSticky(body);
            startActivity(new Intent(this, OrderConfirmActivity.class));
        });
        // The second scroll reset keeps the page at the top once the taller content is in place.
        hideLoading();
        nsw.scrollTo(0, 0);
    }

    /**
     * Back finishes the screen, and the shop-cart row opens customer service. Collection branches
     * on the cached hasCollect: 0 sends addCollect, any other value sends cancelByType, both with
     * type 1.
     */
    @OnClick({R.id.iv_back, R.id.ll_collection, R.id.ll_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_collection:// 收藏
                // 详情尚未加载时不处理
                if (mAlcoholDetail == null) {
                    break;
                }
                if (mAlcoholDetail.getHasCollect() == 0) {
                    showLoading();
                    RetrofitManager.build()
                            .create(UserService.class)
                            .addCollect(mAlcoholDetail.getId(), 1)
                            .compose(RxScheduler.observeOnMainThread())
                            .as(RxScheduler.bindLifecycle(this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    ToastUtils.showShort("收藏成功");
                                    ivBottomCollection.setImageResource(R.drawable.icon_star_s);
                                    // Updating the cached flag makes the next tap go to the cancel
                                    // branch; the icon and label change to match.
                                    mAlcoholDetail.setHasCollect(1);
                                    tvCollect.setText("已收藏");
                                    hideLoading();
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    hideLoading();
                                    toast(message);
                                }
                            });
                } else {
                    showLoading();
                    RetrofitManager.build()
                            .create(UserService.class)
                            .cancelByType(mAlcoholDetail.getId(), 1)
                            .compose(RxScheduler.observeOnMainThread())
                            .as(RxScheduler.bindLifecycle(this))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    ToastUtils.showShort("取消收藏成功");
                                    ivBottomCollection.setImageResource(R.drawable.icon_collection_gery);
                                    // Resets the flag to 0 so the next tap adds the collect again.
                                    mAlcoholDetail.setHasCollect(0);
                                    tvCollect.setText("收藏");
                                    hideLoading();
                                }

                                @Override
                                public void onFail(int code, String message) {
                                    toast(message);
                                    hideLoading();
                                }
                            });
                }
                break;
            case R.id.ll_shopcart:
                getKefu();
                break;
        }
    }

    /**
     * 获取客服网址
     */
    private void getKefu() {
        RetrofitManager.build()
                .create(UserService.class)
                .user_encrypt()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(
                        (String url) -> {
                            if (!url.startsWith("http")) {
                                toast("网站格式不正确");
                                return;
                            }
                            // 跳转到客服界面
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("title", "客服");
                            intent.putExtra("url", url);
                            startActivity(intent);
                        },
                        (Throwable throwable) -> {
                            toast(throwable.getMessage());
                        }
                );
    }

    /**
     * Parses the HTML with Jsoup and sets width 100% and height auto on every img, so images scale
     * to the WebView width. For example, <img src="a.jpg"> becomes <img src="a.jpg" width="100%"
     * height="auto">. It logs the whole re-serialized document and returns it.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements ppp = doc.getElementsByTag("img");
        for (Element p :ppp) {
            p.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout resource used for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_shop_detail;
    }

    /**
     * Add-to-cart needs a loaded detail and a non-null bartender object. The check for a userId of
     * 0 happens in addCart.
     */
    @OnClick({R.id.btn_add})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // 详情尚未加载时不处理
                if (mAlcoholDetail == null) {
                    return;
                }
                if (mAlcoholDetail.getBartenderDTO() == null) {
                    ToastUtils.showShort("附近暂无酒保");
                    return;
                }
                addCart();
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addCart() {
        if (mAlcoholDetail == null) {
            return;
        }
        if (mAlcoholDetail.getBartenderDTO().getUserId() == 0) {
            toast("附近没有符合条件的酒保可接单！");
            return;
        }

        showLoading();
        Map<String, Object> params = new HashMap<>();
        // Uses alcoholId from the intent, not the id inside the response.
        params.put("alcoholId", alcoholId);
        params.put("bartenderId", mAlcoholDetail.getBartenderDTO().getUserId());
        params.put("num", 1);
        RetrofitManager.build()
                .create(CartService.class)
                .cart_add(params)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        toast("添加购物车成功！");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast("" + message);
                    }
                });
    }

    public void onViewClicked() {
    }
}
