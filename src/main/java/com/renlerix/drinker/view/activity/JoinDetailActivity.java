/*
 * Collects a bartender application and posts it to the server. It gathers name, ID number, phone,
 * region and three ID card photos: front, back and handheld. Tapping a photo slot records which
 * slot imgPos refers to and opens the picture selector. onActivityResult receives the chosen image
 * and uploads it at once through updataImg. On a "SUCCESS" reply, the local file is shown in the
 * matching ImageView and the returned URL is stored in idCardImgs. The address picker returns
 * province, city and district ids and names through the same onActivityResult. submit checks every
 * input in a fixed order, fills attestBody and sends it.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.service.AlcoholService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.utils.PictureSelectorUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class JoinDetailActivity extends BaseActivity {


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
    @BindView(R.id.edt_id_card)
    EditText mEdtIdCard;
    @BindView(R.id.iv_card_positive)
    ImageView mIvCardPositive;
    @BindView(R.id.iv_card_negative)
    ImageView mIvCardNegative;
    @BindView(R.id.iv_card_handheld)
    ImageView mIvCardHandheld;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * The ids are what the request carries; the names are only joined for display in tvAddress.
     */
    private String pid, cid, ccid, pname, cname, ccname;

    /**
     * Holds the current pick. It is cleared before each selector launch and replaced by the
     * selector result, and its first entry serves both the upload and the preview.
     */
    private List<LocalMedia> photos = new ArrayList<>();
    /**
     * Set just before the selector opens and read only inside the upload callback, where it
     * decides which slot and ImageView the result lands in.
     */
    private int imgPos = 1; //正面 1，背面 2，手持 3

    /**
     * A slot stays null until its upload succeeds, and submit stops at the first empty slot.
     */
    private String[] idCardImgs = new String[3];//先正面、再背面、最后手持
    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_join_detail;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("我要成为酒保");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();

    }

    @OnClick({R.id.iv_back, R.id.iv_card_positive, R.id.iv_card_negative, R.id.iv_card_handheld, R.id.btn_submit, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_card_positive:
                imgPos = 1;
                photos.clear();
                // Each photo case differs only in imgPos. The selection result comes back in
                // onActivityResult under PictureSelectorUtil.REQUEST_IMAGE.
                PictureSelectorUtil.pictureSelector(JoinDetailActivity.this, 1, photos);
                break;
            case R.id.iv_card_negative:
                imgPos = 2;
                photos.clear();
                PictureSelectorUtil.pictureSelector(JoinDetailActivity.this, 1, photos);
                break;
            case R.id.iv_card_handheld:
                imgPos = 3;
                photos.clear();
                PictureSelectorUtil.pictureSelector(JoinDetailActivity.this, 1, photos);
                break;
            case R.id.btn_submit:
                submit();
                break;

            case R.id.tv_address:
                // Launched with request code 1, but onActivityResult recognises the address reply
                // by a result code of 1.
                startActivityForResult(new Intent(JoinDetailActivity.this, AddressSelectActivity.class), 1);
                break;
        }
    }

    /**
     * 成为酒保提交申请
     */
    private void submit() {
        // Checks run in this order and return at the first failure, so only one message appears at
        // a time. Name and ID number need only be non-empty text. StringUtils.isEmpty treats both
        // null and a zero-length string as empty.
        if ("".equals(mEdtName.getText().toString())) {
            toast("请输入真实姓名");
            return;
        }
        if ("".equals(mEdtIdCard.getText().toString())) {
            toast("请输入身份证号码");
            return;
        }
        if (StringUtils.isEmpty(idCardImgs[0])) {
            toast("请上传身份证正面");
            return;
        }
        if (StringUtils.isEmpty(idCardImgs[1])) {
            toast("请上传身份证背面");
            return;
        }
        if (StringUtils.isEmpty(idCardImgs[2])) {
            toast("请上传手持身份证照片");
            return;
        }
        if (StringUtils.isEmpty(edtPhone.getText().toString())) {
            toast("请输入联系电话");
            return;
        }
        if (StringUtils.isEmpty(tvAddress.getText().toString())) {
            toast("请选择地址");
            return;
        }

        // attestBody is a field kept across submits; each put overwrites the same key, so a retry
        // sends the current input. The region ids come from the last address pick and are null if
        // none was made.
        attestBody.put("realName", mEdtName.getText().toString());
        attestBody.put("cardNumber", mEdtIdCard.getText().toString());
        attestBody.put("frontImgUrl", idCardImgs[0]);
        attestBody.put("backImgUrl", idCardImgs[1]);
        attestBody.put("cardImgUrl", idCardImgs[2]);
        attestBody.put("provinceId", pid);
        attestBody.put("cityId", cid);
        attestBody.put("districtId", ccid);
        attestBody.put("region", tvAddress.getText().toString());
        attestBody.put("mobile",edtPhone.getText().toString());

        // Success only shows a toast; the form stays open and its contents remain.
        RetrofitManager.build().create(AlcoholService.class)
                .bartender_attest_sub(attestBody)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        toast("申请成功，请等待后台审核");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * Request body for the attestation call, keyed by the names the server reads and overwritten
     * by each submit.
     */
    private Map<String, Object> attestBody = new HashMap<>();

    private void updataImg(String path) {
        // The loading indicator is hidden in both branches of onNext and in onError.
        showLoading();

        File file = new File(path);

        // The file goes as the multipart part "file1" under its own file name, labelled image/jpg
        // whatever its real format.
        RequestBody requestFile = RequestBody.
                create(MediaType.parse("image/jpg"), file);

        MultipartBody.Part body = MultipartBody.Part.
                createFormData("file1", file.getName(), requestFile);

        RetrofitManager.build().create(OtherService.class)
                .up_files(body)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new Observer<File1CallBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File1CallBack file) {
                        if (file.getState().equals("SUCCESS")) {
                            // For example, after tapping the back-of-card image imgPos is 2, so
                            // the preview goes to mIvCardNegative and the URL goes to
                            // idCardImgs[1].
                            switch (imgPos) {
                                case 1:
                                    // The preview loads the local path from photos, not the
                                    // uploaded URL.
                                    GlideImgLoader.loadImageAndDefault(getBaseContext(), photos.get(0).getPath(), mIvCardPositive);
                                    idCardImgs[0] = file.getUrl().getUrl();
                                    break;
                                case 2:
                                    GlideImgLoader.loadImageAndDefault(getBaseContext(), photos.get(0).getPath(), mIvCardNegative);
                                    idCardImgs[1] = file.getUrl().getUrl();
                                    break;
                                case 3:
                                    GlideImgLoader.loadImageAndDefault(getBaseContext(), photos.get(0).getPath(), mIvCardHandheld);
                                    idCardImgs[2] = file.getUrl().getUrl();
                                    break;
                            }
                            hideLoading();
                        } else {
                            hideLoading();
                            toast("error");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker check and the address switch are independent; the first matches request code
        // and result, the second only the result code.
        if (resultCode == RESULT_OK && requestCode == PictureSelectorUtil.REQUEST_IMAGE) {
            // 图片选择结果回调
            photos = PictureSelector.obtainMultipleResult(data);
            // Index 0 is the single image handed to the upload.
            updataImg(photos.get(0).getPath());
        }
        switch (resultCode) {
            case 1:
                pid = data.getStringExtra("pid");
                cid = data.getStringExtra("cid");
                ccid = data.getStringExtra("ccid");
                pname = data.getStringExtra("pname");
                cname = data.getStringExtra("cname");
                ccname = data.getStringExtra("ccname");
                // Names are joined without separators, so for instance "A", "B" and "C" display as
                // "ABC".
                tvAddress.setText(pname + cname + ccname);
                break;
        }

    }
}
