/*
 * Lists drinks page by page from alcohol_query, with keyword search, three sort toggles and a
 * filter dialog. All of these write into one shared query map and reload page 1. loadData records
 * the requested page as the latest before sending, and its reply is applied only if no later page
 * was asked for since; page 1 replaces the list and later pages append. Tapping a row opens the
 * detail screen with the item's id, and a child view in a row adds that item to the cart at the
 * current location. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class AlcoholListFragment extends BaseFragment implements AlcoholParameterDialog.SelectorParameterMapListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.rb_filter)
    RadioButton mRbFilter;
    @BindView(R.id.rgbll)
    LinearLayout mRgbll;
    @BindView(R.id.rv_wine)
    RecyclerView mRvWine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_type)
    CheckBox tvType;
    @BindView(R.id.cb_sale)
    CheckBox cbSale;
    @BindView(R.id.cb_distance)
    CheckBox cbDistance;
    @BindView(R.id.cb_evaluation)
    CheckBox cbEvaluation;
    @BindView(R.id.rlv_alcohol)
    RecyclerView rlvAlcohol;
    Unbinder unbinder;

    private HomeRecAdapter mHomeRecAdapter;

    /**
     * Sent whole on every load. page, pageSize and keyword are rewritten each time, while the sort
     * key orders and the six filter keys stay until a sort tap or a filter result replaces them.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Built on the first filter tap and reused afterwards.
     */
    private BaseDialog parameterDialog;//参数弹窗
    /**
     * Latest page asked for. Replies for any other page are ignored, and a failed latest page
     * steps it back by one.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_wine_list;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("酒水列表");
        mIvBack.setVisibility(View.GONE);
        initRv();
        initRb();

        tvType.setVisibility(View.GONE);
        // The search action reloads from page 1 with the box's current text; returning false
        // leaves the key event unconsumed.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(1);
            }
            return false;
        });
    }

    @Override
    public void initImmersionBar() {

    }

    private void initRv() {
        mRvWine.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvWine.setHasFixedSize(false);
        // Starts with no data; setData fills it from replies.
        mHomeRecAdapter = new HomeRecAdapter(null);
        mRvWine.setAdapter(mHomeRecAdapter);
        mHomeRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), ShopDetailActivity.class);
            intent.putExtra("alcoholId", mHomeRecAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        // Adds the tapped row's item by id and sends the stored longitude and latitude turned into
        // strings; the reply is shown as a toast.
        mHomeRecAdapter.setOnItemChildClickListener((adapter, view, position) -> RetrofitManager.build()
                .create(CartService.class)
                .shopping_cart_add(mHomeRecAdapter.getData().get(position).getId(), ConstValues.sAddressMap.getLon() + "", ConstValues.sAddressMap.getLat() + "")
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
                }));
        // Scrolling to the end asks for the next page.
        mHomeRecAdapter.setOnLoadMoreListener(() -> loadData(page + 1), mRvWine);
        loadData(1);
    }

    /**
     * Sends queryMap for the given page with a page size of 20. The parameter shadows the field,
     * so the callbacks compare the page they asked for with this.page, the latest one.
     */
    private void loadData(int page) {
        showLoading();
        this.page = page;
        queryMap.put("page", page);
        queryMap.put("pageSize", 20);
        // The keyword is read at send time, so a sort or filter tap also uses whatever is in the
        // search box.
        queryMap.put("keyword", etSearch.getText().toString());
        RetrofitManager.build().create(AlcoholService.class)
                .alcohol_query(queryMap)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<AlcoholDetail>>() {
                    @Override
                    public void onSuccess(BaseList<AlcoholDetail> result) {
                        hideLoading();
                        // Ends the load-more spinner before setData, which may end load-more for
                        // good. A reply to a page asked for before the latest one (e.g. the next
                        // page of the previous sort) is dropped.
                        mHomeRecAdapter.loadMoreComplete();
                        if (page == AlcoholListFragment.this.page) {
                            setData(result);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                        // The failed page is asked for again by the next load-more.
                        if (page == AlcoholListFragment.this.page) {
                            // E.g. page 3 fails: page becomes 2, so the next load-more calls
                            // loadData(3). A failed page 1 leaves page at 0, and the retried page
                            // 1 then replaces the list.
                            AlcoholListFragment.this.page = page - 1;
                            mHomeRecAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Runs only for the latest page, so the field page equals the reply's page. Page 1 replaces
     * the rows and any later page appends.
     */
    private void setData(BaseList<AlcoholDetail> result) {
        if (page == 1) {
            mHomeRecAdapter.setNewData(result.getList());
        } else {
            mHomeRecAdapter.addData(result.getList());
        }
        // Load-more stops once the rows shown equal the server's total. With a total of 45, pages
        // of 20, 20 and 5 give 20, 40, then 45, and the third reply ends it.
        if (mHomeRecAdapter.getData().size() == result.getTotalCount()) {
            mHomeRecAdapter.loadMoreEnd();
        }
        if (result.getTotalCount() == 0) {
            setEmpty(mHomeRecAdapter);
        }
    }

    /**
     * Inflates a fresh empty layout with an image and a no-data text and hands it to the adapter.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(img);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无数据");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Makes the three sort checkboxes act as one group. A tap unchecks the other two, colours the
     * tapped one red and the others color33, writes its field into orders and reloads page 1.
     */
    private void initRb() {
        cbSale.setOnClickListener(v -> {
            cbEvaluation.setChecked(false);
            cbDistance.setChecked(false);
            cbSale.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            queryMap.remove("orders");
            // isChecked reads the state after the tap has toggled it, so tapping an unchecked box
            // sorts by ,saleTotal desc and tapping it again sorts by ,saleTotal asc.
            if (cbSale.isChecked()) {
                queryMap.put("orders", ",saleTotal desc");
            } else {
                queryMap.put("orders", ",saleTotal asc");
            }
            loadData(1);
        });

        cbDistance.setOnClickListener(v -> {
            cbEvaluation.setChecked(false);
            cbSale.setChecked(false);
            cbDistance.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));
            queryMap.remove("orders");
            if (cbDistance.isChecked()) {
                queryMap.put("orders", ",disprice desc");
            } else {
                queryMap.put("orders", ",disprice asc");
            }
            loadData(1);
        });

        cbEvaluation.setOnClickListener(v -> {
            cbSale.setChecked(false);
            cbDistance.setChecked(false);
            cbEvaluation.setTextColor(getResources().getColor(R.color.main_red_color));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));
            queryMap.remove("orders");
            if (cbEvaluation.isChecked()) {
                queryMap.put("orders", ",score desc");
            } else {
                queryMap.put("orders", ",score asc");
            }
            loadData(1);
        });

        // Does nothing while the activity is finishing. Otherwise it builds the dialog once, with
        // this fragment as its listener, and shows it unless it is already on screen.
        mRbFilter.setOnClickListener(view -> {
            //筛选弹窗
            if (getActivity().isFinishing()) {
                return;
            }
            if (parameterDialog == null) {
                parameterDialog = new AlcoholParameterDialog.Builder(getActivity())
                        .setSelectorParameterMapListener(this).create();
            }
            if (!parameterDialog.isShowing()) {
                parameterDialog.show();
            }
        });
    }

    /**
     * The map is the whole filter: the six filter keys are cleared, then what was picked is put.
     * The filter button is checked while the map holds a pick. Page 1 is reloaded.
     */
    @Override
    public void parameterMapBack(Map<String, String> map) {
        mRbFilter.setChecked(!map.isEmpty());
        queryMap.remove("type");
        queryMap.remove("brand");
        queryMap.remove("degrees");
        queryMap.remove("volume");
        queryMap.remove("origin");
        queryMap.remove("price");
        queryMap.putAll(map);
        loadData(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has produced the view; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so no view field may be used after this; a second
        // unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
