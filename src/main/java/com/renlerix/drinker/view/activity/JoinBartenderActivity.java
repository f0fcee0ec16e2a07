/*
 * Shows the introductory screen for applying as a bartender. It sets the title and status bar,
 * then fetches a server image parameter under the key "bartender.img" and loads its value into
 * ivImg with Glide. The join button opens JoinDetailActivity. The request is observed on the main
 * thread and bound to this activity's lifecycle through RxScheduler, so its callbacks can touch
 * the views directly.
 */
package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.ImageBg;
import com.renlerix.drinker.net.service.OtherService;

public class JoinBartenderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.btn_join)
    Button mBtnJoin;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views; until
        // this call the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_join_bartender;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("成为酒保");
        // Makes the action bar act as the title bar under the status bar and switches status bar
        // icons to dark so they stay visible on a light header.
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        // The key "bartender.img" selects which stored parameter the server returns, and Glide
        // treats its paramValue as the image source. On failure the server message is toasted and
        // ivImg keeps whatever the layout gave it.
        RetrofitManager.build().create(OtherService.class)
                .get_img("bartender.img")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<ImageBg>() {
                    @Override
                    public void onSuccess(ImageBg bg) {
                        Glide.with(JoinBartenderActivity.this).load(bg.getParamValue()).into(ivImg);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });

    }

    @OnClick({R.id.btn_join, R.id.iv_back})
    public void onViewClicked(View view) {
        // Both ids route to this one method: btn_join opens the detail form without passing any
        // extras, and iv_back closes this screen.
        switch (view.getId()) {
            case R.id.btn_join:
                startAcvityWithNoData(this, JoinDetailActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
