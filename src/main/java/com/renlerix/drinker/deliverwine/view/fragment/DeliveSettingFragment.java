/*
 * Loads the signed-in bartender's order-taking settings into a form and sends the whole form back
 * whenever it changes. Each time the page becomes visible, getData requests the details for the
 * stored user id and the saved delivery coordinates. It fills the switch, count, distance and time
 * fields, and only after that attaches the submit handler. That handler and every time pick call
 * setReceipt, which reads all five fields at once, so a load must have filled the form before
 * anything is sent; onViewClicked checks for the submit listener to enforce this.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.service.BartenderService;
import com.renlerix.drinker.net.service.UserService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class DeliveSettingFragment extends BaseFragment {
    ImageView ivBack;
    TextView tvAmount;
    Switch switchNotification;
    EditText etMaxCount;
    EditText etDistance;
    TextView tvBeginTime;
    LinearLayout llEndTime;
    TextView tvEndTime;
    Button btnSubmit;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding it a
     * second time throws.
     */
    Unbinder unbinder;

    @Override
    protected void initViews() {
        // The back arrow is hidden and the shared title view is reused for this page's title.
        ivBack.setVisibility(View.GONE);
        tvAmount.setText("接单设置");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to this page reloads from the server, so edits that were not sent are
        // overwritten by the fetched values.
        if (isVisibleToUser) {
            getData();
        }
    }

    private void getData() {
        // When present, the stored id must be numeric because it goes through Integer.parseInt; an
        // empty id means no one is signed in, and nothing is requested.
        String user_id = SPUtils.getInstance().getString("user_id", "");
        if ("".equals(user_id)) return;
        RetrofitManager.build()
                .create(UserService.class)
                .bartender_detail(Integer.parseInt(user_id), "" + ConstValues.delivaAddressMap.getLon(), "" + ConstValues.delivaAddressMap.getLat())
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<BartenderDetail>() {
                    @Override
                    public void onSuccess(BartenderDetail bartenderDetail) {
                        hideLoading();
                        // hasStart 1 turns the switch on and any other value leaves it off;
                        // distance and count are shown as their plain string forms.
                        switchNotification.setChecked(bartenderDetail.getHasStart() == 1);
                        etDistance.setText(bartenderDetail.getDistance() + "");
                        etMaxCount.setText(bartenderDetail.getMaxCount() + "");
                        tvBeginTime.setText(bartenderDetail.getBeginTime());
                        tvEndTime.setText(bartenderDetail.getEndTime());

                        // Attached only after a successful load, so until then submit does nothing
                        // and the time pickers stay closed.
                        btnSubmit.setOnClickListener(v -> setReceipt());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        hideLoading();
                        // On failure the form keeps what it already showed, and submit stays
                        // unattached if no load has succeeded yet.
                        toast(msg);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_delive_setting;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife finds DeliveSettingFragment_ViewBinding, which fills the view fields and
        // wires both time fields to onViewClicked.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields and removes the time listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Click target for both time fields, called by the binding's listeners. Each picker opens at
     * the current time in 24-hour mode. Like submit, no picker opens before a load has filled the
     * form, since each pick sends the whole form.
     */
    public void onViewClicked(View view) {
        if (!btnSubmit.hasOnClickListeners()) return;
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.tv_begin_time:
                new TimePickerDialog(getContext(),
                        (timePicker, hour, minute) -> {
                            // Only the minute is zero-padded, so hour 9 minute 5 shows as 9:05,
                            // 14:30 stays 14:30, and hours below 10 keep one digit.
                            if (minute < 10) {
                                tvBeginTime.setText(hour + ":0" + minute);
                            } else {
                                tvBeginTime.setText(hour + ":" + minute);
                            }
                            // The pick is sent at once, together with the current values of every
                            // other field.
                            setReceipt();
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), true)
                        .show();
                break;
            case R.id.tv_end_time:
                new TimePickerDialog(getContext(),
                        (timePicker, hour, minute) -> {
                            // Midnight, which the picker reports as hour 0, is stored as 23:59.
                            if (minute == 0 && hour == 0) {
                                // Any other hour and minute follow the same padding as the begin
                                // time.
                                tvEndTime.setText("23:59");
                            } else if (minute < 10) {
                                tvEndTime.setText(hour + ":0" + minute);
                            } else {
                                tvEndTime.setText(hour + ":" + minute);
                            }
                            setReceipt();
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), true)
                        .show();
                break;
        }
    }

    private void setReceipt() {
        Map<String, Object> map = new HashMap<>();
        // Every field is sent as shown: the switch as 1 or 0, the times as display text, and count
        // and distance as raw strings, so an empty field goes out as an empty string.
        map.put("hasStart", switchNotification.isChecked() ? 1 : 0);
        map.put("beginTime", tvBeginTime.getText().toString());
        map.put("endTime", tvEndTime.getText().toString());
        map.put("maxCount", etMaxCount.getText().toString());
        map.put("distance", etDistance.getText().toString());
        RetrofitManager.build()
                .create(BartenderService.class)
                .bartender_setReceipt(map)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("修改成功！");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }
}
