/*
 * Shows a payment-choice dialog that slides in from the bottom. The Builder inflates dialog_pay
 * and registers itself as listener on the radio group, the close icon and the pay button, and it
 * keeps the chosen payment number in payType. Pay hands payType to the callback, close calls
 * cancel, and either click then dismisses the dialog.
 */
package com.renlerix.drinker.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.renlerix.drinker.R;

public class PayWayDialog extends BaseDialogFragment {

    public interface PayWayCallback {

        void cancel();

        void payOrder(int payWay);
    }

    public static class Builder extends BaseDialogFragment.Builder implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

        private RadioGroup rbPayway;
        private Button btnPay;
        /**
         * Starts at 4, the same value the rb_pay_yue case sets, so pressing pay before any radio
         * change sends 4.
         */
        private int payType = 4;
        private ImageView ivClose;

        /**
         * May stay unset; clicks then only dismiss the dialog.
         */
        private PayWayCallback mPayWayCallback;

        public Builder(FragmentActivity activity) {
            super(activity);
            setAnimStyle(R.style.BottomAnimStyle);
            setContentView(R.layout.dialog_pay);
            ivClose = (ImageView) findViewById(R.id.ivClose);
            rbPayway = (RadioGroup) findViewById(R.id.rg_pay_way);
            btnPay = (Button) findViewById(R.id.btn_pay);
            rbPayway.setOnCheckedChangeListener(this);
            ivClose.setOnClickListener(this);
            btnPay.setOnClickListener(this);
        }

        public PayWayDialog.Builder setPayWayCallback(PayWayCallback payWayCallback) {
            mPayWayCallback = payWayCallback;
            return this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_pay_wechat:
                    payType = 1;
                    break;
                case R.id.rb_pay_yue:
                    payType = 4;
                    break;
                // Any other checked id, including -1 when the group is cleared, keeps the previous
                // payType.
                default:
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_pay) {
                if (mPayWayCallback != null) {
                    mPayWayCallback.payOrder(payType);
                }
            } else if (id == R.id.ivClose) {
                if (mPayWayCallback != null) {
                    mPayWayCallback.cancel();
                }
            }
            // Runs after either button, so the dialog closes whether or not a callback is set.
            dismiss();
        }
    }
}
