/*
 * Shows the bartender's promotions in a list and lets the user open, add, edit or delete them.
 * initViews sets the title, status bar and adapter, attaches the click handlers and calls getdata,
 * which fetches the list over Retrofit and hands it to the adapter. Edit and row taps open
 * PromotionDetailActivity with the promotion's id, while the add button opens it with no id.
 * Delete asks for confirmation and calls del, which removes the row only after the server reports
 * success. The activity stays registered on the default EventBus for its whole life, so any posted
 * RefershData event reloads the list.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.renlerix.drinker.net.bean.Promotion;
import com.renlerix.drinker.net.bean.RefershData;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionSettingActivity extends BaseActivity {
    /**
     * ivBack, tvAmount and rlvList are assigned by PromotionSettingActivity_ViewBinding when
     * ButterKnife.bind runs.
     */
    ImageView ivBack;
    TextView tvAmount;
    RecyclerView rlvList;
    /**
     * Created in initViews with no data; getdata replaces its contents and del removes single
     * rows, so a row position is also an index into getData().
     */
    private PromotionAdapter mPromotionAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; without it refresh would never receive
        // RefershData events, and without the unregister the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().register(this);
        // Besides the view fields, this wires the iv_back and btn_add clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        tvAmount.setText("促销设置");

        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        // Starts with null data; rows appear only when getdata succeeds.
        mPromotionAdapter = new PromotionAdapter(null);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(mPromotionAdapter);

        // Child clicks come only from tv_edit and tv_delete, the two ids that convert registers
        // with addOnClickListener; any other id falls through the switch and does nothing.
        mPromotionAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.tv_edit: {
                    Intent intent = new Intent(this, PromotionDetailActivity.class);
                    // The id is read from the adapter's data at click time, so the position must
                    // still match the list on screen.
                    intent.putExtra("id", mPromotionAdapter.getData().get(position).getId());
                    startActivity(intent);
                    break;
                }
                case R.id.tv_delete: {
                    new MessageDialog.Builder(this)
                            .setMessage("确认删除该促销吗?")
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The position captured at click time is passed on, and del
                                    // reads the id from the adapter again when it builds the
                                    // request.
                                    del(position);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                    break;
                }
            }
        });
        // Tapping elsewhere on a row does the same as tv_edit.
        mPromotionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, PromotionDetailActivity.class);
            intent.putExtra("id", mPromotionAdapter.getData().get(position).getId());
            startActivity(intent);
        });

        // Loads the list once during setup; later reloads come from refresh.
        getdata();
    }

    private void getdata() {
        RetrofitManager
                .build()
                .create(BartenderService.class)
                .bartender_promotion_query()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BaseList<Promotion>>() {
                    @Override
                    public void onSuccess(BaseList<Promotion> promotionBaseList) {
                        // setNewData replaces the whole list, so a reload after a RefershData
                        // event does not duplicate rows.
                        mPromotionAdapter.setNewData(promotionBaseList.getList());
                        // The placeholder is installed only when the server reports a total of
                        // zero; for example, totalCount 0 with an empty list shows the empty
                        // layout.
                        if (promotionBaseList.getTotalCount() == 0) {
                            setEmpty(mPromotionAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the adapter keeps its previous rows, and only a toast shows
                        // the message.
                        toast(msg);
                    }
                });
    }

    private void setEmpty(BaseQuickAdapter adapter) {
        // Inflated with a null parent, so every call builds a fresh view for the adapter.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ImageView emptyImage = view.findViewById(R.id.img);
        Glide.with(this).load(R.drawable.empty_collection).into(emptyImage);
        TextView tvText = view.findViewById(R.id.tv_text);
        tvText.setText("暂时无数据");
        adapter.setEmptyView(view);
    }

    /**
     * Deletes the promotion at adapter position pos on the server. On success the same position is
     * removed from the adapter; on failure the row stays and the message is toasted.
     */
    final void del(int pos) {
        RetrofitManager
                .build()
                .create(BartenderService.class)
                .promotion_del(mPromotionAdapter.getData().get(pos).getId())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // remove drops the row and notifies the RecyclerView, so no full reload is
                        // needed.
                        mPromotionAdapter.remove(pos);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_promotion_setting;
    }


    /**
     * Reached through the binding for the back arrow and the add button. The add button starts
     * PromotionDetailActivity without an id extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_add:
                startActivity(new Intent(this, PromotionDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefershData event) {
        getdata();
    }

    /**
     * Binds each Promotion to item_promotion_list: the title, the image, a status badge and the
     * edit and delete buttons.
     */
    private class PromotionAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

        public PromotionAdapter(List<Promotion> list) {
            super(R.layout.item_promotion_list, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, Promotion item) {
            helper.setText(R.id.tv_title, item.getTitle());
            GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
            // Status 1, 2 and 3 each set their own badge text and background; any other value
            // leaves tv_status as the recycled view last had it.
            switch (item.getStatus()) {
                case 1:
                    helper.setText(R.id.tv_status, "审核中");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.ic_reviewing);
                    break;
                case 2:
                    helper.setText(R.id.tv_status, "展示中");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.ic_review_show);
                    break;
                case 3:
                    helper.setText(R.id.tv_status, "未通过");
                    helper.setBackgroundRes(R.id.tv_status, R.drawable.ic_review_unpass);
                    break;
            }
            // Registering these child ids is what makes the setOnItemChildClickListener handler in
            // initViews fire for the two buttons.
            helper.addOnClickListener(R.id.tv_edit)
                    .addOnClickListener(R.id.tv_delete);
        }
    }
}
