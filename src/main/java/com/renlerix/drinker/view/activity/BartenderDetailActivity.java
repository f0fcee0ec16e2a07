/*
 * Fills a bartender shop page from a BartenderDetail passed in the intent, with no network
 * request. It shows the header image, the name, and one multi-line info block holding score,
 * sales, delivery hours, address, phone and notice.
 */
package com.renlerix.drinker.view.activity;

import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.BartenderDetail;

/**
 * Shows the shop info of the BartenderDetail handed in as extra "bartender".
 */
public class BartenderDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_bartender_detail;
    }

    @Override
    protected void initViews() {
        // Pads the rl_actionbar bar below the status bar and switches the status icons to dark, to
        // suit a light title bar.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        ((TextView) findViewById(R.id.tv_amount)).setText("酒保详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The extra is required, because every line below reads from it as soon as it is cast.
        BartenderDetail bartender = (BartenderDetail) getIntent().getSerializableExtra("bartender");
        GlideImgLoader.loadImageAndDefault(this, bartender.getImgUrl(), findViewById(R.id.iv_img));
        ((TextView) findViewById(R.id.tv_name)).setText(bartender.getName());
        ((TextView) findViewById(R.id.tv_info)).setText("评分：" + bartender.getScore() + "    销量：" + bartender.getSaleTotal()
                + "\n配送时间：" + bartender.getBeginTime() + "-" + bartender.getEndTime()
                + "\n地址：" + bartender.getRegion() + " " + bartender.getLocation()
                + "\n电话：" + bartender.getMobile()
                + "\n公告：" + bartender.getNotice());
    }
}
