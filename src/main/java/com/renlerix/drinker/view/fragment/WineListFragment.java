/*
 * Shows a paged list of alcohol products fetched from AlcoholService, with three sort toggles, a
 * filter dialog and actions on each row. All requests share queryMap: sort clicks set "orders",
 * the dialog callback replaces the filter keys, and loadData writes page and pageSize before each
 * query. loadData records the requested page in the page field, and replies for any other page are
 * ignored. setData then replaces or appends rows depending on that field. Row taps open the detail
 * screen, and a tap on a child view of a row adds the item to the cart.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.view.adapter.HomeRecAdapter;
import com.renlerix.drinker.view.dialog.AlcoholParameterDialog;
import com.renlerix.drinker.view.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class WineListFragment extends BaseFragment implements
        AlcoholParameterDialog.SelectorParameterMapListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.cb_sale)
    CheckBox cbSale;
    @BindView(R.id.cb_distance)
    CheckBox cbDistance;
    @BindView(R.id.cb_evaluation)
    CheckBox cbEvaluation;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rv_wine)
    RecyclerView rvWine;
    /**
     * Last page asked for. It starts at 1 and is set by loadData before each request, so setData
     * and the stale-reply checks read the page of the latest request.
     */
    private int page = 1;

    private HomeRecAdapter mHomeRecAdapter;

    private boolean isPreSale;

    /**
     * Parameters sent with every list query. Keys live across loads, so a sort order or filter
     * picked earlier stays in force until it is replaced.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Built on the first filter tap and reused afterwards, so the same dialog instance is shown
     * each time.
     */
    private BaseDialog parameterDialog;
    Unbinder unbinder;

    @Override
    protected int getContentView() {
        return R.layout.fragment_wine_list;
    }

    @Override
    public void initImmersionBar() {
        // Status bar is set up in initViews()
    }

    @Override
    protected void initViews() {
        tvAmount.setText("美酒拼团");
        ivBack.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();

        // Put once here and never removed, so every query carries it.
        queryMap.put("isPreSale", 1);
        initRb();
        initRv();
    }

    private void initRv() {
        rvWine.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the first page arrives through loadData(1) at the end of this method.
        mHomeRecAdapter = new HomeRecAdapter(null);
        rvWine.setAdapter(mHomeRecAdapter);
        mHomeRecAdapter.bindToRecyclerView(rvWine);
        mHomeRecAdapter.disableLoadMoreIfNotFullPage();
        // Each load-more asks for the page after the current one. A failed load rolls the page
        // back in loadData, so the same page is asked for again.
        mHomeRecAdapter.setOnLoadMoreListener(() -> {
            page += 1;
            loadData(page);
        }, rvWine);
        mHomeRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
            // The adapter's data and the clicked position index the same list, so the id belongs
            // to the tapped row.
            intent.putExtra("alcoholId", mHomeRecAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        mHomeRecAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Adds the tapped row's item to the cart, sending the current longitude and latitude
            // from ConstValues.sAddressMap as strings. The reply only shows a toast and does not
            // reload the list.
            RetrofitManager.build()
                    .create(CartService.class)
                    .shopping_cart_add(mHomeRecAdapter.getData().get(position).getId(), ConstValues.sAddressMap.getLon() + "", ConstValues.sAddressMap.getLat() + "")
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String result) {
                            hideLoading();
                            toast("添加购物车成功！");
                        }
                        @Override
                        public void onFail(int code, String msg) {
                            hideLoading();
                            toast(msg);
                        }
                    });
        });

        loadData(1);
    }

    private void initRb() {

        // The three sort toggles behave alike. The clicked one turns red, and the other two are
        // unchecked and greyed. "orders" is replaced, so only one sort applies at a time. The
        // checkbox has already toggled when the click listener runs, so the first click sorts
        // descending and the next click ascending. Each change reloads from page 1.
        cbSale.setOnClickListener(view -> {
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

        cbDistance.setOnClickListener(view -> {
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


        cbEvaluation.setOnClickListener(view -> {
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

        // Opens the filter dialog with this fragment as its listener, so a confirmed choice comes
        // back through parameterMapBack. A tap while the dialog is showing does nothing.
        rbFilter.setOnClickListener(view -> {
            if (parameterDialog == null) {
                parameterDialog = new AlcoholParameterDialog.Builder(getActivity()).setSelectorParameterMapListener(this).create();
            }
            if (!parameterDialog.isShowing()) {
                parameterDialog.show();
            }
        });
    }

    private void loadData(int page) {
        showLoading();
        // Set before the request so that a reply can be matched against the latest request. For
        // example, after load-more asks for page 3, a sort click sets page back to 1, and the
        // reply for page 3 is then dropped.
        this.page = page;
        queryMap.put("page", page);
        // Fixed at 20 rows per page. setData's end checks rely on totalCount, not on this size.
        queryMap.put("pageSize", 20);
        RetrofitManager.build()
                .create(AlcoholService.class)
                .alcohol_query(queryMap)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<AlcoholDetail>>() {
                    @Override
                    public void onSuccess(BaseList<AlcoholDetail> list) {
                        // Ends the load-more spinner before the new items are added. A reply to a
                        // page asked for before the latest one (e.g. the next page of the previous
                        // sort) is dropped.
                        mHomeRecAdapter.loadMoreComplete();
                        hideLoading();
                        if (page == WineListFragment.this.page) {
                            setData(list);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                        // The failed page is asked for again by the next load-more.
                        if (page == WineListFragment.this.page) {
                            WineListFragment.this.page = page - 1;
                            mHomeRecAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * Page 1 replaces the rows and later pages append to them. Load-more ends when the row count
     * reaches totalCount or when a page comes back empty. With totalCount 45 and pages of 20, the
     * list holds 20, then 40, then 45 rows, and the third page ends it. A total of 0 also installs
     * the empty view.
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
        if (list.getList().size() == 0) {
            mHomeRecAdapter.loadMoreEnd();
        }

        if (list.getTotalCount() == 0) {
            setEmpty(mHomeRecAdapter);
        }
    }

    /**
     * Builds a fresh empty-state view on each call, with a placeholder image loaded through Glide
     * and a fixed message, and hands it to the adapter, which shows it while it has no rows.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this)
                .load(R.drawable.empty_search)
                .into(imageView);
        TextView textView = view.findViewById(R.id.tv_text);
        textView.setText("暂时还没有数据");
        adapter.setEmptyView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to the view returned by the superclass.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone; they must not be used again until the
        // next bind.
        unbinder.unbind();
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
        queryMap.putAll(map);
        loadData(1);
    }
}
