/*
 * Shows a paged order list filtered by the "status" and "type" arguments, fetched through
 * UserService.listOrder with one query map that is reused for every request. initViews copies the
 * arguments into the map, wires the list and pull-to-refresh, then loads page 1. Pull-to-refresh,
 * load-more and an OrderRefreshEvent on the default EventBus each set "page" in the map before
 * calling loadData, whose callback replaces the list on page 1 and appends otherwise. Tapping a
 * row opens OrderDetailActivity for that order.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.event.OrderRefreshEvent;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.OrderListBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.activity.OrderDetailActivity;
import com.renlerix.drinker.view.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own item-click, refresh and load-more listener, so all three are registered with
 * this instance in initRecyclerview.
 */
public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnLoadMoreListener, OnRefreshListener {
  private OrderListAdapter orderAdapter;
  @BindView(R.id.rv_order)
  RecyclerView mRvOrder;
  @BindView(R.id.smart_refresh)
  SmartRefreshLayout mSmartRefresh;

  String status;
  private int type;
  /**
   * 列表数据源
   */
  private List<OrderListBean.ListBean> beanList = new ArrayList<>();
  /**
   * Query parameters for every listOrder call; loadData reads the page from here, not from the
   * page field, so both must be changed together.
   */
  Map<String, Object> map = new HashMap<String, Object>();
  /**
   * One-based page number; 1 means the response replaces the list and stops the refresh spinner,
   * any higher value appends and stops the load-more spinner.
   */
  int page = 1;
  int pageSize = 20;

  /**
   * Status and type travel in the arguments Bundle so that initViews can read them back when the
   * fragment is created or recreated.
   */
  public static OrderListFragment newInstance(String status, int type) {
    OrderListFragment fragment = new OrderListFragment();
    Bundle b = new Bundle();
    b.putString("status", status);
    b.putInt("type", type);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  protected void initViews() {
    status = getArguments().getString("status");
    // Falls back to type 1 when the argument is absent.
    type = getArguments().getInt("type", 1);
    // A null or empty status leaves the "status" key out of the request entirely.
    if (!StringUtils.isEmpty(status)) {
      map.put("status", status);
    }
    map.put("page", page);
    map.put("pageSize", pageSize);
    map.put("type", type);
    initRecyclerview();
    loadData();
  }

  private void loadData() {
    RetrofitManager.build()
        .create(UserService.class)
        .listOrder(map)
        .compose(RxScheduler.observeOnMainThread())
        .as(RxScheduler.bindLifecycle(this))
        .subscribe(new BaseObserver<OrderListBean>() {
          @Override
          public void onSuccess(OrderListBean model) {
            // For example, after two load-mores page is 3, so this response goes to the else
            // branch and is appended.
            if (page == 1) {
              beanList = model.getList();
              orderAdapter.setNewData(beanList);
              mSmartRefresh.finishRefresh();
            } else {
              if (model.getList().size() == 0) {
                mSmartRefresh.finishLoadMore();
              } else {
                mSmartRefresh.finishLoadMore();
                // the adapter holds beanList, so adding to it also fills beanList
                orderAdapter.addData(model.getList());
              }
            }
            // The empty view is only installed when the server reports a total of zero orders.
            if (model.getTotalCount() == 0) {
              setEmpty(orderAdapter);
            }
          }

          @Override
          public void onFail(int code, String msg) {
            toast(msg);
            // The spinner is stopped on failure too; a failed page is asked for again by the next
            // load-more.
            if (page == 1) {
              mSmartRefresh.finishRefresh();
            } else {
              // Rolls the counter back so the next onLoadMore increments to the same page again;
              // for example, page 2 fails, page becomes 1, and the next load-more puts 2 back into
              // the map.
              page--;
              mSmartRefresh.finishLoadMore();
            }
          }
        });
  }

  private void initRecyclerview() {
    mRvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
    mRvOrder.setHasFixedSize(false);
    // Starts with no data; the first successful page-1 response fills it.
    orderAdapter = new OrderListAdapter(null);
    mRvOrder.setAdapter(orderAdapter);
    orderAdapter.setOnItemClickListener(this);
    mSmartRefresh.setOnRefreshListener(this);
    mSmartRefresh.setOnLoadMoreListener(this);
  }

  @Override
  protected int getContentView() {
    return R.layout.fragment_order_list;
  }

  @Override
  public void initImmersionBar() {

  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Incremented before the request; onFail undoes it if the request fails.
    page++;
    map.put("page", page);
    loadData();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    map.put("page", page);
    loadData();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
    // Reads the id from the adapter's current data so the position matches the row on screen; the
    // detail screen receives it under the "order" key.
    intent.putExtra("order", orderAdapter.getData().get(position).getId());
    startActivity(intent);
  }

  /**
   * Builds a new empty view, inflated with no parent, each time it is called and hands it to the
   * given adapter.
   */
  private void setEmpty(BaseQuickAdapter homeAdapter) {
    View noData = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
    ImageView img = noData.findViewById(R.id.img);
    Glide.with(this).load(R.drawable.empty_order).into(img);
    TextView tv_text = noData.findViewById(R.id.tv_text);
    tv_text.setText("当前状态暂时无订单");
    homeAdapter.setEmptyView(noData);
  }

  /**
   * Delivered on the main thread because loadData's callback touches the views; any posted
   * OrderRefreshEvent reloads from page 1.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void orderRefreshEvent(OrderRefreshEvent orderRefreshEvent) {
    page = 1;
    map.put("page", page);
    loadData();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
    // whole lifetime.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
