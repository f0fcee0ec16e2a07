/*
 * Lets a bartender view and edit their own profile: on start it reads the stored user id, fetches
 * the bartender detail and fills the form, then copies the loaded ids, coordinates, times and
 * image URLs into fields that pickers and child screens later overwrite. The region screen, the
 * map search screen and the picture selector report back through onActivityResult, and each picked
 * image is uploaded at once so that only its returned URL is kept. Submitting checks the form in a
 * fixed order, writes the fields back into the same loaded detail object and posts it; success
 * closes the screen. Submitting depends on a load having succeeded first.
 */
package com.renlerix.drinker.deliverwine.view.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.PictureSelectorUtil;
import com.renlerix.drinker.view.activity.AddressSelectActivity;
import com.renlerix.drinker.view.activity.SearchLocationActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改酒保信息
 */
public class BartenderInfActivity extends BaseActivity {
    /**
     * Filled by BartenderInfActivity_ViewBinding; tvMaxCount, tvDistance and tvTimeLength are
     * EditText inputs despite their prefix, and setInfo parses their text as numbers.
     */
    ImageView ivBack;
    TextView tvAmount;
    EditText etName;
    EditText etNotice;
    EditText etMobile;
    TextView tvRegion;
    EditText etLocation;
    TextView tvBeginTime;
    LinearLayout llEndTime;
    EditText tvMaxCount;
    EditText tvDistance;
    CircleImageView ivAvatar;
    ImageView ivBg;
    TextView tvEndTime;
    TextView tvRighttext;
    EditText tvTimeLength;
    EditText etMph;

    /**
     * Null until getData succeeds; setInfo edits and posts this same object, so any field the form
     * does not touch is sent back exactly as it was loaded.
     */
    private BartenderDetail mBartenderDetail;
    /**
     * Selected media for the avatar and for the background, cleared before each pick and replaced
     * with the selector's result.
     */
    private List<LocalMedia> photos = new ArrayList<>();
    private List<LocalMedia> photos_bg = new ArrayList<>();
    /**
     * Records which image is being picked, 0 for the avatar and 1 for the background, because both
     * picks return under the same request code.
     */
    private int img_selector_type = 0;
    /**
     * Remote image URLs: first taken from the loaded detail, then replaced when an upload
     * succeeds, so a failed upload keeps the previous URL.
     */
    private String imgs = "";
    private String img_bg = "";
    /**
     * Region ids; 0 means not chosen, and setInfo refuses to submit while any of the three is 0.
     */
    private int proviceId = 0;
    private int cityId = 0;
    private int districtId = 0;
    /**
     * Business hours as "H:MM" text; they keep the loaded values unless a time picker sets them.
     */
    private String beginTime = "";
    private String endTime = "";
    /**
     * Coordinates sent on submit; taken from the loaded detail and replaced by a map search
     * result.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    /**
     * Start point passed to the location search; null until refreshData builds it from the loaded
     * coordinates.
     */
    LatLng latLng;

    /**
     * Resizing keeps the lower inputs visible while the keyboard is open.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initViews() {
        // The right title text is the submit button, routed to onViewClicked1 by the binding.
        tvAmount.setText("酒保信息");
        tvRighttext.setText("修改");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        getData();
    }

    /**
     * 获取酒保详情
     */
    private void getData() {
        // Without a stored user id nothing is fetched and no loading indicator is shown, so
        // mBartenderDetail stays null and a later submit only shows the load-failure toast.
        String userId = SPUtils.getInstance().getString("user_id", "");
        if ("".equals(userId))return;
        showLoading();
        // The current delivery position from ConstValues is sent as longitude then latitude, each
        // turned into text by string concatenation.
        RetrofitManager.build().create(UserService.class)
                .bartender_detail(Integer.parseInt(userId),""+ConstValues.delivaAddressMap.getLon(),
                        ""+ConstValues.delivaAddressMap.getLat())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BartenderDetail>() {
                    @Override
                    public void onSuccess(BartenderDetail bartenderDetail) {
                        hideLoading();
                        // The loaded values are copied into fields before refreshData, because the
                        // pickers and result handlers change these fields instead of the detail
                        // object.
                        mBartenderDetail = bartenderDetail;
                        imgs = mBartenderDetail.getImgUrl();
                        img_bg = mBartenderDetail.getBackImgUrl();
                        proviceId = mBartenderDetail.getProviceId();
                        cityId = mBartenderDetail.getCityId();
                        districtId = mBartenderDetail.getDistrictId();
                        lat = bartenderDetail.getLat();
                        lng = bartenderDetail.getLng();
                        beginTime = bartenderDetail.getBeginTime();
                        endTime = bartenderDetail.getEndTime();
                        refreshData();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }

                });
    }

    /**
     * 填充数据
     */
    private void refreshData() {
        // The view text is taken from the detail object while the time, coordinate and id fields
        // were copied in getData, so both sources hold the same values right after a load.
        etName.setText(mBartenderDetail.getName());
        etNotice.setText(mBartenderDetail.getNotice());
        etMobile.setText(mBartenderDetail.getMobile());
        tvRegion.setText(mBartenderDetail.getRegion());
        etLocation.setText(mBartenderDetail.getLocation());
        tvBeginTime.setText(mBartenderDetail.getBeginTime());
        tvEndTime.setText(mBartenderDetail.getEndTime());
        tvMaxCount.setText(""+mBartenderDetail.getMaxCount());
        tvDistance.setText(""+mBartenderDetail.getDistance());
        tvTimeLength.setText(""+mBartenderDetail.getTime());
        GlideImgLoader.loadImageAndDefault(this,mBartenderDetail.getImgUrl(),ivAvatar);
        GlideImgLoader.loadImageAndDefault(this,mBartenderDetail.getBackImgUrl(),ivBg);
        latLng = new LatLng(lat,lng);
    }

    /**
     * Bound to the back icon; it closes the screen without saving.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * 修改信息
     */
    public void onViewClicked1() {
        setInfo();
    }

    /**
     * 提交酒保信息
     */
    private void setInfo() {
        // The form is sent in the loaded detail, so nothing is sent until a load has succeeded.
        if (mBartenderDetail == null){
            toast("酒保信息加载失败");
            return;
        }
        // Checks run top to bottom and stop at the first failure, so only one toast is shown per
        // tap.
        if (isEmpty(etName)){
            toast("请输入酒保名称");
            return;
        }
        if (isEmpty(etNotice)){
            toast("请输入公告信息");
            return;
        }
        if (isEmpty(etMobile)){
            toast("请输入联系电话");
            return;
        }
        if (proviceId==0||cityId==0||districtId==0){
            toast("请选择所在地区");
            return;
        }
        if (isEmpty(etLocation)){
            toast("请输入详细地址");
            return;
        }
        if (isEmpty(tvMaxCount)){
            toast("请输入最大接单数量");
            return;
        }
        if (isEmpty(tvDistance)){
            toast("请输入接单范围");
            return;
        }
        if (isEmpty(tvTimeLength)){
            toast("请输入配送时长");
            return;
        }
        // Both image URLs come from the loaded detail or from a finished upload, so an upload
        // still running leaves the previous URL in place.
        if ("".equals(imgs)){
            toast("请上传酒保头像");
            return;
        }
        if ("".equals(img_bg)){
            toast("请上传酒保背景");
            return;
        }
        mBartenderDetail.setName(etName.getText().toString());
        mBartenderDetail.setNotice(etNotice.getText().toString());
        mBartenderDetail.setMobile(etMobile.getText().toString());
        // The region label is taken from the view, which onActivityResult rewrites together with
        // the three ids.
        mBartenderDetail.setRegion(tvRegion.getText().toString());
        mBartenderDetail.setProviceId(proviceId);
        mBartenderDetail.setCityId(cityId);
        mBartenderDetail.setDistrictId(districtId);
        // The optional extra field is joined with a hyphen, for example location "Main St" and
        // extra "12" give "Main St-12"; when it is empty the location is sent alone.
        if (StringUtils.isEmpty(etMph.getText())){
            mBartenderDetail.setLocation(etLocation.getText().toString());
        }else {
            mBartenderDetail.setLocation(etLocation.getText().toString()+"-"+ etMph.getText().toString());
        }
        mBartenderDetail.setLat(lat);
        mBartenderDetail.setLng(lng);
        mBartenderDetail.setBeginTime(beginTime);
        mBartenderDetail.setEndTime(endTime);
        // These parse the raw field text, so non-numeric input throws NumberFormatException; the
        // checks above keep it from being empty.
        mBartenderDetail.setTime(Integer.parseInt(tvTimeLength.getText().toString()));
        mBartenderDetail.setMaxCount(Integer.valueOf(tvMaxCount.getText().toString()));
        mBartenderDetail.setDistance(Double.valueOf(tvDistance.getText().toString()));
        mBartenderDetail.setImgUrl(imgs);
        mBartenderDetail.setBackImgUrl(img_bg);
        RetrofitManager.build().create(BartenderService.class)
                .setInfo(mBartenderDetail)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The screen is closed before the success toast is shown.
                        finish();
                        toast("修改成功！");
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }

    /**
     * 判断输入框是否为空
     */
    private boolean isEmpty(TextView textView){
        if ("".equals(textView.getText().toString())){
            return true;
        }
        return false;
    }

    public void onViewClicked(View view){
        // Both time pickers open at the current hour and minute, shown in 24-hour mode.
        final Calendar calendar = Calendar.getInstance();
        // Views bound to this method with no matching case, such as ll_order_most and
        // ll_order_range, do nothing when tapped.
        switch (view.getId()){
            case R.id.tv_region:    //省市区 选择
                Intent intent = new Intent(this, AddressSelectActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.et_location:  //搜索定位
                Intent intent2 = new Intent(this, SearchLocationActivity.class);
                // Passes the coordinates built by refreshData; it is null if the load has not
                // succeeded yet, and it is not rebuilt when a search changes lat and lng.
                intent2.putExtra("latlng",latLng);
                startActivityForResult(intent2,3);
                break;
            case R.id.ll_begin_time:    //营业开始时间
                new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                    // Only the minute is zero-padded, for example 9 hours and 5 minutes gives
                    // "9:05", while 14 hours and 30 minutes gives "14:30".
                    if (minute<10){
                        beginTime = hourOfDay+":0"+minute;
                    }else {
                        beginTime = hourOfDay+":"+minute;
                    }
                    tvBeginTime.setText(beginTime);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.ll_end_time:      //营业结束时间
                new TimePickerDialog(this, (view12, hourOfDay, minute) -> {
                    // Midnight, which the picker reports as hour 0, is stored as 23:59.
                    if (minute==0&&hourOfDay==0){
                        endTime = "23:59";
                    }else {
                        if (minute<10){
                            endTime = hourOfDay+":0"+minute;
                        }else {
                            endTime = hourOfDay+":"+minute;
                        }
                    }
                    tvEndTime.setText(endTime);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                break;
            case R.id.iv_avatar:
                // The type is set before the selector opens because onActivityResult reads it to
                // decide which image view and URL field the result belongs to.
                photos.clear();
                img_selector_type = 0;
                PictureSelectorUtil.pictureSelector(this,1,photos);
                break;
            case R.id.iv_bg:
                photos_bg.clear();
                img_selector_type = 1;
                PictureSelectorUtil.pictureSelector(this,1,photos_bg);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bartender_inf;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen usually returns no Intent, so nothing changes.
        if (data == null){
            return;
        }
        // This switches on resultCode, so each returning screen must set its own result code: 1
        // for region, 3 for location search; the picture selector answers RESULT_OK to REQUEST_IMAGE.
        switch (resultCode == RESULT_OK ? requestCode : resultCode){
            case 1:     //省市区
                String ccname = data.getStringExtra("ccname");
                String cname = data.getStringExtra("cname");
                String pname = data.getStringExtra("pname");
                // The ids arrive as string extras and are parsed here; text that is not a number
                // throws NumberFormatException.
                proviceId = Integer.valueOf(data.getStringExtra("pid"));
                cityId = Integer.valueOf(data.getStringExtra("cid"));
                districtId = Integer.valueOf(data.getStringExtra("ccid"));
                tvRegion.setText(pname + cname + ccname);
                break;
            case 3:     //定位搜索
                // The address and the coordinates are read separately, so a result may update the
                // text, the coordinates, or both.
                if (data.hasExtra("address")) {
                    String address = data.getStringExtra("address");
                    etLocation.setText(address);
                }
                LatLng selectedLatLng = data.getParcelableExtra("lat");
                if (selectedLatLng != null) {
                    lat = selectedLatLng.latitude;
                    lng = selectedLatLng.longitude;
                }
                break;
            case PictureSelectorUtil.REQUEST_IMAGE:  //图片选择
                if (img_selector_type==0){
                    // Only the first selected item is used; the preview shows the original path
                    // while the compressed file is what gets uploaded.
                    photos = PictureSelector.obtainMultipleResult(data);
                    GlideImgLoader.loadImageAndDefault(this,photos.get(0).getPath(),ivAvatar);
                    submit(photos.get(0).getCompressPath(),img_selector_type);
                }else {
                    photos_bg = PictureSelector.obtainMultipleResult(data);
                    GlideImgLoader.loadImageAndDefault(this,photos_bg.get(0).getPath(),ivBg);
                    submit(photos_bg.get(0).getCompressPath(),img_selector_type);
                }
                break;
        }
    }
    /**
     * 上传图片
     */
    private void submit(String url,int img_type){
        showLoading();
        // The file goes up as multipart form field "file1" with type image/jpg, whatever the real
        // format is.
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
        RetrofitManager.build().create(OtherService.class)
                .up_files(body)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new Observer<File1CallBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File1CallBack bean) {
                        // A state other than "SUCCESS" keeps the previous URL and shows a generic
                        // error.
                        if (bean.getState().equals("SUCCESS")){
                            hideLoading();
                            // img_type is the value passed in, so picking the other image while
                            // this upload runs does not change which field receives the URL.
                            if (img_type==0){
                                imgs = bean.getUrl().getUrl();
                            }else {
                                img_bg = bean.getUrl().getUrl();
                            }
                        }else {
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
    /**
     * These lifecycle overrides only call the base class, so none of the edited fields is written
     * to the saved state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
