/*
 * Collects paper-invoice details for the bills named by the "ids" extra, prefills the form from
 * the server, takes a delivery address from a picker screen and submits the application. initViews
 * wires the radio group, reads ids, then requests the bill total and the last saved input.
 * Changing the radio selection switches rb_type, shows or hides the tax and bank rows, and fetches
 * the saved input again for the new type. billInvoice checks the fields that rb_type requires and
 * the chosen address, then posts a BillInvoiceBody and moves to the success screen. addressId is
 * set only by onActivityResult.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.widget.MyRadioGroup;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.bean.BillInfo;
import com.renlerix.drinker.net.body.BillInvoiceBody;
import com.renlerix.drinker.net.service.BillService;

public class PaperInvoiceActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_rightimg)
    ImageView mIvRightimg;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.tv_invoice_type)
    TextView mTvInvoiceType;
    @BindView(R.id.ll_invoice_type)
    LinearLayout mLlInvoiceType;
    @BindView(R.id.rb_pd_one)
    RadioButton mRbPdOne;
    @BindView(R.id.rb_pd_two)
    RadioButton mRbPdTwo;
    @BindView(R.id.mg_pd)
    MyRadioGroup mMgPd;
    @BindView(R.id.ll_tt)
    LinearLayout mLlTt;
    @BindView(R.id.ll_sh)
    LinearLayout mLlSh;
    @BindView(R.id.ll_zcdz)
    LinearLayout mLlZcdz;
    @BindView(R.id.ll_zcdh)
    LinearLayout mLlZcdh;
    @BindView(R.id.ll_khyh)
    LinearLayout mLlKhyh;
    @BindView(R.id.ll_yhzh)
    LinearLayout mLlYhzh;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_invoice_detail)
    LinearLayout mLlInvoiceDetail;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.et_companyName)
    EditText etCompanyName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_registration)
    EditText etRegistration;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bankno)
    EditText etBankno;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_acceptName)
    TextView tvAcceptName;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    /**
     * Starts at 2, so until the radio group changes, validation and the prefill request both use
     * the title-only rules.
     */
    private int rb_type = 2;  //1 填写税号和开户信息  2 仅填写抬头
    /**
     * Bill ids from the launching intent, sent both to the amount request and in the submit body.
     */
    private String ids = "";
    /**
     * Zero means no address has been picked yet, and billInvoice refuses to submit while it stays
     * zero.
     */
    private int addressId = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_paper_invoice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        mTvAmount.setText("纸质发票");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

        // The listener is registered before any request, so later radio changes always trigger a
        // fresh prefill.
        initRb();
        ids = getIntent().getStringExtra("ids");
        // An empty ids string skips both requests and leaves the layout defaults. A missing extra
        // gives null, which does not equal "", so the requests still run.
        if ("".equals(ids)) return;
        getBillAmount();
        getLastInput();
    }

    /**
     * Asks the server for the total of the selected bills and shows it with a yuan suffix; for
     * example, 12.5 is shown as "12.5元". A failure is ignored and the text keeps its previous
     * value.
     */
    private void getBillAmount() {
        RetrofitManager.build().create(BillService.class)
                .user_bill_amount_get(ids)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Double>() {
                    @Override
                    public void onSuccess(Double data) {
                        mTvMoney.setText(data+ "元");
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Uses the current rb_type, so the prefill matches the selected invoice kind. A null result
     * leaves the form as it is. The company name is always copied, and the five tax and bank
     * fields are copied only when the returned record has type 1.
     */
    private void getLastInput() {
        RetrofitManager.build().create(BillService.class)
                .user_bill_detail(rb_type)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BillInfo>() {
                    @Override
                    public void onSuccess(BillInfo data) {
                        if(data == null) return;
                        etCompanyName.setText(data.getCompanyName());
                        if(data.getType() == 1){
                            etBank.setText(data.getBank());
                            etBankno.setText(data.getBankNo());
                            etCode.setText(data.getCode());
                            etRegistration.setText(data.getRegistration());
                            etMobile.setText(data.getMobile());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Builds the request body step by step and returns at the first failed check with a toast, so
     * nothing is sent until every required value is present.
     */
    private void billInvoice() {
        BillInvoiceBody body = new BillInvoiceBody();
        body.setUserBill(new BillInvoiceBody.UserBillBean());
        body.setIds(ids);
        // Only an exactly empty string fails this check, so a title that is only spaces passes.
        if("".equals(etCompanyName.getText().toString())){
            toast("请填写抬头");
            return;
        }else{
            body.getUserBill().setCompanyName(etCompanyName.getText().toString());
        }

        // For type 1, each empty field stops the method at its own toast, so one tap reports one
        // missing field. The values go into the body only after all the checks pass.
        if(rb_type==1){
            if("".equals(etCode.getText().toString())){
                toast("请填写税号");
                return;
            }
            if("".equals(etRegistration.getText().toString())){
                toast("请填写注册地址");
                return;
            }
            if("".equals(etRegistration.getText().toString())){
                toast("请填写注册电话");
                return;
            }
            if("".equals(etMobile.getText().toString())){
                toast("请填写注册电话");
                return;
            }
            if("".equals(etBank.getText().toString())){
                toast("请填写开户银行");
                return;
            }
            if("".equals(etBankno.getText().toString())){
                toast("请填写开户银行账号");
                return;
            }
            body.getUserBill().setCode(etCode.getText().toString());
            body.getUserBill().setRegistration(etRegistration.getText().toString());
            body.getUserBill().setMobile(etMobile.getText().toString());
            body.getUserBill().setBank(etBank.getText().toString());
            body.getUserBill().setBankNo(etBankno.getText().toString());
        }

        // The address is checked after the invoice fields, so any field error is shown before the
        // missing-address message.
        if(addressId == 0){
            toast("请选择收货地址");
            return;
        }
        // Both values are sent as strings; for example, address 37 with rb_type 1 gives "37" and
        // "1".
        body.setAddressId(addressId+"");
        body.setBillType(rb_type+"");

        RetrofitManager.build().create(BillService.class)
                .applyInvoice(body)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Finishing first takes this form off the back stack, so going back from
                        // the success screen does not reopen it.
                        finish();
                        startActivity(new Intent(PaperInvoiceActivity.this,PaperInvoiceSuccessActivity.class));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The server's message is shown and the form stays open, so the user can
                        // correct it and submit again.
                        toast(msg);
                    }
                });
    }

    /**
     * Keeps rb_type and the visibility of the five tax and bank rows in step with the selected
     * radio button.
     */
    private void initRb() {
        mMgPd.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_pd_one:
                    rb_type = 2;
                    mLlSh.setVisibility(View.GONE);
                    mLlKhyh.setVisibility(View.GONE);
                    mLlYhzh.setVisibility(View.GONE);
                    mLlZcdh.setVisibility(View.GONE);
                    mLlZcdz.setVisibility(View.GONE);
                    break;
                case R.id.rb_pd_two:
                    rb_type = 1;
                    mLlSh.setVisibility(View.VISIBLE);
                    mLlKhyh.setVisibility(View.VISIBLE);
                    mLlYhzh.setVisibility(View.VISIBLE);
                    mLlZcdh.setVisibility(View.VISIBLE);
                    mLlZcdz.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after every change, even when the checked id matches neither case, so the
            // prefill always uses the latest rb_type.
            getLastInput();
        });
    }

    /**
     * ll_invoice_type and ll_invoice_detail also reach this handler, but no case matches them, so
     * tapping them does nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_invoice_type, R.id.ll_invoice_detail, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                billInvoice();
                break;
        }
    }

    @OnClick(R.id.ll_address)
    public void onViewClicked() {
        // Request code 1 opens the address picker, and its answer arrives in onActivityResult.
        Intent intent = new Intent(this, AddressCenterActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result of 1 is expected to carry an "address" extra
        // holding an AddressListData.ListBean. Its region and location are joined with a dash, for
        // example "RegionA-Street 5".
        if (resultCode == 1) {
            AddressListData.ListBean address = (AddressListData.ListBean) data.getSerializableExtra("address");
            addressId = address.getId();
            tvAddress.setText(address.getRegions() + "-" + address.getLocation());
            tvAcceptName.setText(address.getAcceptName());
            tvAddressMobile.setText(address.getMobile());
        }
    }

    private boolean checkPersonal() {
        return true;
    }

    private boolean checkEnterprise() {
        return true;
    }
}
