/*
 * Builds a bottom-sliding dialog that shows an alcohol's parameters. The constructor inflates the
 * layout, finds one text view per field and makes the close icon dismiss the dialog. Callers fill
 * all five fields in a single chained setParameter call.
 */
package com.renlerix.drinker.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlerix.drinker.R;

/**
 * 显示商品参数dialog
 */
public class GoodsParameterDialog {


    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> {
        ImageView ivClose;  //关闭按钮

        TextView tvType;    //类型
        TextView tvBrand;   //品牌
        TextView tvDegrees; //度数
        TextView tvVolume;  //容量
        TextView tvOrigin;  //产地

        public Builder(FragmentActivity activity) {
            super(activity);
            setAnimStyle(R.style.BottomAnimStyle);
            setContentView(R.layout.dialog_alcohol_parameter);

            ivClose = findViewById(R.id.ivClose);

            tvType = findViewById(R.id.tv_type);
            tvBrand = findViewById(R.id.tv_brand);
            tvDegrees = findViewById(R.id.tv_degrees);
            tvVolume = findViewById(R.id.tv_volume);
            tvOrigin = findViewById(R.id.tv_origin);


            ivClose.setOnClickListener(view -> dismiss());

        }

        /**
         * Arguments are positional strings in the order type, brand, degrees, volume, origin, so
         * swapping two arguments puts values under the wrong labels.
         */
        public Builder setParameter(String type, String brand, String degrees, String volume, String origin) {
            tvType.setText(type);
            tvBrand.setText(brand);
            tvDegrees.setText(degrees);
            tvVolume.setText(volume);
            tvOrigin.setText(origin);
            return this;
        }
    }
}
