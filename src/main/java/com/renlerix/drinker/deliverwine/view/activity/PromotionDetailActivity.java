/*
 * Screen for creating or editing a promotion with a title, a cover image and a description. A
 * nonzero "id" intent extra loads the existing promotion and makes submit send an update;
 * otherwise submit sends an add. Picking a cover uploads it at once, and the returned URL is
 * stored in img, which the submit check requires. A successful add or update posts RefershData on
 * the default EventBus and closes the screen. The fields id, img and photos are shared across the
 * picker result, the upload callback and the submit path.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.bean.PromotionDetail;
import com.renlerix.drinker.net.bean.RefershData;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.utils.PictureSelectorUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PromotionDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_remarks)
    AppCompatEditText etRemarks;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Taken from the "id" extra, and 0 when the extra is absent. 0 means a new promotion and
     * selects promotion_add; any other value selects promotion_update.
     */
    private int id;
    /**
     * Server URL of the cover. It is set by getDetail or by a successful upload, never by the
     * local pick alone, and add refuses to run while it is null or empty.
     */
    private String img;


    /**
     * Passed to the picker and then replaced by the picker's result list. submit reads only
     * element 0.
     */
    private List<LocalMedia> photos = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_promotion_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The heading text goes into the tv_amount view, which this layout uses as its title.
        tvAmount.setText("促销设置");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();

        id = getIntent().getIntExtra("id",0);
        // With id 0 nothing is fetched and the form starts empty.
        if (id != 0){
            getDetail();
        }



    }

    private void getDetail(){
        // Runs on the main thread and is tied to this activity's lifecycle. Success fills the form
        // and keeps the existing cover URL, so saving without picking a new image resubmits that
        // URL.
        RetrofitManager.build().create(BartenderService.class).promotion_detail(id).compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<PromotionDetail>() {
                    @Override
                    public void onSuccess(PromotionDetail data) {
                        etTitle.setText(data.getTitle());
                        img = data.getImgUrl();
                        Glide.with(PromotionDetailActivity.this).load(data.getImgUrl()).into(ivImg);
                        etRemarks.setText(data.getContent());
                    }

                    @Override
                    public void onFail(int msgCode, String msg) {
                        toast(msg);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_img,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_img:
                photos.clear();
                PictureSelectorUtil.pictureSelector(this, 1, photos);
                break;
            case R.id.btn_submit:
                add();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: title non-empty, cover URL
     * set, description non-empty, description at most 200. A title of only spaces passes, because
     * only an exactly empty string is rejected.
     */
    private void add(){
        if ("".equals(etTitle.getText().toString())){
            toast("请输入标题");
            return;
        }
        if (img == null || "".equals(img)){
            toast("请选择封面");
            return;
        }
        if ("".equals(etRemarks.getText().toString())){
            toast("请输入活动描述");
            return;
        }
        // length counts UTF-16 chars, so a 200-char description is accepted and 201 is rejected.
        if (etRemarks.getText().toString().length() > 200){
            toast("活动描述不超过200字");
            return;
        }

        // Both branches send the same title, img and description; the update also sends id.
        if (id == 0){
            RetrofitManager.build().create(BartenderService.class).promotion_add(etTitle.getText().toString(),img,etRemarks.getText().toString())
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("添加成功！");
                            // Posted before finish so that any subscriber on the default bus can
                            // react to the change.
                            EventBus.getDefault().post(new RefershData());

                            finish();
                        }

                        @Override
                        public void onFail(int msgCode, String msg) {
                            toast(msg);
                        }
                    });
        }else {
            RetrofitManager.build().create(BartenderService.class).promotion_update(id,etTitle.getText().toString(),img,etRemarks.getText().toString())
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("修改成功！");
                            EventBus.getDefault().post(new RefershData());
                            finish();
                        }

                        @Override
                        public void onFail(int msgCode, String msg) {
                            toast(msg);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and request codes other than REQUEST_IMAGE, are
        // ignored.
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case PictureSelectorUtil.REQUEST_IMAGE:
                    // photos.get(0) below assumes that an OK result holds at least one item.
                    photos = PictureSelector.obtainMultipleResult(data);
                    // The preview shows the local file right away, even if the upload that follows
                    // fails, so the image on screen can differ from img.
                    GlideImgLoader.loadImageAndDefault(this, photos.get(0).getPath(), ivImg);
                    // The upload starts as soon as the image is picked. Tapping submit before it
                    // finishes sends whatever img held before: the old URL, or null, which fails
                    // the check.
                    submit();
                    break;
            }
        }
    }

    /**
     * Uploads the compressed file of the first pick as the multipart part "file1" with type
     * image/jpg. This is the compressed path, not the getPath used for the preview.
     */
    private void submit(){
        showLoading();
        File file = new File(photos.get(0).getCompressPath());
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file1", file.getName(), photo);
        RetrofitManager.build().create(OtherService.class)
                .up_files(part)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new Observer<File1CallBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File1CallBack value) {
                        // Only the state "SUCCESS" stores the nested URL. Any other state leaves
                        // img unchanged and shows "error".
                        if (value.getState().equals("SUCCESS")) {
                            img = value.getUrl().getUrl();
                        } else {
                            // A failed state hides the loading indicator here, and onComplete
                            // hides it again. Transport errors go through onError instead.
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
                        hideLoading();

                    }
                });
    }
}
