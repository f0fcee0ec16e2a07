/*
 * Shows the top-level list of message categories from UserService.getMsgNotify in a
 * MsgNotifyAdapter. Tapping a category opens MsgNotify2Activity with that category's id and name.
 * The back icon finishes the screen.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.MsgNotify;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.MsgNotifyAdapter;

import java.util.List;

public class MsgNotifyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    MsgNotifyAdapter adapter;

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        // Fixed title text, unlike the second-level screen, which takes its title from an extra.
        mTvAmount.setText("消息通知");

        adapter = new MsgNotifyAdapter();
        rvMsg.setAdapter(adapter);

        // The response arrives on the main thread tied to this activity's lifecycle, and success
        // replaces the adapter list. Failures are ignored, so the list stays empty after a failed
        // first load.
        RetrofitManager.build().create(UserService.class).getMsgNotify()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<List<MsgNotify>>() {
                    @Override
                    public void onSuccess(List<MsgNotify> bean) {
                        adapter.setNewData(bean);
                    }

                    @Override
                    public void onFail(int failCode, String failMsg) {

                    }
                });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keys "id" and "name" must match what MsgNotify2Activity reads in its
                // initViews, or it falls back to category 0 and no title.
                Intent intent = new Intent(MsgNotifyActivity.this, MsgNotify2Activity.class);
                intent.putExtra("id",((MsgNotify)adapter.getData().get(position)).getId());
                intent.putExtra("name",((MsgNotify)adapter.getData().get(position)).getName());
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_notify;
    }

    /**
     * Tapping the back icon finishes the activity; other ids fall to the empty default.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
