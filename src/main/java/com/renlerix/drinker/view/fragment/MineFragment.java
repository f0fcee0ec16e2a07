/*
 * Shows the user's profile page and sends its taps to other screens. Login state is read each time
 * from the "tokenId" string in SPUtils, and an empty value means signed out. onResume blanks the
 * header when that value is empty, then calls getData; its success callback fills in the profile
 * and re-points the join row according to the user type. Both onViewClicked and onViewClicked2
 * check the token first and send signed-out users to LoginActivity, but the settings tap skips
 * that check.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.deliverwine.DeliveMainActivity;
import com.renlerix.drinker.net.BaseSubscriber;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.UserDetail;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.utils.MobileFormatUtil;
import com.renlerix.drinker.view.activity.AddressCenterActivity;
import com.renlerix.drinker.view.activity.CollectionActivity;
import com.renlerix.drinker.view.activity.CorporateWineActivity;
import com.renlerix.drinker.view.activity.CouponActivity;
import com.renlerix.drinker.view.activity.DistributionIncomeActivity;
import com.renlerix.drinker.view.activity.FightOrderActivity;
import com.renlerix.drinker.view.activity.JoinBartenderActivity;
import com.renlerix.drinker.view.activity.LoginActivity;
import com.renlerix.drinker.view.activity.MineRecommendActivity;
import com.renlerix.drinker.view.activity.MsgNotifyActivity;
import com.renlerix.drinker.view.activity.MyCurrencyActivity;
import com.renlerix.drinker.view.activity.PagerInvoiceListActivity;
import com.renlerix.drinker.view.activity.SettingActivity;
import com.renlerix.drinker.view.activity.UserInfoActivity;
import com.renlerix.drinker.view.activity.WalletActivity;
import com.renlerix.drinker.view.activity.WebViewActivity;
import com.renlerix.drinker.view.activity.WineListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {


    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.levelName)
    TextView levelName;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_circle)
    CircleImageView mIvCircle;
    @BindView(R.id.ll_join)
    LinearLayout mLlJoin;
    @BindView(R.id.ll_invite)
    LinearLayout mLlInvite;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_currency)
    LinearLayout mLlCurrency;
    @BindView(R.id.ll_wallet)
    LinearLayout mLlWallet;
    @BindView(R.id.ll_kefu)
    ImageView mLlKefu;
    Unbinder unbinder;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_paper_invoice)
    LinearLayout mLlPaperInvoice;
    @BindView(R.id.ll_fight)
    LinearLayout mLlFight;
    @BindView(R.id.ll_collection)
    LinearLayout mLlCollection;
    @BindView(R.id.ll_corporate_wine)
    LinearLayout mLlCorporateWine;
    @BindView(R.id.tv_be_join)
    TextView tvBeJoin;

    @BindView(R.id.tv_distribution_income)
    TextView tvDistributionIncome;
    @BindView(R.id.tv_mine_coupon)
    TextView tvMineCoupon;
 @BindView(R.id.tv_fight_order)
    TextView tvFightOrder;
    Unbinder unbinder1;
    /**
     * Overridden with an empty body, so this fragment adds no immersion-bar setup of its own.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    protected int getContentView() {
        // Layout resource handed to BaseFragment, holding every view referenced by the @BindView
        // and @OnClick ids here.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        // Starting handler for the join row, which behaves as "become bartender" until a
        // successful getData replaces this listener according to the user type.
        mLlJoin.setOnClickListener(view -> {
            if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
                toast("请登录");
                startActivity(new Intent(getActivity(), LoginActivity.class));
            } else {
                startActivity(new Intent(getActivity(), JoinBartenderActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out resume resets the nickname prompt, text fields and avatar so data from an
        // earlier session does not stay on screen. getData still runs afterwards, and any failure
        // is shown through onFail.
        if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
            tvNickname.setText("登录/注册");
            levelName.setVisibility(View.INVISIBLE);
            tvPhone.setText("");
            levelName.setText("");
            tvBalance.setText("");
            tvIntegral.setText("");
            mIvCircle.setImageResource(R.color.white);
        }
        getData();
    }

    private void getData() {
        // Requests user_detail, delivers the result on the main thread and ties the subscription
        // to this fragment through RxScheduler.bindLifecycle, so results come back to this
        // screen's views.
        RetrofitManager.build().create(UserService.class)
                .user_detail()
                .compose(RxScheduler.flowableOnMainThread())
                .as(RxScheduler.bindLifecycle(MineFragment.this))
                .subscribe(new BaseSubscriber<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail data) {
                        // An empty nickname falls back to getUserNo(), which also feeds the
                        // formatted phone line below.
                        tvNickname.setText(StringUtils.isEmpty(data.getNickname()) ? data.getUserNo() : data.getNickname());
                        tvPhone.setText(MobileFormatUtil.format(data.getUserNo()));
                        levelName.setVisibility(View.VISIBLE);
                        // Drops the first two characters of the level name and prefixes "Lv"; for
                        // example, a level name of "ab5" is shown as "Lv5".
                        levelName.setText("Lv" + data.getLevelName().substring(2));
                        Glide.with(getContext()).load(data.getPortraitUri()).into(mIvCircle);
                        // Concatenating with "" turns the numeric balance and integral values into
                        // text for setText.
                        tvBalance.setText(data.getBalance() + "");
                        tvIntegral.setText(data.getIntegral() + "");
                        // User type 2 is already a bartender and can switch to the delivery side
                        if (data.getUserType() == 2) {
                            tvBeJoin.setText("切换酒保");
                            // Replaces the listener installed in initViews. The token is checked
                            // again at tap time because it can change between loading and tapping.
                            mLlJoin.setOnClickListener(view -> {
                                if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
                                    toast("请登录");
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), DeliveMainActivity.class));
                                }
                            });
                        } else {
                            // For any other user type, the join row keeps the
                            // JoinBartenderActivity destination, the same one initViews set.
                            tvBeJoin.setText("成为酒保");
                            mLlJoin.setOnClickListener(view -> {
                                if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
                                    toast("请登录");
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    startActivity(new Intent(getActivity(), JoinBartenderActivity.class));
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure only the server message is toasted; the header keeps whatever
                        // onResume or an earlier success left in it.
                        toast(message);
                    }
                });
    }

    /**
     * One handler for sixteen ids, and each id has its own case below. A signed-out tap on any of
     * them opens login instead of its target screen.
     */
    @OnClick({R.id.tv_msg,R.id.tv_fight_order,R.id.tv_nickname, R.id.tv_phone, R.id.levelName, R.id.ll_invite, R.id.tv_mine_coupon, R.id.ll_currency,
            R.id.ll_wallet, R.id.ll_kefu, R.id.ll_address,R.id.tv_distribution_income, R.id.ll_paper_invoice, R.id.ll_fight, R.id.ll_collection, R.id.ll_corporate_wine})
    public void onViewClicked(View view) {
        if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
            toast("请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            switch (view.getId()) {
                    case R.id.tv_msg:
                        startActivity(new Intent(getActivity(), MsgNotifyActivity.class));
                    break;
                case R.id.ll_corporate_wine:
                    startActivity(new Intent(getActivity(), CorporateWineActivity.class));
                    break;
                case R.id.ll_collection:
                    startActivity(new Intent(getActivity(), CollectionActivity.class));
                    break;
                case R.id.ll_fight:
                    //拼单
                    Intent intent2 = new Intent(getContext(), WineListActivity.class);
                    // The group-order row opens the wine list with isPreSale set to true rather
                    // than opening FightOrderActivity.
                    intent2.putExtra("isPreSale", true);
                    startActivity(intent2);
                    break;
                case R.id.ll_paper_invoice:
                    startActivity(new Intent(getActivity(), PagerInvoiceListActivity.class));
                    break;
                case R.id.ll_address:
                    startActivity(new Intent(getActivity(), AddressCenterActivity.class));
                    break;
                // The level name, nickname and phone text all lead to the same user info screen.
                case R.id.levelName:
                case R.id.tv_nickname:
                case R.id.tv_phone:
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    break;
                case R.id.ll_invite:
                    startActivity(new Intent(getActivity(), MineRecommendActivity.class));
                    break;
                    case R.id.tv_mine_coupon:
                        startActivity(new Intent(getActivity(), CouponActivity.class));
                        break;
                case R.id.ll_currency:
                    startActivity(new Intent(getActivity(), MyCurrencyActivity.class));
                    break;
                case R.id.ll_wallet:
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                    break;
                    case R.id.tv_distribution_income:
                        startActivity(new Intent(getActivity(), DistributionIncomeActivity.class));
                    break;
                case R.id.tv_fight_order:
                    Intent intent = new Intent(getContext(), FightOrderActivity.class);
                    // This entry passes type 2, while the four image shortcuts in onViewClicked2
                    // pass type 1 to the same activity.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.ll_kefu:
                    // Customer service has no fixed destination; getKefu fetches its address from
                    // the server first.
                    getKefu();
                    break;
            }
        }

    }


    private void getKefu() {
        RetrofitManager.build().create(UserService.class)
                .user_encrypt()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(s -> {
                    if (!s.startsWith("http")) {
                        toast("网站格式不正确");
                        return;
                    }
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("title", "客服");
                    intent.putExtra("url", s);
                    startActivity(intent);
                }, e -> {
                    // Request errors are reported with the throwable's own message.
                    toast(e.getMessage());
                });
    }

    @OnClick({R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four})
    public void onViewClicked2(View view) {
        if ("".equals(SPUtils.getInstance().getString("tokenId", ""))) {
            toast("请登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The intent is built before the switch so the shared type extra is set once for all four
        // ids.
        Intent intent = new Intent(getContext(), FightOrderActivity.class);
        intent.putExtra("type", 1);
        switch (view.getId()) {
            case R.id.iv_one:
                intent.putExtra("page", 1);
                break;
            case R.id.iv_two:
                intent.putExtra("page", 2);
                break;
            case R.id.iv_three:
                intent.putExtra("page", 4);
                break;
            case R.id.iv_four:
                intent.putExtra("page", 6);
                break;
        }
        startActivity(intent);
    }

    /**
     * Unlike the other handlers, settings opens without the token check, so it is reachable while
     * signed out.
     */
    @OnClick(R.id.iv_setting)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }
}
