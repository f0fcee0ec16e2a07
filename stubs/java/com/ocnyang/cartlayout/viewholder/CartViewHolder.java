// Stand-in for CartLayout: a cart row holder; the check box is looked up by the id given (-1 for none).
package com.ocnyang.cartlayout.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.ocnyang.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public CheckBox mCheckBox;
    public ICartItem mICartItem;

    public CartViewHolder(View itemView, int chekbox_id) {
        super(itemView);
        mCheckBox = itemView.findViewById(chekbox_id);
    }
}
