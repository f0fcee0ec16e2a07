/*
 * Cart list holder with no views of its own, for rows that need only the base holder.
 */
package com.renlerix.drinker.viewholder;

import android.view.View;

import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public class NormalViewHolder extends CartViewHolder {
    public NormalViewHolder(View itemView, int type) {
        super(itemView, type);
    }
}
