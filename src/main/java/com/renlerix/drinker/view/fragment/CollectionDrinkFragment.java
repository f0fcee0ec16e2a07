/*
 * Shows a paged list of the user's collected drinks, with pull-to-refresh, load-more, a delete
 * button on each row and a row tap that opens the drink's detail screen. The fragment is both the
 * refresh and the load-more listener of its SmartRefreshLayout. Each event adjusts the shared page
 * counter and calls loadData, which sends page and type 1 to queryCollect and then either replaces
 * or appends the adapter data. mList and the adapter's data are kept as the same list object, so
 * positions reported by the adapter index straight into mList. The two view fields must be bound
 * before initViews runs, because initRecyclerview uses them at once.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.view.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionDrinkFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    RecyclerView mRvOrder;
    SmartRefreshLayout mSmartRefresh;
    private CollectionAdapter mCollectionAdapter;

    /**
     * This list is handed to the adapter through setNewData and is swapped for each first-page
     * result, so it always names the list the adapter shows. Deletes read their row from it by
     * adapter position.
     */
    private List<CollectBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the one-based page of the last request. Refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Request parameters reused across calls. loadData overwrites both keys every time, so nothing
     * from an earlier request lingers.
     */
    private Map<String, Object> map = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_collection_drink;
    }

    @Override
    protected void initViews() {
        // The adapter has to exist before loadData runs, because the loadData callbacks write into
        // it.
        initRecyclerview();
        loadData();
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRvOrder.setLayoutManager(manager);
        mRvOrder.setHasFixedSize(true);
        mCollectionAdapter = new CollectionAdapter(null, 1);
        mRvOrder.setAdapter(mCollectionAdapter);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);
        // The adapter gets mList itself rather than a copy. That keeps position-based lookups in
        // mList in step with the rows on screen.
        mCollectionAdapter.setNewData(mList);
        mCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right:
                        // Delete button: asks the server to drop the collection entry for this
                        // row's aboutId with type 1, the same type the list query uses. The row is
                        // removed locally only after the server reports success, and the call is
                        // tied to the host activity's lifecycle rather than to this fragment's.
                        RetrofitManager.build().create(UserService.class).cancelByType(mList.get(position).getAboutId(), 1)
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(CollectionDrinkFragment.this.getActivity()))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        ToastUtils.showShort("删除成功");
                                        // Removes the row at the position captured when it was
                                        // clicked. Because the adapter and mList share one list,
                                        // the entry also leaves mList.
                                        mCollectionAdapter.remove(position);
                                    }

                                    @Override
                                    public void onFail(int code, String message) {
                                        ToastUtils.showShort(message);
                                    }
                                });
                        break;
                    case R.id.ll_content:
                        // Row body: opens the detail screen, passing the row's aboutId as
                        // "alcoholId".
                        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                        intent.putExtra("alcoholId", mCollectionAdapter.getData().get(position).getAboutId());
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after page 1 has loaded, a pull-up makes page 2 and requests it. If that
        // request fails, onFail sets page back to 1, so the next pull-up asks for page 2 again.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts from the first page, and the success handler then replaces the
        // whole list instead of appending to it.
        page = 1;
        loadData();
    }

    private void loadData() {
        map.put("page", page);
        map.put("type", 1);
        RetrofitManager.build().create(UserService.class).queryCollect(map)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CollectBean>() {
                    @Override
                    public void onSuccess(CollectBean bean) {
                        // The page number decides between replacing and appending. The first page
                        // points both mList and the adapter at the new list, and later pages are
                        // appended to it.
                        if (page == 1) {
                            mSmartRefresh.finishRefresh();
                            mList = bean.getList();
                            mCollectionAdapter.setNewData(bean.getList());
                        } else {
                            mSmartRefresh.finishLoadMore();
                            // the adapter holds mList, so adding to it also fills mList
                            mCollectionAdapter.addData(bean.getList());
                        }
                        // A total of zero installs the placeholder view, which the adapter shows
                        // only while it has no rows.
                        if (bean.getTotalCount() == 0) {
                            setEmpty(mCollectionAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        ToastUtils.showShort(message);
                        // The spinner matching the request kind is stopped on failure too;
                        // otherwise the layout would stay in its loading state. A failed page is
                        // asked for again by the next load-more.
                        if (page == 1) {
                            mSmartRefresh.finishRefresh();
                        } else {
                            page--;
                            mSmartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Builds the placeholder for an empty collection. It inflates the shared empty layout, loads
     * the collection picture into its image with Glide, sets the "no collections yet" text and
     * hands the view to the adapter as its empty view.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this)
                .load(R.drawable.empty_collection)
                .into(imageView);
        ((TextView) view.findViewById(R.id.tv_text)).setText("暂时无收藏");
        adapter.setEmptyView(view);
    }
}
