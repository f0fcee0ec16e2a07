/*
 * Shows a paged list of refund records from OrderService.order_refund_query, 15 per page. Each row
 * shows the refund number, status and amount, plus a nested list of its goods. loadData(page)
 * records the requested page in the field before the request, then replaces the list on page 1 and
 * appends on later pages. Pull-to-refresh asks for page 1 and load-more asks for the next page.
 * The fragment binds its own views in onCreateView and unbinds them in onDestroyView.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.RefundDetail;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.view.activity.RefundDetailActivity;
import com.renlerix.drinker.view.adapter.OrderConfirmAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RefundListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private RefundAdapter mRefundAdapter;
    /**
     * Last requested page; loadData sets it and onFail lowers it when a later page fails.
     */
    private int page = 1;

    public static RefundListFragment newInstance() {
        return new RefundListFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void initViews() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefundAdapter = new RefundAdapter(null);
        rvOrder.setAdapter(mRefundAdapter);
        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);
        // Tapping a row opens RefundDetailActivity with the record's id under the "orderId" key.
        mRefundAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), RefundDetailActivity.class);
            intent.putExtra("orderId", mRefundAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        loadData(1);
    }

    private void loadData(int page) {
        // The parameter shadows the field, so the field is set here and the callbacks below read
        // the parameter captured at call time.
        this.page = page;
        RetrofitManager.build()
                .create(OrderService.class)
                .order_refund_query(null, page, 15, false)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<RefundDetail>>() {
                    @Override
                    public void onSuccess(BaseList<RefundDetail> model) {
                        // Both spinners are stopped because this callback cannot tell whether a
                        // refresh or a load-more started the request.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // Uses the captured parameter, so the replace-or-append choice belongs to
                        // this request even if another request has since changed the field.
                        if (page == 1) {
                            mRefundAdapter.setNewData(model.getList());
                        } else {
                            mRefundAdapter.addData(model.getList());
                        }
                        // For example, with a total of 32, page 3 brings the adapter to 15 + 15 +
                        // 2 = 32 items, so further load-more is turned off.
                        if (mRefundAdapter.getData().size() == model.getTotalCount()) {
                            smartRefresh.setNoMoreData(true);
                        }
                        // The empty view is installed only when the server reports zero records.
                        if (model.getTotalCount() == 0) {
                            setEmpty(mRefundAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        // Both spinners are stopped on failure too; a failed later page is asked
                        // for again by the next load-more.
                        smartRefresh.finishLoadMore();
                        smartRefresh.finishRefresh();
                        // A failure on page 1 leaves the field at 1; a failure on page 3 sets it
                        // to 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            RefundListFragment.this.page = page - 1;
                        }
                    }
                });
    }

    private void setEmpty(BaseQuickAdapter homeAdapter) {
        View noData = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView img = noData.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_order).into(img);
        TextView tv_text = noData.findViewById(R.id.tv_text);
        tv_text.setText("当前状态暂时无订单");
        homeAdapter.setEmptyView(noData);
    }

    /**
     * Binds one refund record per row using the item_refund_list layout.
     */
    private class RefundAdapter extends BaseQuickAdapter<RefundDetail, BaseViewHolder> {

        public RefundAdapter(List<RefundDetail> data) {
            super(R.layout.item_refund_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundDetail item) {
            helper.setText(R.id.tv_refundNo, "订单号：" + item.getRefundNo());
            helper.setText(R.id.tv_statusStr, item.getStatusStr());
            helper.setText(R.id.tv_refundAmount, "退款：" + item.getRefundAmount());
            RecyclerView rv_goods = helper.getView(R.id.rv_goods);
            // A fresh layout manager and OrderConfirmAdapter are made on every bind, so a recycled
            // row always shows the goods of the record it now holds.
            rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
            OrderConfirmAdapter orderConfirmAdapter = new OrderConfirmAdapter(item.getRefundAlcohols());
            rv_goods.setAdapter(orderConfirmAdapter);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Increments the field, and loadData stores the same value again before the request.
        page++;
        loadData(page);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes the response replace the whole list.
        loadData(1);
    }

    /**
     * Opens RefundDetailActivity with the tapped record's id under "orderId".
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), RefundDetailActivity.class);
        intent.putExtra("orderId", mRefundAdapter.getData().get(position).getId());
        startActivity(intent);
    }

    /**
     * Holds the binding made in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class, so they are set before the view
        // is handed back.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base class has torn down the view; calling it a second
        // time would throw.
        unbinder.unbind();
    }

}
