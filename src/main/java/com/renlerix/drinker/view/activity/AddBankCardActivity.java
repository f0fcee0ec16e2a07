/*
 * Shows a three-field form for a bank card and sends it through UserService. Opened plainly, it
 * adds a new card; opened in update mode, it edits an existing card and shows a delete action in
 * the title bar. Add, update and delete are each subscribed with an observer from finishOn. Any
 * success therefore shows a message and closes the screen, while a failure shows the message
 * passed to onFail and leaves the form as it was.
 */
package com.renlerix.drinker.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BankCardBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.dialog.BaseDialog;
import com.renlerix.drinker.view.dialog.MessageDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加银行卡；extra isUpdate=true 时修改或删除 extra item 这张卡
 */
public class AddBankCardActivity extends BaseActivity {
    private EditText mEtBankName;
    private EditText mEtBankType;
    private EditText mEtBankNo;
    /**
     * Set only in update mode; its being null is what later tells submit to add rather than
     * update.
     */
    private BankCardBean.ListBean item;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initViews() {
        // The title view is looked up once and kept, because update mode replaces its text below.
        TextView title = findViewById(R.id.tv_amount);
        title.setText("添加银行卡");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mEtBankName = findViewById(R.id.et_bank_name);
        mEtBankType = findViewById(R.id.et_bank_type);
        mEtBankNo = findViewById(R.id.et_bank_no);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        // The right-hand title-bar text acts as the delete button and is hidden when adding.
        TextView delete = findViewById(R.id.tv_righttext);
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            item = (BankCardBean.ListBean) getIntent().getSerializableExtra("item");
            title.setText("修改银行卡");
            mEtBankName.setText(item.getBankName());
            mEtBankType.setText(item.getBank());
            mEtBankNo.setText(item.getBankNo());
            delete.setText("删除");
            delete.setOnClickListener(v -> delete());
        } else {
            delete.setVisibility(View.GONE);
        }
    }

    private void submit() {
        String bankName = mEtBankName.getText().toString().trim();
        String bank = mEtBankType.getText().toString().trim();
        String bankNo = mEtBankNo.getText().toString().trim();
        // The check runs after trimming, so a field holding only spaces counts as empty and
        // nothing is sent.
        if (bankName.isEmpty() || bank.isEmpty() || bankNo.isEmpty()) {
            toast("请填写完整信息");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("bankName", bankName);
        params.put("bank", bank);
        params.put("bankNo", bankNo);
        UserService service = RetrofitManager.build().create(UserService.class);
        if (item == null) {
            service.addBankCard(params).compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this)).subscribe(finishOn("添加成功"));
        } else {
            // Only an update carries the card id; an add sends just the three fields.
            params.put("id", item.getId());
            service.updateBank(params).compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this)).subscribe(finishOn("修改成功"));
        }
    }

    private void delete() {
        new MessageDialog.Builder(this)
                .setMessage("确认删除这张银行卡吗?")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The id is turned into a String by concatenation, e.g. 12 becomes "12".
                        RetrofitManager.build().create(UserService.class)
                                .delBank("" + item.getId())
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(AddBankCardActivity.this))
                                .subscribe(finishOn("删除成功"));
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Builds a fresh observer for each call, capturing the success text that is toasted before
     * finishing.
     */
    private BaseObserver<String> finishOn(String text) {
        return new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                toast(text);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                // The screen stays open with its input intact, so the user can correct it and
                // submit again.
                toast(msg);
            }
        };
    }
}
