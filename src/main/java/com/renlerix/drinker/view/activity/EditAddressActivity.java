/*
 * Adds a new shipping address or edits an existing one. initViews reads the isUpdate extra; when
 * it is true, it fills the form from the serialized "item" and keeps that item's id, region ids
 * and coordinates. The region picker and the location search report back through onActivityResult,
 * which updates the region ids and names or the coordinates. Submit checks four fields, builds a
 * ListBean, posts it as JSON to updateAddress or addAddress depending on isUpdate, and finishes on
 * success.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.service.UserService;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 添加地址
 */

public class EditAddressActivity extends BaseActivity {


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
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edt_detail_address)
    TextView mEdtDetailAddress;
    @BindView(R.id.edt_yb)
    EditText mEdtYb;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    /**
     * Set once from the intent. It chooses the title, whether the id is copied, and which endpoint
     * receives the submit.
     */
    boolean isUpdate;
    /**
     * Set only in update mode; its id identifies the address being changed.
     */
    AddressListData.ListBean item;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("添加收货地址");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        // A missing extra defaults to false, which means add mode.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (isUpdate) {
            mTvTitle.setText("修改收货地址");
            // Update mode needs the "item" extra, because the lines below use it without a null
            // check.
            item = (AddressListData.ListBean) getIntent().getSerializableExtra("item");
            mEdtName.setText(item.getAcceptName());
            // Ids are kept as strings, the same form the region picker returns, and are parsed
            // back to int on submit.
            pid = item.getProvinceId() + "";
            cid = item.getCityId() + "";
            ccid = item.getDistrictId() + "";
            mEdtPhone.setText(item.getMobile());
            mEdtDetailAddress.setText(item.getLocation());
            mCheckBox.setChecked(item.getIsDefault() == 1);
            mTvArea.setText(item.getRegions());
            // Keeps the stored coordinates, so an edit without a new location search submits them
            // unchanged.
            lat = item.getLat();
            lon = item.getLng();

        }
    }

    /**
     * Region ids and names from the picker. The ids must hold numbers by submit time because they
     * go through Integer.parseInt.
     */
    String pid, cid, ccid;
    String pname, cname, ccname;
    /**
     * Coordinates sent as lat and lng. They stay 0.0 until update mode or a location search sets
     * them.
     */
    double lat, lon;
    LatLng latLng;

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.edt_detail_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_address:
                // Request code 1; the region picker's answer is handled in onActivityResult.
                startActivityForResult(new Intent(this, AddressSelectActivity.class), 1);
                break;

            case R.id.edt_detail_address:
                // Request code 3; the chosen place fills the detail address and coordinates.
                ActivityUtils.startActivityForResult(this, SearchLocationActivity.class, 3);
                break;
            case R.id.btn_submit:
                // Only name, phone, detail address and area text must be non-empty; the edt_yb
                // field and the checkbox are not checked.
                if (StringUtils.isEmpty(mEdtName.getText().toString())
                        || StringUtils.isEmpty(mEdtPhone.getText().toString())
                        || StringUtils.isEmpty(mEdtDetailAddress.getText().toString())
                        || StringUtils.isEmpty(mTvArea.getText().toString())) {
                    ToastUtils.showShort("请填写完整信息");
                } else {
                    // A new bean; only update mode copies the existing id into it.
                    AddressListData.ListBean listBean = new AddressListData.ListBean();
                    if (isUpdate) {
                        listBean.setId(item.getId());
                    }
                    listBean.setAcceptName(mEdtName.getText().toString());
                    // parseInt throws NumberFormatException on null or non-numeric text, so pid,
                    // cid and ccid must already be set by update mode or the picker.
                    listBean.setProvinceId(Integer.parseInt(pid));
                    listBean.setCityId(Integer.parseInt(cid));
                    listBean.setDistrictId(Integer.parseInt(ccid));
                    listBean.setMobile(mEdtPhone.getText().toString());
                    listBean.setLocation(mEdtDetailAddress.getText().toString());
                    listBean.setIsDefault(mCheckBox.isChecked() ? 1 : 0);
                    listBean.setRegions(mTvArea.getText().toString());
                    listBean.setLat(lat);
                    listBean.setLng(lon);

                    // Gson turns the bean into the JSON request body, sent as UTF-8 JSON.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new Gson().toJson(listBean));
                    if (isUpdate) {
                        RetrofitManager.build()
                                .create(UserService.class)
                                .updateAddress(body)
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(this))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToastUtils.showShort("修改成功");
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg) {
                                        // On failure the screen stays open with the form intact,
                                        // so the user can submit again.
                                        ToastUtils.showShort(msg);
                                    }


                                });
                    } else {
                        RetrofitManager.build()
                                .create(UserService.class)
                                .addAddress(body)
                                .compose(RxScheduler.observeOnMainThread())
                                .as(RxScheduler.bindLifecycle(this))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        ToastUtils.showShort("添加成功");
                                        finish();
                                    }

                                    @Override
                                    public void onFail(int errorCode, String msg) {
                                        ToastUtils.showShort(msg);
                                    }


                                });
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A return without data, such as a cancel, leaves every field unchanged.
        if (data == null) {
            return;
        }
        // The branch follows the result code the returning screen set, not the request code: 1
        // carries region data and 3 carries a location.
        switch (resultCode) {
            case 1:
                pname = data.getStringExtra("pname");
                cname = data.getStringExtra("cname");
                ccname = data.getStringExtra("ccname");
                pid = data.getStringExtra("pid");
                cid = data.getStringExtra("cid");
                ccid = data.getStringExtra("ccid");
                // The three names are joined with two spaces, and this text is later submitted as
                // regions.
                mTvArea.setText(pname + "  " + cname + "  " + ccname);
                break;
            case 3:
                mEdtDetailAddress.setText(data.getStringExtra("address"));
                // The "lat" extra holds a whole LatLng. If it is absent, the previous coordinates
                // are kept.
                latLng= data.getParcelableExtra("lat");
                if(latLng!=null){
                lat=latLng.latitude;
                lon=latLng.longitude;
                }
                break;
        }
    }

}
