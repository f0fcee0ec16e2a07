/*
 * Lists the user's saved addresses in a RecyclerView and keeps the list in step with the server.
 * Each return to the screen runs load, which fetches the full list and replaces the adapter's data
 * instead of patching single rows. Set-default and delete calls also reload, on both success and
 * failure. Row buttons open EditAddressActivity for editing, mark a row as default, or ask before
 * deleting, and the add button opens that same activity empty.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.AddressAdapter;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 收货地址列表。被 startActivityForResult 打开时，点一行即选中：resultCode 1 + extra address。
 */
public class AddressCenterActivity extends BaseActivity {
    private AddressAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_address_center;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("收货地址");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Adding opens EditAddressActivity with no extras; the new address appears through the
        // onResume reload.
        findViewById(R.id.btn_submit).setOnClickListener(v -> startAcvityWithNoData(this, EditAddressActivity.class));
        RecyclerView rv = findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and rows first appear when load runs from onResume.
        mAdapter = new AddressAdapter(null);
        rv.setAdapter(mAdapter);
        // Handed to the adapter as its empty view, with its text set to the no-address message.
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        ((TextView) empty.findViewById(R.id.tv_text)).setText("暂无收货地址");
        mAdapter.setEmptyView(empty);
        // Only a caller waiting for a result gets the picked address back.
        if (getCallingActivity() != null) {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The selected row's object goes back as the extra; result code 1 equals
                // Activity.RESULT_FIRST_USER.
                setResult(1, new Intent().putExtra("address", mAdapter.getData().get(position)));
                finish();
            });
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The row is looked up by position at click time, in the data from the latest load.
            AddressListData.ListBean item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_address_edit:
                    // Only the edit case passes the row itself; the edits show when onResume
                    // reloads after returning.
                    startActivity(new Intent(this, EditAddressActivity.class).putExtra("isUpdate", true).putExtra("item", item));
                    break;
                case R.id.check_box:
                    // Marks this address as default, and the reload in change then brings back the
                    // server's new state.
                    change(RetrofitManager.build().create(UserService.class).setDefaultAddress(item.getId()));
                    break;
                case R.id.ll_address_delete:
                    // Deleting asks first: cancel does nothing, and confirm sends the delete
                    // through change.
                    new MessageDialog.Builder(this)
                            .setMessage("确认删除该地址吗?")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    change(RetrofitManager.build().create(UserService.class).deleteAddress(item.getId()));
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                }
                            })
                            .show();
                    break;
            }
        });
    }

    /**
     * Reloads on every return, after an address is added or edited.
     */
    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    /**
     * Asks for all addresses with an empty query map and swaps the whole list in on success. On
     * failure the old rows stay and a toast shows the message.
     */
    private void load() {
        RetrofitManager.build().create(UserService.class)
                .queryAddress(new HashMap<>())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<AddressListData>() {
                    @Override
                    public void onSuccess(AddressListData data) {
                        mAdapter.setNewData(data.getList());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Sends a set-default or delete call, then reloads the list.
     */
    private void change(Observable<BaseResponse<Object>> call) {
        call.compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        load();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                        // Failure also reloads, so the rows match the server even when the action
                        // was refused.
                        load();
                    }
                });
    }
}
