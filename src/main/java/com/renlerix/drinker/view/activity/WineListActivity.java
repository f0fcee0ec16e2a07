/*
 * A search screen that lists either drinks or bartenders, switched by the tvType checkbox, each in
 * its own RecyclerView with paged load-more. loadData is the one entry point for requests: it
 * stores the page, fills the query map for the active mode, and calls the service through
 * RxScheduler on the main thread, bound to this activity's lifecycle. The callbacks either replace
 * the adapter data (page 1) or append to it, and they end load-more once the server's total is
 * reached. queryMap lives as long as the activity, so the pre-sale flag, the sort order from the
 * three sort checkboxes and the keys from the filter dialog carry over into every later drink
 * request. Any change to the sort, filter, mode or keyword reloads from page 1.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.BartenderBen;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.BartenderAdapter;
import com.renlerix.drinker.view.adapter.HomeRecAdapter;
import com.renlerix.drinker.view.dialog.AlcoholParameterDialog;
import com.renlerix.drinker.view.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class WineListActivity extends BaseActivity implements AlcoholParameterDialog.SelectorParameterMapListener {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RadioButton mRbFilter;
    LinearLayout mRgbll;
    RecyclerView mRvWine;
    EditText etSearch;
    LinearLayout llSearch;
    CheckBox tvType;
    RecyclerView rlvAlcohol;
    CheckBox cbSale;
    CheckBox cbDistance;
    CheckBox cbEvaluation;
    /**
     * Parameters for the drink query. page, pageSize and keyword are overwritten on each load,
     * while isPreSale, orders and the filter keys stay until they are explicitly removed or
     * replaced.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Parameters for the bartender query (queryBartender), not the drink query. The location is
     * rewritten into it on each load.
     */
    private Map<String, Object> alcoholMap = new HashMap<>();
    /**
     * Built on the first filter click and reused after that, so later clicks show the same dialog
     * instance.
     */
    private BaseDialog parameterDialog;
    private boolean isPreSale;
    /**
     * One page counter is shared by both lists. loadData writes it, so it holds the last requested
     * page, or the one before it once that request has failed.
     */
    private int page = 1;
    private HomeRecAdapter mHomeRecAdapter;
    private BartenderAdapter mBartenderAdapter;
    /**
     * false routes loadData to the drink list (mRvWine) and true to the bartender list
     * (rlvAlcohol), matching tvType's checked state.
     */
    private boolean searchType = false;

    @Override
    protected void initViews() {
        mTvTitle.setText("搜索");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        isPreSale = getIntent().getBooleanExtra("isPreSale", false);
        // Prefilling the keyword before initRv means the first loadData(1) already searches for
        // the keyword passed in the intent.
        etSearch.setText(getIntent().getStringExtra("keyword"));
        // Pre-sale mode adds isPreSale=1 to every drink query, hides the search box and keeps the
        // sort and filter bar. Otherwise that bar is hidden.
        if (isPreSale) {
            queryMap.put("isPreSale", 1);
            llSearch.setVisibility(View.GONE);
            mTvTitle.setText("拼团列表");
            initRb();
        } else {
            mRgbll.setVisibility(View.GONE);
        }
        // initRv ends with loadData(1), so it has to run after isPreSale and the keyword are set,
        // or the first request would go out without them.
        initRv();

        // Only the IME search action triggers a new page-1 query. Returning false leaves the
        // editor action unconsumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(1);
            }
            return false;
        });

        tvType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // searchType is set before loadData(1) so the reload takes the branch for the list
            // that has just become visible.
            searchType = isChecked;
            if (isChecked) {
                tvType.setText("搜酒保");
                etSearch.setHint("请输入您要找的酒保");
                rlvAlcohol.setVisibility(View.VISIBLE);
                mRvWine.setVisibility(View.GONE);
            } else {
                tvType.setText("搜酒水");
                etSearch.setHint("请输入您要找的酒水");
                mRvWine.setVisibility(View.VISIBLE);
                rlvAlcohol.setVisibility(View.GONE);
            }
            loadData(1);
        });
    }

    private void initRv() {
        mRvWine.setLayoutManager(new LinearLayoutManager(this));
        mHomeRecAdapter = new HomeRecAdapter(null);
        mRvWine.setAdapter(mHomeRecAdapter);
        mHomeRecAdapter.bindToRecyclerView(mRvWine);
        // With the BaseQuickAdapter library, load-more is switched off when the first page does
        // not fill the RecyclerView, so a short result does not fire a load-more at once.
        mHomeRecAdapter.disableLoadMoreIfNotFullPage();
        mHomeRecAdapter.setOnLoadMoreListener(() -> {
            // Asks for the page after the one last requested. loadData writes the new value back
            // into page.
            page++;
            loadData(page);
        }, mRvWine);
        mHomeRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShopDetailActivity.class);
            intent.putExtra("alcoholId", mHomeRecAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        // A click on an item's child view adds that item to the cart at the current location. The
        // coordinates are sent as text, e.g. a longitude of 116.4 becomes "116.4".
        mHomeRecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RetrofitManager.build().create(CartService.class).shopping_cart_add(mHomeRecAdapter.getData().get(position).getId(),
                    ConstValues.sAddressMap.getLon() + "", ConstValues.sAddressMap.getLat() + "")
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new AddToCartObserver(this));
        });

        rlvAlcohol.setLayoutManager(new LinearLayoutManager(this));
        mBartenderAdapter = new BartenderAdapter(null);
        rlvAlcohol.setAdapter(mBartenderAdapter);
        mBartenderAdapter.bindToRecyclerView(rlvAlcohol);
        mBartenderAdapter.disableLoadMoreIfNotFullPage();
        mBartenderAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadData(page);
        }, rlvAlcohol);
        mBartenderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShopBartenderActivity.class);
            intent.putExtra("bartender_id", mBartenderAdapter.getData().get(position).getUserId());
            startActivity(intent);
        });
        // First request for the screen. It runs in drink mode because searchType starts false.
        loadData(1);
    }

    /**
     * Shows the loading indicator and records page before sending, because setData and the next
     * load-more both read the field. Each call sends a single request, for the list chosen by
     * searchType.
     */
    private void loadData(int page) {
        showLoading();
        this.page = page;
        if (searchType) {
            alcoholMap.put("page", page);
            alcoholMap.put("pageSize", 20);
            alcoholMap.put("keyword", etSearch.getText().toString());
            // Latitude and longitude are taken from ConstValues.sAddressMap again on every call,
            // so a page always uses the current location.
            alcoholMap.put("lat", ConstValues.sAddressMap.getLat());
            alcoholMap.put("lng", ConstValues.sAddressMap.getLon());
            RetrofitManager.build().create(UserService.class).queryBartender(alcoholMap)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<BartenderBen>() {
                        @Override
                        public void onSuccess(BartenderBen data) {
                            mBartenderAdapter.loadMoreComplete();
                            hideLoading();
                            // This page is the method parameter captured by the callback, so a
                            // response for page 1 always replaces the list and any later page is
                            // appended.
                            if (page == 1) {
                                mBartenderAdapter.setNewData(data.getList());
                            } else {
                                mBartenderAdapter.addData(data.getList());
                            }
                            // Paging ends once the shown rows equal the server total. For example,
                            // a total of 45 reaches this after pages of 20, 20 and 5.
                            if (mBartenderAdapter.getData().size() == data.getTotalCount()) {
                                mBartenderAdapter.loadMoreEnd();
                            }
                            // The empty-result view is set only when the server reports a total of
                            // 0.
                            if (data.getTotalCount() == 0) {
                                setEmpty(mBartenderAdapter);
                            }
                        }

                        @Override
                        public void onFail(int code, String errorMsg) {
                            hideLoading();
                            toast(errorMsg);
                            // The failed page is asked for again by the next load-more.
                            WineListActivity.this.page = page - 1;
                            mBartenderAdapter.loadMoreFail();
                        }
                    });
        } else {
            queryMap.put("page", page);
            queryMap.put("pageSize", 20);
            queryMap.put("keyword", etSearch.getText().toString());
            RetrofitManager.build().create(AlcoholService.class).alcohol_query(queryMap)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<BaseList<AlcoholDetail>>() {
                        @Override
                        public void onSuccess(BaseList<AlcoholDetail> data) {
                            mHomeRecAdapter.loadMoreComplete();
                            hideLoading();
                            // setData picks replace or append from the page field that loadData
                            // set before this request.
                            setData(data);
                        }

                        @Override
                        public void onFail(int code, String errorMsg) {
                            hideLoading();
                            toast(errorMsg);
                            WineListActivity.this.page = page - 1;
                            mHomeRecAdapter.loadMoreFail();
                        }
                    });
        }
    }

    /**
     * Replaces the drink list on page 1 and appends otherwise. Load-more ends either when the row
     * count equals totalCount or when a page comes back with no items, so paging also stops if
     * those two numbers never meet.
     */
    private void setData(BaseList<AlcoholDetail> data) {
        if (page == 1) {
            mHomeRecAdapter.setNewData(data.getList());
        } else {
            mHomeRecAdapter.addData(data.getList());
        }
        if (mHomeRecAdapter.getData().size() == data.getTotalCount()) {
            mHomeRecAdapter.loadMoreEnd();
        }
        if (data.getList().size() == 0) {
            mHomeRecAdapter.loadMoreEnd();
        }
        if (data.getTotalCount() == 0) {
            setEmpty(mHomeRecAdapter);
        }
    }

    /**
     * The three sort checkboxes behave as one exclusive group. The clicked box turns red and the
     * other two turn grey and are unchecked. Its own checked state picks descending order when
     * checked and ascending when not. Each click reloads page 1 with the new orders value.
     */
    private void initRb() {
        cbSale.setOnClickListener(v -> {
            cbSale.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            cbEvaluation.setChecked(false);
            cbDistance.setChecked(false);
            queryMap.remove("orders");
            if (cbSale.isChecked()) {
                queryMap.put("orders", ",saleTotal desc");
            } else {
                queryMap.put("orders", ",saleTotal asc");
            }
            loadData(1);
        });
        cbDistance.setOnClickListener(v -> {
            cbDistance.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));
            cbEvaluation.setChecked(false);
            cbSale.setChecked(false);
            queryMap.remove("orders");
            if (cbDistance.isChecked()) {
                queryMap.put("orders", ",disprice desc");
            } else {
                queryMap.put("orders", ",disprice asc");
            }
            loadData(1);
        });
        cbEvaluation.setOnClickListener(v -> {
            cbEvaluation.setTextColor(getResources().getColor(R.color.main_red_color));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setChecked(false);
            cbDistance.setChecked(false);
            queryMap.remove("orders");
            if (cbEvaluation.isChecked()) {
                queryMap.put("orders", ",score desc");
            } else {
                queryMap.put("orders", ",score asc");
            }
            loadData(1);
        });
        mRbFilter.setOnClickListener(v -> {
            // No dialog is created or shown once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            if (parameterDialog == null) {
                parameterDialog = new AlcoholParameterDialog.Builder(this)
                        .setSelectorParameterMapListener(this)
                        .create();
            }
            // Guards against a second show() when the button is tapped while the dialog is already
            // open.
            if (!parameterDialog.isShowing()) {
                parameterDialog.show();
            }
        });
    }

    /**
     * Inflates a new empty view on each call, with the search-empty image and text, and hands it
     * to the given adapter. The adapter was bound to its RecyclerView in initRv.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_search).into(imageView);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText("暂时还没有搜索结果");
        adapter.setEmptyView(view);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_wine_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Wired to both iv_back and tv_righttext by WineListActivity_ViewBinding. Only iv_back has an
     * action here, so a tap on the right text does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 筛选
     */
    @Override
    public void parameterMapBack(Map<String, String> map) {
        // The map is the whole filter: the six filter keys are cleared, then what was picked is
        // put. Page 1 is reloaded.
        queryMap.remove("type");
        queryMap.remove("brand");
        queryMap.remove("degrees");
        queryMap.remove("volume");
        queryMap.remove("origin");
        queryMap.remove("price");
        queryMap.putAll(map);
        loadData(1);
    }
}
