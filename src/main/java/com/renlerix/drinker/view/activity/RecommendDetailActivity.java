package com.renlerix.drinker.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.bean.BalanceInvite;

import java.util.List;

public class RecommendDetailActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvAmount;
    RecyclerView rlvList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recommend_detail;
    }

    @Override
    protected void initViews() {

    }


    /**
     * The binding calls this no-arg method for the back button, so no view is passed in.
     */
    public void onViewClicked() {
    }


    /**
     * Rows use item_currency_detail. convert sets nothing, so each row shows the layout as
     * inflated.
     */
    private class RecommendAdapter extends BaseQuickAdapter<BalanceInvite, BaseViewHolder> {

        public RecommendAdapter(List<BalanceInvite> data) {
            super(R.layout.item_currency_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BalanceInvite item) {
        }
    }

}
