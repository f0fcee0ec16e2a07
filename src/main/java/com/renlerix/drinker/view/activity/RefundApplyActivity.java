/*
 * Builds a refund request for an order. The order's items arrive as a sticky EventBus list and are
 * shown with a checkbox and an editable count. The user also adds remarks and up to 4 photo
 * receipts. Submitting checks the inputs and uploads the photos: several go up in one multipart
 * request, and a single photo goes to a separate upload call. The resulting URLs go to
 * applyRefund, which posts the checked items with their counts and, on success, finishes with
 * result code 1. EventBus is registered in initViews and unregistered in onDestroy.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.body.RefundBody;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.utils.PictureSelectorUtil;
import com.renlerix.drinker.view.adapter.PhotoSelectorAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请退款页面
 **/
public class RefundApplyActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvAmount;
    RecyclerView rlvList;
    RecyclerView rlvPhotos;
    EditText etRemarks;
    Button btnSubmit;
    private OrderRefundAdapter refundAdapter;
    /**
     * Filled by the sticky getList subscriber and handed to the adapter in initViews.
     */
    private List<AlcoholDetail> alcoholDetails;
    private PhotoSelectorAdapter selectorAdapter;
    /**
     * Replaced wholesale by onActivityResult. The adapter is given each new list through
     * setPhotos.
     */
    private List<LocalMedia> photos = new ArrayList<>();
    /**
     * Read from the "orderId" extra, and 0 when the extra is absent.
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_refund_apply;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        // Registration comes before the adapter is built, so a sticky list that was already posted
        // can be delivered into alcoholDetails first.
        EventBus.getDefault().register(this);
        tvAmount.setText("申请退款");
        initPhotos();
        orderId = getIntent().getIntExtra("orderId", 0);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        refundAdapter = new OrderRefundAdapter(alcoholDetails);
        rlvList.setAdapter(refundAdapter);
    }

    private void initPhotos() {
        rlvPhotos.setLayoutManager(new GridLayoutManager(this, 4));
        selectorAdapter = new PhotoSelectorAdapter(this, photos);
        // The grid shows 4 columns and accepts at most 4 photos, the same limit passed to the
        // picker below.
        selectorAdapter.setSelectMax(4);
        rlvPhotos.setAdapter(selectorAdapter);
        selectorAdapter.setOnItemClickListener(new PhotoSelectorAdapter.OnItemClickListener() {
            @Override
            public void onAddPhotoClick(View view, int position) {
                // The picker gets the current photos as the starting selection, and its result
                // replaces the list in onActivityResult.
                PictureSelectorUtil.pictureSelector(RefundApplyActivity.this, 4, photos);
            }

            @Override
            public void onPhotoWatchClick(View view, int position) {
                PictureSelector.create(RefundApplyActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, photos);
            }

            @Override
            public void onDeleteClick(View view, int position) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results under REQUEST_IMAGE replace the whole photo list, not add to it.
                case PictureSelectorUtil.REQUEST_IMAGE:
                    photos = PictureSelector.obtainMultipleResult(data);
                    selectorAdapter.setPhotos(photos);
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                checkRefund();
                break;
        }
    }

    private void checkRefund() {
        // With no items to refund, submit does nothing and shows no message.
        if (refundAdapter.getData().size() == 0) {
            return;
        }
        if ("".equals(etRemarks.getText().toString())) {
            toast("请输入退款说明");
            return;
        }
        if (photos.size() == 0) {
            toast("请上传凭证");
            return;
        }
        // Every failure path after this point hides the loading indicator again, as does the final
        // success.
        showLoading();
        // Two or more photos go up in one multipart form, and exactly one photo uses the
        // single-file upload below. An empty list was already rejected above.
        if (photos.size() > 1) {
            MultipartBody.Builder multipartBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            for (int i = 0; i < photos.size(); i++) {
                File file = new File(photos.get(i).getCompressPath());
                // Every part uses the same form name "file", and the compressed copy of each photo
                // is sent.
                multipartBody.addFormDataPart("file", file.getName(), createImageBody(file));
            }
            RetrofitManager.build().create(OtherService.class).up_file(multipartBody.build())
                    .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<List<File1CallBack.UrlBean>>() {
                        @Override
                        public void onSuccess(List<File1CallBack.UrlBean> urlBeans) {
                            // The returned URLs are joined with commas; for example, URLs a and b
                            // give "a,b".
                            StringBuilder sb = new StringBuilder();
                            for (File1CallBack.UrlBean urlBean : urlBeans) {
                                if (sb.length() > 0) {
                                    sb.append(",");
                                }
                                sb.append(urlBean.getUrl());
                            }
                            applyRefund(String.valueOf(sb));
                        }

                        @Override
                        public void onFail(int code, String message) {
                            hideLoading();
                            toast(message);
                        }
                    });
        } else {
            File file = new File(photos.get(0).getCompressPath());

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file1", file.getName(), requestFile);
            // This call uses a plain Observer, so success is judged from the response's state text
            // instead of by a BaseObserver.
            RetrofitManager.build().create(OtherService.class).up_files(body)
                    .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                    .subscribe(new Observer<File1CallBack>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(File1CallBack fileUpCallBack) {
                            // Only the state "SUCCESS" continues to the refund request; any other
                            // state shows "error".
                            if (fileUpCallBack.getState().equals("SUCCESS")) {
                                applyRefund(fileUpCallBack.getUrl().getUrl());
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
    }

    public RequestBody createImageBody(File file) {
        return RequestBody.create(MediaType.parse("image/jpeg"), file);
    }

    /**
     * Sends the refund for the checked items with their chosen counts, the remarks, and fileStr as
     * the image URLs.
     */
    private void applyRefund(String fileStr) {
        RefundBody body = new RefundBody();
        List<RefundBody.RefundAlcoholsBean> list = new ArrayList<>();
        for (AlcoholDetail alcoholDetail : refundAdapter.getData()) {
            if (alcoholDetail.isCheck()) {
                RefundBody.RefundAlcoholsBean refundAlcoholsBean = new RefundBody.RefundAlcoholsBean();
                refundAlcoholsBean.setOalcoholId(alcoholDetail.getId());
                // One checked item with a count of 0 stops the whole request, even when other
                // checked items have counts.
                if (alcoholDetail.getRealNum() == 0) {
                    hideLoading();
                    toast("退款酒水数量为0");
                    return;
                }
                refundAlcoholsBean.setNum(alcoholDetail.getRealNum());
                list.add(refundAlcoholsBean);
            }
        }
        // Items left unchecked are skipped, so if nothing is checked no request is sent.
        if (list.size() == 0) {
            hideLoading();
            toast("请选择要退款的酒水");
            return;
        }
        body.setRefundAlcohols(list);
        body.setId(orderId);
        body.setType(0);
        body.setDescription(etRemarks.getText().toString());
        body.setImgs(fileStr);
        RetrofitManager.build().create(OrderService.class).order_refund(body)
                .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        hideLoading();
                        toast("申请成功");
                        // Result code 1 tells the calling screen that a refund was applied.
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        toast(message);
                    }
                });
    }

    /**
     * Sticky delivery hands over a list posted before this activity registered. The last list
     * delivered wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getList(List<AlcoholDetail> list) {
        alcoholDetails = list;
    }

    /**
     * 退款酒水的适配器
     */
    public class OrderRefundAdapter extends BaseQuickAdapter<AlcoholDetail, BaseViewHolder> {
        public OrderRefundAdapter(List<AlcoholDetail> alcoholDetails) {
            super(R.layout.item_refund_order, alcoholDetails);
        }

        @Override
        protected void convert(BaseViewHolder helper, AlcoholDetail item) {
            // A reused row still carries the listener and watcher of the item it showed before.
            // They are taken off before the row is set from this item, so they write into no
            // other item.
            CheckBox checkBox = helper.getView(R.id.cb_check);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isCheck());
            // The listener writes the check state straight back into the item, which applyRefund
            // reads later.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> item.setCheck(isChecked));
            EditText etNum = helper.getView(R.id.et_num);
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
            GlideImgLoader.loadImageAndDefault(mContext, item.getImgUrl(), helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_disPrice, "¥" + item.getDisPrice());
            // The count is set after the old watcher is removed and before the new one is added,
            // so binding the row does not write back into any item.
            helper.setText(R.id.et_num, item.getRealNum() + "");
            // The cap is the item's count at the moment this row is bound.
            int itemRealNum = item.getRealNum();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keep the entered count between 0 and the ordered quantity
                    if ("".equals(editable.toString())) {
                        item.setRealNum(0);
                    } else {
                        int etCount = Integer.valueOf(editable.toString());
                        if (etCount > itemRealNum) {
                            // Setting the capped text runs this watcher again; on that second pass
                            // the value equals the cap and takes the plain branch. For example,
                            // with a cap of 3, typing 5 shows 3 and stores 3.
                            etNum.setText(itemRealNum + "");
                            item.setRealNum(itemRealNum);
                        } else if (etCount < 0) {
                            etNum.setText("0");
                            item.setRealNum(0);
                        } else {
                            item.setRealNum(etCount);
                        }
                    }
                }
            };
            etNum.addTextChangedListener(watcher);
            // The tag keeps this watcher so the next bind of this row can remove it before
            // attaching its own.
            etNum.setTag(watcher);
            // Only discounted items show the sale price, struck through next to the discount
            // price; for other items the field is cleared.
            if (item.getIsDisCount() == 1) {
                helper.setText(R.id.tv_salePrice, "¥" + item.getSalePrice());
                ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线
                ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setAntiAlias(true);//抗锯齿
            } else {
                helper.setText(R.id.tv_salePrice, "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initViews, so the destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }
}
