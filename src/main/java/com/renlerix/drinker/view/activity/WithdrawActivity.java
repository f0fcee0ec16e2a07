/*
 * A withdrawal form: it shows the balance passed in the intent, lets the user choose a bank card
 * (type 1) or WeChat with a real name (type 2), and submits the request through goDeposit. The
 * radio group switches which input is visible and sets type, and type then decides which field
 * apply checks and sends. The card comes back from BankListActivity through onActivityResult. A
 * successful submission closes the screen.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BankCardBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {
    ImageView mIvBack;
    LinearLayout mLlBack;
    TextView mTvTitle;
    TextView mTvRighttext;
    ImageView mIvRightimg;
    RelativeLayout mRlActionbar;
    TextView mTvSelectCard;
    EditText mEtAmount;
    TextView mTvAllWithdraw;
    Button mBtnSubmit;
    RadioButton rbBank;
    RadioButton rbPayWechat;
    RadioGroup rbCashOut;
    TextView mTvAmount;
    EditText etRealName;
    TextView tvRealHint;

    /**
     * Balance from the "money" extra, defaulting to 0.0. It is shown in the header and copied into
     * the amount field by "withdraw all".
     */
    double money;
    /**
     * Stays null until a card is picked. apply refuses a bank withdrawal while it is null.
     */
    BankCardBean.ListBean card;
    /**
     * 1 means bank card and 2 means WeChat. It starts on the bank path until the radio group
     * changes it.
     */
    private int type = 1;

    @Override
    protected void initViews() {
        mTvTitle.setText("提现");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        money = getIntent().getDoubleExtra("money", 0.00);
        mTvRighttext.setText("提现记录");
        mTvRighttext.setOnClickListener(v -> startActivity(new Intent(this, CashOutListActivity.class)));
        // The double is appended as Java prints it, e.g. 100 shows as "100.0" and 12.5 as "12.5".
        mTvAmount.setText("可提现金额：￥" + money);
        // Any checked ID other than the two handled here leaves the visible inputs and type
        // unchanged.
        rbCashOut.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_bank:
                    etRealName.setVisibility(View.GONE);
                    tvRealHint.setVisibility(View.GONE);
                    mTvSelectCard.setVisibility(View.VISIBLE);
                    type = 1;
                    break;
                case R.id.rb_pay_wechat:
                    etRealName.setVisibility(View.VISIBLE);
                    tvRealHint.setVisibility(View.VISIBLE);
                    mTvSelectCard.setVisibility(View.GONE);
                    type = 2;
                    break;
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The select-card case opens BankListActivity in selection mode with request code 1. The pick
     * arrives in onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_card:
                Intent intent = new Intent(this, BankListActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_all_withdraw:
                // Copies the full balance into the amount field as text, e.g. 88.0 becomes "88.0",
                // which apply can parse.
                mEtAmount.setText(money + "");
                break;
            case R.id.btn_submit:
                // When CommonUtils reports a fast repeat click, the submission is skipped so the
                // same request is not sent twice.
                if (CommonUtils.isFastDoubleClick()) return;
                apply();
                break;
            default:break;
        }
    }

    private void apply() {
        // Short-circuit evaluation skips parsing text without a digit, such as "" or ".". Those
        // and zero amounts are all rejected.
        if (!mEtAmount.getText().toString().matches(".*\\d.*") || Double.parseDouble(mEtAmount.getText().toString()) == 0) {
            ToastUtils.showShort("提现金额应大于0");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The amount is sent as the raw text the user entered, not the parsed number.
        params.put("amount", mEtAmount.getText().toString());
        if (type == 1) {
            if (card == null) {
                toast("请选择提现银行卡");
                return;
            }
            params.put("bankId", card.getId());
        } else {
            // An empty real name stops submission with a prompt asking for the WeChat-verified
            // name.
            if ("".equals(etRealName.getText().toString())) {
                toast("请在此输入微信认证的真实姓名");
                return;
            }
            params.put("realName", etRealName.getText().toString());
        }
        RetrofitManager.build()
                .create(UserService.class)
                .goDeposit(params)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showShort("申请成功");
                        // Closing the screen after success returns the user to the previous
                        // screen.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // On failure the form stays as it is, so the user can correct the input
                        // and submit again.
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 2 && data != null && data.hasExtra("item")) {
            card = (BankCardBean.ListBean) data.getSerializableExtra("item");
            mTvSelectCard.setText(card.getBankName() + card.getBankNo());
        }
    }
}
