/*
 * Shows a paged list of comments for one alcohol item, optionally narrowed to one bartender, with
 * both IDs read from the launching intent. initViews connects the RecyclerView to the adapter and
 * its load-more callback, then requests page 1. loadData builds the query map and calls the
 * comment service. On the main thread it either appends the results or rolls the page counter
 * back. The adapter's data list is the only store of loaded comments, and the empty view is
 * attached when the server reports a total of zero.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.Comment;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.view.adapter.AlcoholCommentsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：评论列表</p>
 */
public class CommentListActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvAmount;
    RecyclerView rlvList;
    /**
     * Query parameters reused by every request; each call overwrites the keys, and bartenderId,
     * once put, stays for all later pages.
     */
    private Map<String,Object> mMap = new HashMap<>();
    private AlcoholCommentsAdapter mAlcoholCommentsAdapter;
    private List<Comment> mComments;
    /**
     * Last page requested; advanced before each load-more and set back by one when that request
     * fails.
     */
    private int page = 1;
    private int alcoholId;
    private int bartenderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        tvAmount.setText("评论");
        alcoholId = getIntent().getIntExtra("alcoholId",0);
        bartenderId = getIntent().getIntExtra("bartenderId",0);
        // An ID of 0 means the extra was absent; returning here leaves the adapter and load-more
        // listener unset, so no request is made.
        if (alcoholId == 0){
            toast("ID值为0");
            return;
        }
        mComments = new ArrayList<>();
        mAlcoholCommentsAdapter = new AlcoholCommentsAdapter(mComments,2);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(mAlcoholCommentsAdapter);
        mAlcoholCommentsAdapter.bindToRecyclerView(rlvList);
        mAlcoholCommentsAdapter.disableLoadMoreIfNotFullPage();
        // Each load-more asks for the page after the last one requested.
        mAlcoholCommentsAdapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            loadData(page);
        }, rlvList);

        loadData(1);
    }

    /**
     * 获取评论列表,支持分页
     */
    private void loadData(int page) {
        // Keeping the field in step with the argument lets the first call with 1 start paging from
        // the beginning.
        this.page = page;
        mMap.put("alcoholId",alcoholId);
        if (bartenderId != 0){
            mMap.put("bartenderId",bartenderId);
        }
        mMap.put("page",page);
        // Page size is fixed at 15; the end of the list is found by comparing against the server's
        // total, not by a short page.
        mMap.put("pageSize",15);
        RetrofitManager.build()
                .create(AlcoholService.class)
                .comment_query(mMap)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<Comment>>()   {
                    @Override
                    public void onSuccess(BaseList<Comment> commentBaseList) {
                        mAlcoholCommentsAdapter.loadMoreComplete();
                        mAlcoholCommentsAdapter.addData(commentBaseList.getList());
                        // Example: with a total of 20, page 1 leaves 15 items (not the end) and
                        // page 2 leaves 20, which equals the total and stops further load-more; if
                        // the count never matches the total exactly, the footer stays active.
                        if (mAlcoholCommentsAdapter.getData().size() == commentBaseList.getTotalCount()) {
                            mAlcoholCommentsAdapter.loadMoreEnd();
                        }
                        // A zero total means nothing was added, so the placeholder replaces the
                        // empty list.
                        if (commentBaseList.getTotalCount() == 0){
                            setEmpty(mAlcoholCommentsAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // The failed page is asked for again by the next load-more.
                        CommentListActivity.this.page = page - 1;
                        mAlcoholCommentsAdapter.loadMoreFail();
                        toast(errorMsg);
                    }
                });
    }

    /**
     * Builds the no-comments placeholder from layout_empty, loading the empty_comment drawable
     * through Glide, and hands it to the adapter.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty,null);
        ImageView img = view.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_comment).into(img);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText("暂时无评价");
        adapter.setEmptyView(view);
    }

    /**
     * Back-button click target wired by CommentListActivity_ViewBinding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }
}
