/*
 * Lists the user's coupons for one status and, when given a location, lets a tap pick a coupon and
 * return it to the host activity. newInstance stores the status in the arguments. setValue, when
 * used, has to be called before initViews, because initViews reads provinceId once to choose the
 * mode. A nonzero provinceId switches on picking: the query also carries provinceId, cityId and
 * limitAmount, and a tap sets result code 2 with the coupon's amount and id and finishes the
 * activity. With provinceId 0 the list is read-only and is filtered by status alone.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.CouponBean;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.CouponAdapter;

import java.util.HashMap;
import java.util.Map;

public class CoupomFragment extends BaseFragment {

    RecyclerView mRvCoupon;
    private CouponAdapter mCouponAdapter;
    private int provinceId;
    private int cityId;

    /**
     * Stores the region and amount that filter the query and turn on picking. It only takes effect
     * if called before the view is set up.
     */
    public void setValue(int provinceId, int cityId, double limitAmount) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.limitAmount = limitAmount;
    }

    private double limitAmount;

    /**
     * Query parameters for queryCoupon, filled once in initViews before the single loadData call.
     */
    Map<String, Object> map = new HashMap<>();

    public static CoupomFragment newInstance(String status) {
        CoupomFragment fragment = new CoupomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_coupom;
    }

    @Override
    protected void initViews() {
        // The arguments are set only in newInstance, so the fragment is expected to be created
        // through it.
        String status = getArguments().getString("status");
        map.put("status", status);
        mCouponAdapter = new CouponAdapter();
        mRvCoupon.setAdapter(mCouponAdapter);
        if (provinceId!=0){
            mCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent();
                // The relief amount is sent as a string built by concatenation, while the id keeps
                // its own type.
                intent.putExtra("coupon_amount", mCouponAdapter.getData().get(position).getReliefAmount()+"");
                intent.putExtra("coupon_id", mCouponAdapter.getData().get(position).getId());
                getActivity().setResult(2, intent);
                getActivity().finish();
            });
        }
        if (provinceId!=0){
            map.put("provinceId",provinceId);
            map.put("cityId",cityId);
            map.put("limitAmount",limitAmount);
        }
        loadData();

    }

    private void loadData() {
        RetrofitManager.build().create(UserService.class).queryCoupon(map)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<CouponBean>() {
                    @Override
                    public void onSuccess(CouponBean bean) {
                        // Each load replaces the whole list; there is no paging.
                        mCouponAdapter.setNewData(bean.getList());
                        if (bean.getTotalCount() == 0) {
                            setEmpty(mCouponAdapter);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {

                    }
                });

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Builds the empty-list placeholder with the coupon picture and the "no coupons yet" text, and
     * sets it as the adapter's empty view.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
        ImageView imageView = view.findViewById(R.id.img);
        Glide.with(this)
                .load(R.drawable.empty_coupon)
                .into(imageView);
        ((TextView) view.findViewById(R.id.tv_text)).setText("暂时还没有优惠券");
        adapter.setEmptyView(view);
    }
}
