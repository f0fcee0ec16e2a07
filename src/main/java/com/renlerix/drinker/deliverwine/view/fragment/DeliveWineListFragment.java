/*
 * Lists the signed-in bartender's wines page by page and lets the bartender search, sort, filter,
 * stock items out, and put items on or off sale. One query map is shared by every path. The sort
 * checkboxes set its orders key, the filter dialog sets its filter keys, and loadData adds the
 * user, page, page size and keyword before each request, so earlier choices carry into later
 * requests. Page 1 replaces the list, and later pages requested by the adapter's load-more are
 * appended. Reloads come from becoming visible, a search, sorting, filtering, and a RefershData
 * event.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.deliverwine.view.activity.StockOutActivity;
import com.renlerix.drinker.deliverwine.view.activity.StockOutListActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.RefershData;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.view.dialog.AlcoholParameterDialog;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveWineListFragment extends BaseFragment implements AlcoholParameterDialog.SelectorParameterMapListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_righttext)
    TextView tvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.cb_sale)
    CheckBox cbSale;
    @BindView(R.id.cb_evaluation)
    CheckBox cbEvaluation;
    @BindView(R.id.cb_distance)
    CheckBox cbDistance;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    Unbinder unbinder;

    private DeliveWineAdapter mDeliveWineAdapter;
    private BaseDialog parameterDialog;
    /**
     * Shared request parameters: keys set by sorting and filtering stay until replaced, while
     * loadData overwrites the user, paging and keyword keys on every call.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * Last requested page. Load-more increments it before requesting; a failed load-more takes
     * it back.
     */
    private int page = 1;
    /**
     * Set when the page became visible before its view was bound (the first page of a pager), so
     * initViews loads it.
     */
    private boolean loadOnView;

    @Override
    protected void initViews() {
        // The check lets initViews run again when the view is recreated without registering twice;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivBack.setVisibility(View.GONE);
        tvAmount.setText("酒水列表");
        tvRighttext.setText("出库记录");
        tvRighttext.setTextColor(ContextCompat.getColor(getContext(), R.color.text_grey));
        // Stock-out records need a signed-in user; an empty or missing user_id only shows a toast.
        tvRighttext.setOnClickListener(v -> {
            if ("".equals(SPUtils.getInstance().getString("user_id")) || SPUtils.getInstance().getString("user_id") == null) {
                toast("请登录！");
                return;
            }
            startActivity(new Intent(getContext(), StockOutListActivity.class));
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action reloads, starting from page 1 with the typed
            // keyword; returning false leaves the editor's own handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(1);
            }
            return false;
        });
        // Created without data; loadData fills it.
        mDeliveWineAdapter = new DeliveWineAdapter(null);
        rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvList.setAdapter(mDeliveWineAdapter);
        mDeliveWineAdapter.setOnLoadMoreListener(() -> {
            // The field is incremented before the request so that the callback and any failure
            // work with the page that was asked for.
            loadData(++page);
        }, rlvList);
        // Positions index the adapter's current data at the moment of the click.
        mDeliveWineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_stock_out:
                    Intent intent = new Intent(getContext(), StockOutActivity.class);
                    intent.putExtra("id", mDeliveWineAdapter.getData().get(position).getId());
                    startActivity(intent);
                    break;
                case R.id.tv_stock_updown:
                    // Status 2 offers putting the item on sale and status 1 offers taking it off;
                    // any other status does nothing.
                    if (mDeliveWineAdapter.getData().get(position).getStatus() == 2) {
                        new MessageDialog.Builder(getActivity())
                                .setMessage("确定上架吗?")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        up(position);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();

                    } else if (mDeliveWineAdapter.getData().get(position).getStatus() == 1) {
                        new MessageDialog.Builder(getActivity())
                                .setMessage("确定下架吗?")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        down(position);
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                })
                                .show();
                    }
                    break;
            }
        });

        initRb();
        if (loadOnView) {
            loadData(1);
        }
    }

    /**
     * Takes the item at position off sale on the server, then marks it status 2 locally so its
     * button label flips without reloading the list.
     */
    final void down(int position) {
        RetrofitManager.build()
                .create(BartenderService.class)
                .bartender_stock_down(mDeliveWineAdapter.getData().get(position).getId())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mDeliveWineAdapter.getData().get(position).setStatus(2);
                        mDeliveWineAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Mirror of down: puts the item on sale and, on success, marks it status 1 locally.
     */
    final void up(int position) {
        RetrofitManager.build()
                .create(BartenderService.class)
                .bartender_stock_up(mDeliveWineAdapter.getData().get(position).getId())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mDeliveWineAdapter.getData().get(position).setStatus(1);
                        mDeliveWineAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 whenever the page becomes visible, or once its view is bound.
        loadOnView = isVisibleToUser && etSearch == null;
        // With no view bound yet, the load is deferred to initViews through loadOnView.
        if (isVisibleToUser && etSearch != null) {
            loadData(1);
        }
    }

    private void initRb() {
        // Each sort checkbox highlights itself, unchecks and greys the other two, and sets orders
        // from its own checked state. The click has already toggled the box when the listener
        // runs, so a first click on sales sorts descending and the next click sorts ascending.
        cbSale.setOnClickListener(v -> {
            cbSale.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            cbEvaluation.setChecked(false);
            cbDistance.setChecked(false);
            // Only one orders value is kept, so choosing another sort replaces the previous one
            // instead of combining with it.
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
        rbFilter.setOnClickListener(v -> {
            // No dialog is built or shown for an activity that is closing.
            if (getActivity().isFinishing()) {
                return;
            }
            // Built once and reused, so the dialog keeps its own state between openings; its
            // selection comes back through parameterMapBack.
            if (parameterDialog == null) {
                parameterDialog = new AlcoholParameterDialog.Builder(getActivity())
                        .setSelectorParameterMapListener(this).create();
            }

            if (!parameterDialog.isShowing()) {
                parameterDialog.show();
            }
        });
    }

    private void loadData(int page) {
        // The field records this request even when the login check below stops it.
        this.page = page;
        // String equals on null is false, so both checks are needed; an empty or missing user_id
        // ends the load with the empty view.
        if ("".equals(SPUtils.getInstance().getString("user_id")) || SPUtils.getInstance().getString("user_id") == null) {
            toast("请登录！");
            setEmpty(mDeliveWineAdapter);
            return;
        }
        showLoading();
        // Set on every call, while the sort and filter keys already in the map are sent along
        // unchanged.
        queryMap.put("bartenderId", SPUtils.getInstance().getString("user_id"));
        queryMap.put("page", page);
        queryMap.put("pageSize", 20);
        queryMap.put("keyword", etSearch.getText().toString());
        RetrofitManager.build()
                .create(AlcoholService.class)
                .alcohol_query(queryMap)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<AlcoholDetail>>() {
                    @Override
                    public void onSuccess(BaseList<AlcoholDetail> alcoholDetailBaseList) {
                        hideLoading();
                        // Here page is the captured parameter, so each response is placed
                        // according to the page it was requested for.
                        if (page == 1) {
                            mDeliveWineAdapter.setNewData(alcoholDetailBaseList.getList());
                        } else {
                            mDeliveWineAdapter.addData(alcoholDetailBaseList.getList());
                        }

                        mDeliveWineAdapter.loadMoreComplete();
                        // Load-more stops once the list holds everything the server reports: with
                        // totalCount 45 and 20 per page, pages 1 and 2 give 40 rows, page 3 adds
                        // 5, and 45 equals 45.
                        if (mDeliveWineAdapter.getData().size() == alcoholDetailBaseList.getTotalCount()) {
                            mDeliveWineAdapter.loadMoreEnd();
                        }

                        // A total of zero shows the empty view instead of the list.
                        if (alcoholDetailBaseList.getTotalCount() == 0) {
                            setEmpty(mDeliveWineAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                        // A failed later page is asked for again on the next load-more.
                        if (page > 1) {
                            DeliveWineListFragment.this.page = page - 1;
                            mDeliveWineAdapter.loadMoreFail();
                        }
                    }
                });

    }

    private void setEmpty(BaseQuickAdapter adapter) {
        // A fresh empty view is inflated on each call and set on the adapter, which shows it
        // whenever it has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(img);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无数据");
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delive_wine_list;
    }

    @Override
    public void initImmersionBar() {

    }

    @OnClick(R.id.cb_evaluation)
    public void onViewClicked() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void parameterMapBack(Map<String, String> map) {
        // The map is the whole filter: every filter key is removed, then what was picked is put.
        // The filter button stays checked while any filter is active.
        rbFilter.setChecked(!map.isEmpty());
        //删除筛选条件
        queryMap.remove("type");
        queryMap.remove("brand");
        queryMap.remove("degrees");
        queryMap.remove("volume");
        queryMap.remove("origin");
        queryMap.remove("price");
        // The dialog's values are added as strings under its own keys, replacing the removed
        // filter keys.
        queryMap.putAll(map);
        loadData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without a view (an off-screen pager page) nothing loads; the page reloads when shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefershData refershData) {
        // A non-null etSearch shows that the view is bound, so the list and adapter exist.
        if (etSearch != null) {
            loadData(1);
        }
    }


    private class DeliveWineAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {
        public DeliveWineAdapter(List<AlcoholDetail> data) {
            super(R.layout.item_delive_wine_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlcoholDetail item) {
            // The image (with a default), name, purchase price, sales total and real stock all
            // come straight from the item.
            GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_purchPrice, "¥" + item.getPurchPrice())
                    .setText(R.id.tv_saleTotal, item.getSaleTotal() + "")
                    .setText(R.id.tv_stock, item.getRealStock() + "");
            // isDiscount 1 shows the discounted price; any other value shows the regular sale
            // price.
            if (item.getIsDiscount() == 1) {
                //打折
                helper.setText(R.id.tv_price, "¥" + item.getDisPrice());
            } else {
                //原价
                helper.setText(R.id.tv_price, "¥" + item.getSalePrice());
            }

            // Sends taps on both buttons to the fragment's item-child click listener, which reads
            // the row's position.
            helper.addOnClickListener(R.id.tv_stock_out).addOnClickListener(R.id.tv_stock_updown);

            // Status 1 labels the button with the take-off-sale action and every other status with
            // the put-on-sale action, matching what a tap on it offers.
            if (item.getStatus() == 1) {
                //上架、下架
                helper.setText(R.id.tv_stock_updown, "下架");
            } else {
                helper.setText(R.id.tv_stock_updown, "上架");
            }
        }
    }
}
