/*
 * Shows one tab of an order list: it reads a status filter and a type number from its arguments,
 * loads pages of orders from BartenderService.orderWait into a RecyclerView, and lets the user act
 * on each row through its buttons. Paging state lives in page and the shared request map.
 * Pull-to-refresh, onResume, a successful outbound action and a matching RefreshGetOrderEvent
 * reset page to 1 and call loadData, while load-more increments it. Accept and delivery actions
 * post RefreshGetOrderEvent, and cancel removes the row locally. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.deliverwine.view.activity.OrderGetDetailActivity;
import com.renlerix.drinker.deliverwine.view.adapter.OrderGetAdapter;
import com.renlerix.drinker.event.RefreshGetOrderEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.OrderWaitBean;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.OrderService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderGetChildFragment extends BaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.fragment_order_get_child;
    }

    @BindView(R.id.rv_order_get)
    RecyclerView rvOrderGet;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    OrderGetAdapter adapter;
    SwitchMapFragment switchMapFragment;
    /**
     * Tab number from the arguments; refreshData compares it with the event's type to decide
     * whether this list reloads.
     */
    int type;
    /**
     * Request parameters reused by every load: status is put once in initViews, and page is
     * overwritten on each loadData call.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Status filter from the arguments, such as "3,4", sent unchanged as the request's status
     * value.
     */
    private String status;
    /**
     * Page number starting at 1; page 1 replaces the rows, and any later page appends to them.
     */
    public int page = 1;
    public int pageSize = 20;

    @Override
    public void initImmersionBar() {

    }

    /**
     * The values are stored in the arguments Bundle so they are still there if the fragment is
     * recreated; initViews reads them back under the same keys.
     */
    public static OrderGetChildFragment newInstance(String status, int type) {
        OrderGetChildFragment fragment = new OrderGetChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Because refreshData is a sticky subscriber, EventBus delivers the last posted
        // RefreshGetOrderEvent as soon as this registration happens.
        EventBus.getDefault().register(this);
        // Relies on the arguments set by newInstance; an instance built any other way has none,
        // and this call fails.
        status = getArguments().getString("status");
        type = getArguments().getInt("type");
        map.put("status", status);
        initRecy();

    }

    private void initRecy() {
        adapter = new OrderGetAdapter();
        rvOrderGet.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A row tap opens the detail screen and passes the order id under the "order"
                // extra.
                OrderWaitBean.ListBean bean = (OrderWaitBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderGetDetailActivity.class);
                intent.putExtra("order", bean.getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderWaitBean.ListBean bean = (OrderWaitBean.ListBean) adapter.getData().get(position);
                // Child clicks are routed by the button's visible text, so each row's label alone
                // decides the action. Text that matches no branch does nothing.
                TextView textView = (TextView) view;
                // Accept branch: after the dialog is confirmed it calls receiptOrder with the id
                // as a string. On success it posts a RefreshGetOrderEvent, which each registered
                // list checks in refreshData.
                if (textView.getText().equals("接单")) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("是否确认接单？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RetrofitManager.build().create(BartenderService.class)
                                            .receiptOrder(bean.getId() + "")
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(getActivity()))
                                            .subscribe(new BaseObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    EventBus.getDefault().post(new RefreshGetOrderEvent());
                                                    ToastUtils.showShort("接单成功");
                                                }

                                                @Override
                                                public void onFail(int code, String msg) {
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                }
                            }).create().show();
                }
                else if (textView.getText().equals("取消")) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("是否取消接单？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The cancel call also sends the id as a string.
                                    RetrofitManager.build().create(BartenderService.class)
                                            .cancelGet(bean.getId() + "")
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(getActivity()))
                                            .subscribe(new BaseObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // Uses the position captured when the button was
                                                    // clicked, and removes the row locally instead of
                                                    // reloading. The rows below shift up by one without
                                                    // a new request.
                                                    adapter.getData().remove(position);
                                                    adapter.notifyItemRemoved(position);
                                                    ToastUtils.showShort("取消成功");
                                                }

                                                @Override
                                                public void onFail(int code, String msg) {
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                }
                            }).create().show();
                }
                else if (textView.getText().equals("联系")) {
                    // Calls the row's mobile number through PhoneUtils.
                    PhoneUtils.call(bean.getMobile());
                }
                else if (textView.getText().equals("确认出库")) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("是否确认出库？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The outbound call sends the id as a string through
                                    // BartenderService.chuku.
                                    RetrofitManager.build().create(BartenderService.class)
                                            .chuku(bean.getId() + "")
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(getActivity()))
                                            .subscribe(new BaseObserver<Object>() {
                                                @Override
                                                public void onSuccess(Object o) {
                                                    // A successful outbound action reloads from the
                                                    // first page, so the order's changed state replaces
                                                    // the current rows.
                                                    page = 1;
                                                    loadData();
                                                    ToastUtils.showShort("出库成功");
                                                }

                                                @Override
                                                public void onFail(int code, String msg) {
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                }
                            }).create().show();
                }
                else if (textView.getText().equals("导航")) {
                    // LatLonPoint takes latitude first and then longitude, which matches the order
                    // of the getters here.
                    LatLonPoint endLatLonPoint = new LatLonPoint(bean.getLat(), bean.getLng());
                    // Wraps the destination point, with a fixed id and empty title and snippet,
                    // for SwitchMapFragment.newInstance.
                    PoiItem poiItem = new PoiItem("1", endLatLonPoint, "", "");
                    // Checks the three map apps by package name. The chooser opens only if at
                    // least one is installed; otherwise a toast is shown.
                    if (!AppUtils.isAppInstalled("com.autonavi.minimap")
                            && !AppUtils.isAppInstalled("com.baidu.BaiduMap")
                            && !AppUtils.isAppInstalled("com.tencent.map")) {
                        Toast.makeText(getActivity(), "当前未安装地图软件", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The dialog is shown in the child fragment manager under the tag
                        // "SwitchMapFragment", and the last one shown is kept in
                        // switchMapFragment.
                        switchMapFragment = SwitchMapFragment.newInstance(poiItem);
                        switchMapFragment.show(getChildFragmentManager(), "SwitchMapFragment");
                    }
                }
                else if (textView.getText().equals("确认送达")) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("是否确认送达？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Unlike the other actions, delivery confirmation goes through
                                    // OrderService, passes bean.getId() directly and expects a
                                    // String result. On success it posts RefreshGetOrderEvent in
                                    // the same way as the accept branch.
                                    RetrofitManager.build().create(OrderService.class)
                                            .order_confirm(bean.getId())
                                            .compose(RxScheduler.observeOnMainThread())
                                            .as(RxScheduler.bindLifecycle(getActivity()))
                                            .subscribe(new BaseObserver<String>() {
                                                @Override
                                                public void onSuccess(String s) {
                                                    EventBus.getDefault().post(new RefreshGetOrderEvent());
                                                    ToastUtils.showShort("确认送达成功");
                                                }

                                                @Override
                                                public void onFail(int code, String msg) {
                                                    ToastUtils.showShort(msg);
                                                }
                                            });
                                }
                            }).create().show();
                }
            }
        });
        // A single listener serves both the pull-down refresh and the load-more at the bottom.
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; onFail steps it back so the same page is
                // requested again next time.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, so loadData replaces the rows.
                page = 1;
                loadData();
            }
        });
    }

    public void loadData() {
        // Because map is shared, this put replaces the previous page value, and status stays as
        // set in initViews.
        map.put("page", page);
        RetrofitManager.build().create(BartenderService.class)
                .orderWait(map)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderWaitBean>() {
                    @Override
                    public void onSuccess(OrderWaitBean orderWaitBean) {
                        // finishRefresh is called on every success, even after a load-more, so the
                        // header indicator always stops.
                        mSmartRefresh.finishRefresh();
                        // For example, after a refresh page is 1 and setNewData replaces the rows,
                        // while a load-more with page 3 appends the returned list.
                        if (page == 1) {
                            adapter.setNewData(orderWaitBean.getList());
                        }
                        else {
                            // An empty or missing later page only stops the footer indicator and
                            // leaves the rows unchanged. A non-empty page also stops it and then
                            // appends the rows.
                            if (orderWaitBean.getList() == null || orderWaitBean.getList().size() == 0) {
                                mSmartRefresh.finishLoadMore();
                            }
                            else {
                                mSmartRefresh.finishLoadMore();
                                adapter.addData(orderWaitBean.getList());
                            }
                        }
                        // When the server reports a total count of zero, an empty-state view is
                        // installed on the adapter. Each such load inflates a new one.
                        if (orderWaitBean.getTotalCount() == 0) {
                            setEmpty(adapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Both indicators are finished on failure, and a failed later page is
                        // asked for again on the next load-more.
                        mSmartRefresh.finishRefresh();
                        mSmartRefresh.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Inflates the empty layout without a parent and loads the order placeholder image into it
     * with Glide, tied to this fragment. It then sets a fixed message and gives the view to the
     * adapter, which shows it while its data is empty.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView empty_img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_order).into(empty_img);
        TextView empty_tv = emptyView.findViewById(R.id.tv_text);
        empty_tv.setText("当前状态暂时无订单");
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initViews, so the fragment stops
        // receiving events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes, replacing the list.
        page = 1;
        loadData();
    }

    /**
     * Delivered on the main thread, and sticky, so the last posted event also reaches a fragment
     * that registers later. Type 0 reloads every list; any other value reloads only the list with
     * the same type. For example, an event of type 2 reloads only the fragment created with type
     * 2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshGetOrderEvent event) {
        if (event.getType() == 0 || type == event.getType()) {
            page = 1;
            loadData();
        }
    }
}
