/*
 * Shows the user's collected entries of type 2 in a list with pull-to-refresh and load-more.
 * loadData sends the current page and type 2 to queryCollect. Page 1 replaces the list and mList,
 * later pages append, and a total of 0 shows an empty view. Refresh resets page to 1 and load-more
 * advances it. In a row, ll_content opens ShopBartenderActivity with the entry's aboutId, and
 * right cancels that collection and removes the row.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.CollectBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.activity.ShopBartenderActivity;
import com.renlerix.drinker.view.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionBartenderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    private CollectionAdapter mCollectionAdapter;
    /**
     * Replaced by each page-1 reply; the cancel branch reads an entry's aboutId from it by row
     * position.
     */
    private List<CollectBean.ListBean> mList = new ArrayList<>();

    /**
     * Page of the request in flight or last loaded. Refresh resets it, load-more raises it, and a
     * failed load-more lowers it again.
     */
    int page = 1;

    /**
     * Reused for every request; page and type are rewritten each time.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_collection_bartender;
    }

    @Override
    protected void initViews() {
        initRecyclerview();
        loadData();
    }

    @Override
    public void initImmersionBar() {

    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvOrder.setLayoutManager(manager);
        mRvOrder.setHasFixedSize(true);
        // The 2 matches the type that queryCollect and cancelByType are sent here.
        mCollectionAdapter = new CollectionAdapter(null, 2);
        mRvOrder.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnItemChildClickListener(this);
        // The fragment itself handles pull-to-refresh and load-more.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

        mCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_content:
                        Intent intent = new Intent(getActivity(), ShopBartenderActivity.class);
                        // Passes the row's aboutId to the next screen as bartender_id.
                        intent.putExtra("bartender_id", mCollectionAdapter.getData().get(position).getAboutId());
                        startActivity(intent);
                        break;
                    case R.id.right:
                        // Cancels the collection by aboutId with type 2. On success the entry at
                        // that position is removed from the list.
                        RetrofitManager.build().create(UserService.class)
                                .cancelByType(mList.get(position).getAboutId(), 2)
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(getActivity()))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        // On success shows a toast and removes the row at the
                                        // position captured when it was clicked.
                                        ToastUtils.showShort("删除成功");
                                        mCollectionAdapter.remove(position);
                                    }

                                    @Override
                                    public void onFail(int code, String message) {
                                        ToastUtils.showShort(message);
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Raises the page before loading, e.g. from 1 to 2; onFail lowers it back if that page fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
    }

    /**
     * Both callbacks read the field page when the reply arrives, so the refresh-or-append branch
     * follows the page value at that moment.
     */
    private void loadData() {
        map.put("page", page);
        map.put("type", 2);
        RetrofitManager.build()
                .create(UserService.class)
                .queryCollect(map)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CollectBean>() {
                    @Override
                    public void onSuccess(CollectBean collectBean) {
                        // Page 1 ends the refresh indicator and replaces both mList and the
                        // adapter data.
                        if (page == 1) {
                            mSmartRefresh.finishRefresh();
                            mList = collectBean.getList();
                            mCollectionAdapter.setNewData(collectBean.getList());
                        } else {
                            mSmartRefresh.finishLoadMore();
                            // the adapter holds mList, so adding to it also fills mList
                            mCollectionAdapter.addData(collectBean.getList());
                        }
                        // A total of 0 installs the empty view.
                        if (collectBean.getTotalCount() == 0) {
                            setEmpty(mCollectionAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtils.showShort(message);
                        // Failure also stops the matching indicator, so the layout does not stay
                        // in its refreshing or loading state. A failed page is asked for again by
                        // the next load-more.
                        if (page == 1) {
                            // A failed refresh keeps page at 1.
                            mSmartRefresh.finishRefresh();
                        } else {
                            // E.g. page 3 fails: page drops to 2, so the next load-more asks for 3
                            // again.
                            page--;
                            mSmartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Inflates a fresh empty layout with an image and a no-collection text and gives it to the
     * adapter.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(img);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无收藏");
        adapter.setEmptyView(emptyView);
    }
}
