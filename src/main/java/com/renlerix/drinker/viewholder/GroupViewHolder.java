/*
 * Header row in the cart list whose single title label is found once by id, so binding code can
 * set its text.
 */
package com.renlerix.drinker.viewholder;

import android.view.View;
import android.widget.TextView;

import com.renlerix.drinker.R;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class GroupViewHolder extends CartViewHolder {
    public TextView textView;

    public GroupViewHolder(View itemView, int type) {
        super(itemView, type);
        textView =  itemView.findViewById(R.id.tv);
    }
}
