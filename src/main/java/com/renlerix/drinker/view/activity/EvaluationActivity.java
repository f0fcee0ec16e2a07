/*
 * Lets the user rate an order: it loads the order's comment data, shows a bartender header and one
 * editable row per product, then on submit uploads any picked photos before posting the whole
 * evaluation. Each row's rating, text and photos are written straight into the beans of the shared
 * CommentInfo held in mCommentInfo, and the submit path reads them back from there. Uploads for
 * different rows run side by side, and mapSize and updateSuccessCount count them so the final post
 * starts only after the last one succeeds. The photo picker answers through onActivityResult,
 * which uses photoPosition to find the row that asked.
 */
package com.renlerix.drinker.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.CommentInfo;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.service.OrderService;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.utils.PictureSelectorUtil;
import com.renlerix.drinker.view.adapter.PhotoSelectorAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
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

public class EvaluationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_bartenderImgUrl)
    ImageView ivBartenderImgUrl;
    @BindView(R.id.tv_bartenderName)
    TextView tvBartenderName;
    @BindView(R.id.tv_bartenderScore)
    TextView tvBartenderScore;
    @BindView(R.id.tv_saleTotal)
    TextView tvSaleTotal;
    @BindView(R.id.rb_bartenderScore)
    RatingBar rbBartenderScore;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    private EvaluationProductAdapter mEvaluationProductAdapter;
    /**
     * Order being rated, read from the "orderId" extra; it is 0 when the extra is absent and is
     * sent as it is with the info request.
     */
    private int orderId;
    /**
     * Set by refreshData; the adapter is given this object's own comment list, so edits made in
     * the rows land here and are what submitEvaluation copies.
     */
    private CommentInfo mCommentInfo;
    /**
     * Adapter position of the row whose add-photo button was tapped last; onActivityResult writes
     * the picked photos to that row.
     */
    private int photoPosition = 0;
    /**
     * Number of rows with photos to upload in the current submit; recounted from zero on each
     * submit.
     */
    private int mapSize = 0;
    /**
     * Uploads that have succeeded in the current submit; the one that brings it up to mapSize
     * starts the post, and any failed upload sets it back to 0.
     */
    private int updateSuccessCount = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getIntExtra("orderId", 0);

        rlvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; refreshData hands it the rows once the comment info arrives.
        mEvaluationProductAdapter = new EvaluationProductAdapter(null);
        rlvList.setAdapter(mEvaluationProductAdapter);
        // Must run after orderId is read just above, since the request is built from it.
        loadData();
    }

    private void loadData() {
        // Fetches the order's comment info; the callbacks update views, so they rely on
        // observeOnMainThread handing results over on the UI thread.
        RetrofitManager.build().create(OrderService.class)
                .order_comment_info(orderId)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CommentInfo>() {
                    @Override
                    public void onSuccess(CommentInfo commentInfo) {
                        refreshData(commentInfo);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure only a toast is shown; mCommentInfo stays null and the list
                        // stays empty.
                        toast(msg);
                    }
                });
    }

    /**
     * Every product's photos, imgUrl and content are reset to empty values rather than left as
     * received, and its score starts at 5. commentOrder relies on this to call length() and size()
     * on them, and an item without photos submits an empty imgUrl.
     */
    private void refreshData(CommentInfo commentInfo) {
        mCommentInfo = commentInfo;
        List<CommentInfo.CommentDTOsBean> commentDTOs = commentInfo.getCommentDTOs();
        for (CommentInfo.CommentDTOsBean commentDTO : commentDTOs) {
            commentDTO.setPhotos(new ArrayList<>());
            commentDTO.setImgUrl("");
            commentDTO.setContent("");
            commentDTO.setScore(5f);
        }
        GlideImgLoader.loadImageAndDefault(this,commentInfo.getBartenderImgUrl(),ivBartenderImgUrl);
        tvBartenderName.setText(commentInfo.getBartenderName());
        tvBartenderScore.setText(commentInfo.getBartenderScore() + "分");
        tvSaleTotal.setText(commentInfo.getSaleTotal() + "");
        rbBartenderScore.setRating((float) commentInfo.getBartenderScore());
        mCommentInfo.setScore(5f);
        // From here on this bar holds the user's rating for the whole order; each change is stored
        // as the order-level score that submitEvaluation sends.
        rbBartenderScore.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            mCommentInfo.setScore(rating);
        });
        // Shows the default of 5 that was stored in mCommentInfo just above.
        rbBartenderScore.setRating(5f);
        // The adapter gets the very list mCommentInfo holds, so every row edit reaches
        // mCommentInfo.
        mEvaluationProductAdapter.setNewData(commentDTOs);
    }

    @Override
    protected void initViews() {
        // Pads the action bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        tvAmount.setText("评价");
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                commentOrder();
                break;
        }
    }

    /**
     * Checks every row first: any row with fewer than 15 characters of text stops the submit with
     * a toast before anything is uploaded or posted. Rows that have photos are then collected by
     * index, so each upload knows whose imgUrl to fill. For example, with three rows where rows 0
     * and 2 have photos, mapSize becomes 2, two uploads start, and whichever of them succeeds
     * second posts the evaluation.
     */
    private void commentOrder() {
        for (int i=0;i<mCommentInfo.getCommentDTOs().size();i++){
            if (mCommentInfo.getCommentDTOs().get(i).getContent().length()<15){
                toast("评价不能少于15字哦~");
                return;
            }

        }
        // Both counters are reset so a retry after a failed upload counts from zero again.
        mapSize = 0;
        updateSuccessCount = 0;
        Map<Integer, List<LocalMedia>> map = new HashMap<Integer,List<LocalMedia>>();
        for (int i = 0; i < mCommentInfo.getCommentDTOs().size(); i++) {
            if (mCommentInfo.getCommentDTOs().get(i).getPhotos().size()>0){
                map.put(i, mCommentInfo.getCommentDTOs().get(i).getPhotos());
                mapSize++;
            }
        }
        // No row has photos, so the post goes out at once with every imgUrl still empty.
        if (mapSize == 0) {
            submitEvaluation();

        } else {
            for (Map.Entry<Integer, List<LocalMedia>> entry : map.entrySet()) {
                submit(entry.getValue(), entry.getKey());
            }
        }
    }

    /**
     * Uploads one row's photos and, on success, stores the returned URL text in that row's imgUrl.
     * Two or more photos go as one multi-part form, each file under the part name "file", to
     * up_file, whose reply is a list of URLs; a single photo goes alone as part "file1" to
     * up_files, whose reply carries one URL and a state. Files are read from each LocalMedia's
     * compressed path. commentOrder passes only non-empty lists, so photos.get(0) below has an
     * element.
     */
    private void submit(List<LocalMedia> photos, int position) {
        // Called once per row with photos, so several uploads may show the loading state at once.
        showLoading();
        if (photos.size() > 1) {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            for (int i = 0; i < photos.size(); i++) {
                File file = new File(photos.get(i).getCompressPath());
                builder.addFormDataPart("file", file.getName(), createImageBody(file));
            }

            RetrofitManager.build().create(OtherService.class)
                    .up_file(builder.build())
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new BaseObserver<List<File1CallBack.UrlBean>>() {
                        @Override
                        public void onSuccess(List<File1CallBack.UrlBean> list) {
                            // URLs are joined with commas in reply order: two results "a" and "b"
                            // give "a,b".
                            StringBuilder urls = new StringBuilder();
                            for (File1CallBack.UrlBean urlBean : list) {
                                if (urls.length() > 0) {
                                    urls.append(",");
                                }
                                urls.append(urlBean.getUrl());
                            }
                            mCommentInfo.getCommentDTOs().get(position).setImgUrl(urls + "");

                            // Uploads may finish in any order; only the count, not which row
                            // finished, decides when to post.
                            updateSuccessCount++;
                            if (updateSuccessCount == mapSize) {
                                submitEvaluation();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            // Clears the count and drops the loading state; pressing submit again
                            // re-uploads every row's photos.
                            updateSuccessCount = 0;
                            hideLoading();
                            toast(msg);
                        }
                    });
        } else {
            File file = new File(photos.get(0).getCompressPath());
            RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part partFile = MultipartBody.Part.createFormData("file1", file.getName(), body);
            RetrofitManager.build().create(OtherService.class)
                    .up_files ( partFile)
                    .compose(RxScheduler.observeOnMainThread())
                    .as(RxScheduler.bindLifecycle(this))
                    .subscribe(new Observer<File1CallBack>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(File1CallBack file1CallBack) {
                            // Only a state of exactly "SUCCESS" counts. Any other state, or none (a
                            // failure reply), is handled like a failure.
                            if ("SUCCESS".equals(file1CallBack.getState())) {
                                // A single upload stores its one URL with no commas.
                                mCommentInfo.getCommentDTOs().get(position).setImgUrl(file1CallBack.getUrl().getUrl());
                                updateSuccessCount++;
                                if (updateSuccessCount == mapSize) {
                                    submitEvaluation();
                                }
                            } else {
                                updateSuccessCount =0;
                                hideLoading();
                                toast("error");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport error is handled like a reply whose state is not
                            // SUCCESS, but shows the exception message.
                            updateSuccessCount =0;
                            hideLoading();
                            toast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Wraps a file as an image/jpeg request body for one part of the multi-part form.
     */
    public RequestBody createImageBody(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return body;
    }

    /**
     * Builds a fresh CommentInfo with only what the post needs: for each row the bartender id,
     * both product ids, score, text and imgUrl, plus the order score and order id, leaving display
     * fields such as names and prices out. On success it returns result code 1 to the calling
     * screen and closes; on failure it hides the loading state so the user can submit again.
     */
    private void submitEvaluation() {
        CommentInfo commentInfo = new CommentInfo();
        List<CommentInfo.CommentDTOsBean> list = new ArrayList<>();
        for (CommentInfo.CommentDTOsBean commentDTO : mCommentInfo.getCommentDTOs()) {
            CommentInfo.CommentDTOsBean bean = new CommentInfo.CommentDTOsBean();
            bean.setBartenderId(commentDTO.getBartenderId());
            bean.setOprductId(commentDTO.getOprductId());
            bean.setProductId(commentDTO.getProductId());
            bean.setScore(commentDTO.getScore());
            bean.setContent(commentDTO.getContent());
            bean.setImgUrl(commentDTO.getImgUrl());
            list.add(bean);
        }
        commentInfo.setScore(mCommentInfo.getScore());
        commentInfo.setOrderId(mCommentInfo.getOrderId());
        commentInfo.setCommentDTOs(list);
        // Logs the outgoing body as JSON.
        LogUtils.d(GsonUtils.toJson(commentInfo));
        RetrofitManager.build().create(OrderService.class)
                .order_comment(commentInfo)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("评价成功！");
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
    }

    /**
     * Only a successful picker result is used; the picked list replaces the row's photos and the
     * row is rebound so its grid, rating and text are redrawn from the item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // result of the photo picker
            if (requestCode == PictureSelectorUtil.REQUEST_IMAGE) {
                List<LocalMedia> mLocalMultiple = PictureSelector.obtainMultipleResult(data);
                // photoPosition names the row that opened the picker, set in onAddPhotoClick.
                mEvaluationProductAdapter.getData().get(photoPosition).setPhotos(mLocalMultiple);
                mEvaluationProductAdapter.notifyItemChanged(photoPosition);

            }
        }
    }

    /**
     * Binds one product row with an image, name, prices, a rating bar, a remarks field and a photo
     * grid. Every input writes back into the bound bean, which is the same object held in
     * mCommentInfo's list.
     */
    private class EvaluationProductAdapter extends BaseQuickAdapter<CommentInfo.CommentDTOsBean, BaseViewHolder> {
        public EvaluationProductAdapter(List<CommentInfo.CommentDTOsBean> data) {
            super(R.layout.item_evaluation, data);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void convert(BaseViewHolder helper, CommentInfo.CommentDTOsBean item) {
            GlideImgLoader.loadImageAndDefault(mContext, item.getAlcoholImgUrl(), helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, item.getAlcoholName());
            helper.setText(R.id.tv_disPrice, "¥" + item.getDisPrice());
            // A discount flag of 1 shows the original price struck through; any other value blanks
            // that price.
            if (item.getIsDisCount() == 1) {
                helper.setText(R.id.tv_salePrice, "¥" + item.getPrice());

                ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) helper.getView(R.id.tv_salePrice)).getPaint().setAntiAlias(true);

            } else {
                helper.setText(R.id.tv_salePrice, "");
            }
            // A bind, also the rebind after photos are picked, shows the item's own score and text.
            ((RatingBar) helper.getView(R.id.rb_score)).setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> item.setScore(rating));
            ((RatingBar) helper.getView(R.id.rb_score)).setRating(item.getScore());
            // A rebound or recycled row drops the watcher of the item it showed before, so that
            // item's text is not overwritten by this one's.
            EditText etRemarks = helper.getView(R.id.et_remarks);
            etRemarks.removeTextChangedListener((TextWatcher) etRemarks.getTag());
            // The stored text is set before the new watcher is attached, so filling it in does not
            // write back to any item.
            helper.setText(R.id.et_remarks, item.getContent());

            // Copies every edit into the item, where commentOrder checks its length.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setContent(s.toString());
                }
            };
            etRemarks.addTextChangedListener(watcher);
            // The watcher is kept in the view's tag so the next bind of this view can remove it.
            etRemarks.setTag(watcher);

            RecyclerView recyclerView = helper.getView(R.id.rlv_photos);
            // The grid lays out four cells per row; at most 3 photos can be picked.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            // The grid shows the item's own photo list.
            PhotoSelectorAdapter photoSelectorAdapter = new PhotoSelectorAdapter(mContext, item.getPhotos());
            photoSelectorAdapter.setSelectMax(3);
            recyclerView.setAdapter(photoSelectorAdapter);
            photoSelectorAdapter.setOnItemClickListener(new PhotoSelectorAdapter.OnItemClickListener() {
                @Override
                public void onAddPhotoClick(View view, int position) {
                    // The picker answers the activity, not this adapter, so the row index is saved
                    // for onActivityResult; the row's current photos are passed in as the
                    // selection, capped at 3.
                    photoPosition = helper.getLayoutPosition();
                    PictureSelectorUtil.pictureSelector(mContext, 3, item.getPhotos());
                }

                @Override
                public void onPhotoWatchClick(View view, int position) {
                    // Opens a full preview at the tapped photo among this row's photos.
                    PictureSelector.create(EvaluationActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .openExternalPreview(position, item.getPhotos());
                }

                @Override
                public void onDeleteClick(View view, int position) {

                }
            });
        }
    }
}
