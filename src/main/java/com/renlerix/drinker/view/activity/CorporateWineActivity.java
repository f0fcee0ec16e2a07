/*
 * Collects a corporate alcohol request (company, contact, phone, region, street address and
 * requirement) and posts it to the alcohol service. The region comes from AddressSelectActivity
 * through onActivityResult, which fills tvAddress. submit checks the fields in screen order and
 * stops at the first empty one with a prompt. Otherwise it builds a CompanyWineBody and sends it
 * behind a loading indicator, and the screen closes shortly after a successful reply.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.body.CompanyWineBody;
import com.renlerix.drinker.net.service.AlcoholService;

/**
 * <p>描述：企业用酒</p>
 */
public class CorporateWineActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvAmount;
    TextView tvAddress;
    EditText edtCompany;
    EditText edtContacts;
    EditText edtMobile;
    EditText edtLocation;
    EditText edtContent;

    @Override
    protected void initViews() {
        tvAmount.setText("企业用酒");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and click handlers through CorporateWineActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Shared handler for the three clickable views; any other ID falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                Intent intent = new Intent(this, AddressSelectActivity.class);
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Only the empty string is rejected, so text made only of spaces passes these checks.
        if ("".equals(edtCompany.getText().toString())) {
            toast("请填写企业/单位");
            return;
        }
        if ("".equals(edtContacts.getText().toString())) {
            toast("请填写联系人");
            return;
        }
        if ("".equals(edtMobile.getText().toString())) {
            toast("请填写联系电话");
            return;
        }
        if ("".equals(tvAddress.getText().toString())) {
            toast("请选择省市区");
            return;
        }
        if ("".equals(edtLocation.getText().toString())) {
            toast("请填写详细地址");
            return;
        }
        if ("".equals(edtContent.getText().toString())) {
            toast("请填写用酒需求");
            return;
        }
        CompanyWineBody body = new CompanyWineBody();
        body.setCompany(edtCompany.getText().toString());
        body.setContacts(edtContacts.getText().toString());
        body.setMobile(edtMobile.getText().toString());
        // Region text and street detail are joined with no separator, e.g. "A-B-C" and "No. 5"
        // give "A-B-CNo. 5".
        body.setLocation(tvAddress.getText().toString() + edtLocation.getText().toString());
        body.setContent(edtContent.getText().toString());
        // Both callbacks hide the indicator, so it never stays up after a reply.
        showLoading();
        RetrofitManager.build()
                .create(AlcoholService.class)
                .alcohol_company_wine(body)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        toast("提交成功,请等待后台人员处理！");
                        // The result is observed on the main thread, so this Handler posts to it;
                        // finish runs 300 ms after the toast is shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },300);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; the three name extras are joined with dashes, e.g. A, B,
        // C give "A-B-C", and a missing extra shows as the text null.
        if (resultCode == 1) {
            String pname = data.getStringExtra("pname");
            String cname = data.getStringExtra("cname");
            String ccname = data.getStringExtra("ccname");
            tvAddress.setText(pname + "-" + cname + "-" + ccname);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_corporate_wine;
    }
}
