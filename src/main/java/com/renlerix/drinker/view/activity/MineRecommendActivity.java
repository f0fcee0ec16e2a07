/*
 * Shows the user's inviter code and invite count, a WeChat share button, and a paged list of
 * invited fans. initViews starts two requests together: one for the inviter info and one for the
 * first page of fans. loadFans records the page it asks for in the page field, and load-more asks
 * for that value plus one. Page 1 replaces the list and later pages are appended.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.Fans;
import com.renlerix.drinker.net.bean.InviterInfo;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.ShareUtils;

/**
 * 邀请好友: my inviter code, a share button and the fans I invited.
 */
public class MineRecommendActivity extends BaseActivity {
    private final FansAdapter mFansAdapter = new FansAdapter();
    /**
     * Last page requested. It is set before the request is sent, not when the request succeeds.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_recommend;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("邀请好友");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The right-hand title text opens RecommendDetailActivity.
        findViewById(R.id.tv_righttext).setOnClickListener(v -> startActivity(new Intent(this, RecommendDetailActivity.class)));
        findViewById(R.id.btn_share).setOnClickListener(v -> ShareUtils.shareWechat(this, "邀请你一起来选购美酒", null));
        RecyclerView rlvFans = findViewById(R.id.rlv_fans);
        rlvFans.setAdapter(mFansAdapter);
        // Reads the page field when triggered, so each load-more asks for one past the last
        // requested page.
        mFansAdapter.setOnLoadMoreListener(() -> loadFans(page + 1), rlvFans);
        RetrofitManager.build().create(UserService.class).user_inviter_info()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<InviterInfo>() {
                    @Override
                    public void onSuccess(InviterInfo info) {
                        ((TextView) findViewById(R.id.tv_invite)).setText("我的邀请码：" + info.getInviterCode() + "\n已邀请" + info.getInviterCount() + "人");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
        loadFans(1);
    }

    private void loadFans(int page) {
        this.page = page;
        RetrofitManager.build().create(UserService.class).user_fans(page, 20)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<Fans>>() {
                    @Override
                    public void onSuccess(BaseList<Fans> data) {
                        // This page is the method parameter, not the field, so a later call cannot
                        // change which branch runs.
                        if (page == 1) {
                            mFansAdapter.setNewData(data.getList());
                        } else {
                            mFansAdapter.addData(data.getList());
                        }
                        // With 30 fans, page 1 holds 20 of 30 and loading stays open; page 2
                        // brings the list to 30 and ends it.
                        if (mFansAdapter.getData().size() >= data.getTotalCount()) {
                            mFansAdapter.loadMoreEnd();
                        } else {
                            mFansAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // The error is only shown as a toast, and the list keeps what it already
                        // has.
                        toast(message);
                    }
                });
    }

    /**
     * Static, so it holds no reference to the activity. mContext comes from BaseQuickAdapter.
     */
    private static class FansAdapter extends BaseQuickAdapter<Fans, BaseViewHolder> {
        FansAdapter() {
            super(R.layout.item_fans);
        }

        @Override
        protected void convert(BaseViewHolder helper, Fans item) {
            GlideImgLoader.loadImageAndDefault(mContext, item.getPortraitUri(), helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_nickname, item.getNickname()).setText(R.id.tv_createTime, item.getCreateTime());
        }
    }
}
