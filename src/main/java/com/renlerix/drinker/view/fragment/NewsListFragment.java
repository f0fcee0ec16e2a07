/*
 * Lists the news of one type in pages of 20 and asks for the next page when the list reaches its
 * end. newInstance stores the type id as an argument. initViews sets the tap handler and requests
 * page 1, and onViewCreated attaches the adapter and the load-more trigger to the RecyclerView.
 * Every request goes through load, which records the page it asks for.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.News;
import com.renlerix.drinker.net.service.NewsService;
import com.renlerix.drinker.view.activity.NewsDetailActivity;

/**
 * The news of one type (argument "typeId"), paged; a tap opens NewsDetailActivity with "newsId".
 */
public class NewsListFragment extends BaseFragment {
    private final NewsAdapter mAdapter = new NewsAdapter();
    /**
     * Page most recently requested; a load-more asks for this page plus one.
     */
    private int page = 1;

    public static NewsListFragment newInstance(int typeId) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initViews() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                .putExtra("newsId", mAdapter.getData().get(position).getId())));
        // This runs before the adapter is attached. The reply fills mAdapter either way, and the
        // list shows it once onViewCreated attaches it.
        load(1);
    }

    // BaseFragment runs initViews before the view is returned, so the list is attached here.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) view).setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> load(page + 1), (RecyclerView) view);
    }

    private void load(int page) {
        this.page = page;
        // getArguments() is null unless the fragment came from newInstance, so this call throws
        // for a bare instance.
        RetrofitManager.build().create(NewsService.class).news_query(getArguments().getInt("typeId"), page, 20)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<News>>() {
                    @Override
                    public void onSuccess(BaseList<News> data) {
                        // This is load's parameter, not the field, so each reply is handled by the
                        // page it asked for even if a later load has started.
                        if (page == 1) {
                            mAdapter.setNewData(data.getList());
                        } else {
                            mAdapter.addData(data.getList());
                        }
                        // Paging ends once the rows held reach the server's total. With a total of
                        // 45, page 3 brings the count to 45 and loadMoreEnd stops further
                        // requests.
                        if (mAdapter.getData().size() >= data.getTotalCount()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }

    private static class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
        NewsAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, News item) {
            // Rows use the platform's two-line item, with the title on the first line and the
            // author on the second.
            helper.setText(android.R.id.text1, item.getTitle()).setText(android.R.id.text2, item.getAuthor());
        }
    }
}
