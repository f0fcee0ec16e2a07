/*
 * Lists the user's bank cards, and either returns a tapped card to the caller or opens it for
 * editing, depending on the isSelect extra. The list is fetched again in every onResume, so cards
 * added or changed in AddBankCardActivity show up on return. listBeans is replaced by each
 * response, and the click handlers index into it by position. The click behaviour is fixed once in
 * initRecyclerview, based on isSelect read in initViews just before.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BankCardBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.BankListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity {

    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    RecyclerView cardRv;
    Button mBtnSubmit;
    private BankListAdapter adapter;
    /**
     * Cards behind the adapter; starts empty and is swapped for the server list on each successful
     * load, so positions always match the rows on screen.
     */
    List<BankCardBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_bank_list;
    }

    /**
     * True when the screen was opened to choose a card; it must be read from the intent before
     * initRecyclerview picks a click listener.
     */
    boolean isSelect = false;

    @Override
    protected void initViews() {
        mTvTitle.setText("银行卡列表");
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        initRecyclerview();
    }

    private void initRecyclerview() {
        /*recycleview设置*/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cardRv.setLayoutManager(layoutManager);
        cardRv.setHasFixedSize(true);
        // The adapter starts empty and gets its rows in onResume.
        adapter = new BankListAdapter(null);
        cardRv.setAdapter(adapter);
        // In selection mode, a tap returns the card with result code 2; otherwise the tap opens
        // AddBankCardActivity with isUpdate set and the same card.
        if (isSelect) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent();
                    // The card goes into the intent as an extra, which needs BankCardBean.ListBean
                    // to be Serializable or Parcelable.
                    intent.putExtra("item", listBeans.get(position));
                    setResult(2, intent);
                    finish();
                }
            });
        } else {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(BankListActivity.this, AddBankCardActivity.class);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("item", listBeans.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Loading here instead of in initViews refreshes the list every time the screen comes back
        // to the foreground.
        super.onResume();
        RetrofitManager.build().create(UserService.class)
                .getBankCard()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BankCardBean>() {
                    @Override
                    public void onSuccess(BankCardBean model) {
                        // Replacing listBeans together with the adapter data keeps click positions
                        // pointing at the matching card.
                        listBeans = model.getList();
                        adapter.setNewData(listBeans);
                        // When zero cards are reported, the empty view is installed and shows in
                        // place of the empty list.
                        if (model.getTotalCount() == 0) {
                            setEmpty(adapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // A failed load shows the server message and leaves the previous list in
                        // place.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Builds the empty-state view with a card image and a caption, and hands it to the adapter.
     */
    private void setEmpty(BaseQuickAdapter mAdapter) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView img = emptyView.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_card).into(img);
        TextView tvText = emptyView.findViewById(R.id.tv_text);
        tvText.setText("暂时无银行卡");
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Back closes the screen; the submit button opens AddBankCardActivity through
     * startAcvityWithNoData.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                startAcvityWithNoData(this, AddBankCardActivity.class);
                break;
        }
    }
}
