/*
 * Loads the user's profile, lets the user change the nickname and replace the avatar, and saves
 * both in one update call. Picking an image goes through PictureSelector. The chosen file is
 * uploaded at once and, on success, its server URL replaces avatar, so a later save sends the new
 * picture. If the user saves without picking, the URL loaded from user_detail is sent back
 * unchanged. The phone number is only shown, formatted, and is not part of the save.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.bean.UserDetail;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.MobileFormatUtil;
import com.renlerix.drinker.utils.PictureSelectorUtil;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人信息：头像和昵称
 */
public class UserInfoActivity extends BaseActivity {
    private ImageView mIvAvatar;
    private TextView mTvPhone;
    private EditText mEtNickname;
    /**
     * The avatar URL sent on save: the loaded one, or the one just uploaded.
     */
    private String avatar;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("个人信息");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvPhone = findViewById(R.id.tv_phone);
        mEtNickname = findViewById(R.id.et_nickname);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Opens the image picker. The chosen image comes back in onActivityResult under
        // REQUEST_IMAGE.
        mIvAvatar.setOnClickListener(v -> PictureSelectorUtil.pictureSelector(this, 1, new ArrayList<>()));
        findViewById(R.id.btn_submit).setOnClickListener(v -> save());
        // This load uses the Flowable chain with BaseSubscriber, while the other calls in this
        // class use Observable chains.
        RetrofitManager.build().create(UserService.class)
                .user_detail()
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail data) {
                        // Seeds avatar so that a save without a new picture keeps the current one.
                        avatar = data.getPortraitUri();
                        GlideImgLoader.loadImageAndDefault(UserInfoActivity.this, avatar, mIvAvatar);
                        mTvPhone.setText(MobileFormatUtil.format(data.getUserNo()));
                        mEtNickname.setText(data.getNickname());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void save() {
        String nickname = mEtNickname.getText().toString().trim();
        // Only the nickname is checked. avatar is sent as it stands, which is null until the
        // profile load or an upload sets it.
        if (nickname.isEmpty()) {
            toast("请输入昵称");
            return;
        }
        RetrofitManager.build().create(UserService.class)
                .user_update(nickname, avatar, 0)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("保存成功");
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the picker's request code together with RESULT_OK, so cancelling leaves the
        // avatar unchanged. Only the first selected item's path is uploaded.
        if (resultCode == RESULT_OK && requestCode == PictureSelectorUtil.REQUEST_IMAGE) {
            upload(PictureSelector.obtainMultipleResult(data).get(0).getPath());
        }
    }

    private void upload(String path) {
        showLoading();
        File file = new File(path);
        // The form part is named file1 and always labelled image/jpg, whatever the picked file's
        // format.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file1", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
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
                        hideLoading();
                        // Only the state SUCCESS counts. The server URL is stored for save, while
                        // the preview loads from the local path, so the image shows without being
                        // downloaded again.
                        if ("SUCCESS".equals(file.getState())) {
                            avatar = file.getUrl().getUrl();
                            GlideImgLoader.loadImageAndDefault(UserInfoActivity.this, path, mIvAvatar);
                        } else {
                            toast("上传失败");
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
}
