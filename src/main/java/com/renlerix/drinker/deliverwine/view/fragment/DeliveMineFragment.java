/*
 * Shows the delivery user's own page: balance, name, formatted phone, avatar and whether a deposit
 * refund is offered, and sends taps on its entries to other screens. onResume calls getData, which
 * loads the wallet detail and, when a user id is stored, the bartender detail, and each fills
 * views on success. Views are bound in onCreateView and released in onDestroyView. Taps reach
 * onViewClicked, which first sends a user with no stored token to login. The deposit amount from
 * loading is kept in margin and passed on when the deposit entry is tapped.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.renlerix.drinker.MainActivity;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.deliverwine.view.activity.BartenderInfActivity;
import com.renlerix.drinker.deliverwine.view.activity.MarginRefundActivity;
import com.renlerix.drinker.deliverwine.view.activity.MarginSubmitActivity;
import com.renlerix.drinker.deliverwine.view.activity.PromotionSettingActivity;
import com.renlerix.drinker.deliverwine.view.activity.StatisActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.bean.WalletDetail;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.MobileFormatUtil;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.RechargeActivity;
import com.renlerix.drinker.view.activity.SettingActivity;
import com.renlerix.drinker.view.activity.UserInfoActivity;
import com.renlerix.drinker.view.activity.WalletActivity;
import com.renlerix.drinker.view.activity.WebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class DeliveMineFragment extends BaseFragment {


    /**
     * 昵称
     */
    TextView tvNickname;
    /**
     * phone
     */
    TextView tvPhone;
    /**
     * 余额
     */
    TextView tvBalance;
    /**
     * 认证
     */
    TextView tvCertification;
    /**
     * 退保证金
     */
    TextView tvRefundMargin;
    /**
     * 头像
     */
    CircleImageView ivCircle;
    /**
     * Holds the binding made in onCreateView, and onDestroyView unbinds it, which clears the view
     * fields.
     */
    Unbinder unbinder;
    //保证金
    private double margin = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible and no tokenId is stored, the header is reset to the login
        // prompt, an empty phone, a 0.00 balance and a white avatar.
        if (isVisibleToUser) {
            if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
                tvNickname.setText("登录/注册");
                tvPhone.setText("");
                tvBalance.setText("0.00");
                ivCircle.setImageResource(R.color.white);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the balance and profile after the user comes back from
        // screens such as recharge or user info.
        getData();
    }

    private void getData() {
        // The wallet request runs whatever the login state. It writes the balance only on success,
        // and a failure is ignored, leaving the earlier text.
        RetrofitManager.build().create(UserService.class).user_wallet_detail()
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseSubscriber<WalletDetail>() {
                    @Override
                    public void onSuccess(WalletDetail bean) {
                        tvBalance.setText(bean.getBalance() + "");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });


        String userId = SPUtils.getInstance().getString("user_id", "");

        // With no stored user id the profile request is skipped. Otherwise the id is sent as an
        // int, together with the delivery address longitude and latitude as strings.
        if ("".equals(userId)) {
            return;
        }
        RetrofitManager.build()
                .create(UserService.class)
                .bartender_detail(Integer.parseInt(userId), ConstValues.delivaAddressMap.getLon() + "", ConstValues.delivaAddressMap.getLat() + "")
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BartenderDetail>() {
                    @Override
                    public void onSuccess(BartenderDetail bean) {
                        // hideLoading is called in both callbacks, so the loading state ends
                        // however the request finishes.
                        hideLoading();
                        tvNickname.setText(bean.getName());
                        tvPhone.setText(MobileFormatUtil.format(bean.getMobile()));
                        Glide.with(getContext()).load(bean.getImgUrl()).into(ivCircle);

                        //状态不为1时显示退保证金按钮
                        if (bean.getStatus() != 1) {
                            tvRefundMargin.setVisibility(View.VISIBLE);
                        } else {
                            tvRefundMargin.setVisibility(View.GONE);
                        }

                        margin = bean.getBailAmount();

                    }

                    @Override
                    public void onFail(int code, String msg) {

                        hideLoading();
                        toast(msg);
                    }
                });
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_delive_mine;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {

        //登录才能操作
        if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
            // The login check comes before the switch, so without a tokenId every entry, settings
            // included, leads to the login screen instead.
            toast("请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }


        switch (view.getId()) {
            case R.id.iv_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // The user-info entry, avatar, nickname and phone all open the same user info screen.
            case R.id.tv_user_inf:
            case R.id.iv_circle:
            case R.id.tv_nickname:
            case R.id.tv_phone:
                getActivity().startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.tv_recharge:
                getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.tv_main:
                // The host activity is finished before MainActivity is started from it, so this
                // page is no longer on the back stack.
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                break;
            case R.id.tv_promotion_setting:
                getActivity().startActivity(new Intent(getActivity(), PromotionSettingActivity.class));
                break;
            case R.id.tv_bartender_inf:
                startActivity(new Intent(getActivity(), BartenderInfActivity.class));
                break;
            case R.id.tv_balance:
                getActivity().startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.tv_refund_margin:
                getActivity().startActivity(new Intent(getActivity(), MarginRefundActivity.class));
                break;
            case R.id.ll_kefu:
                getKefu();
                break;
            case R.id.ll_margin:
                // Sends the margin last loaded by getData as a double extra named margin, or 0 if
                // that load has not yet succeeded.
                getActivity().startActivity(new Intent(getActivity(), MarginSubmitActivity.class).putExtra("margin", margin));
                break;

            case R.id.tv_sales_report:
                getActivity().startActivity(new Intent(getActivity(), StatisActivity.class));
                break;
        }
    }

    /**
     * Asks the user service for a string and opens it in WebViewActivity with a customer-service
     * title only when it begins with http. Any other string shows a format-error toast, and a
     * failed request toasts the error's message.
     */
    private void getKefu() {
        RetrofitManager.build().create(UserService.class).user_encrypt()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(str -> {
                    if (!str.startsWith("http")) {
                        toast("网站格式不正确");
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", "客服");
                    intent.putExtra("url", str);
                    startActivity(intent);
                }, throwable -> toast(throwable.getMessage()));

    }
}
