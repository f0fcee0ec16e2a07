// Stand-in for CartLayout: told by the CartAdapter whenever checks or rows change, to recompute totals.
package com.ocnyang.cartlayout.listener;

import android.support.v7.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;

public abstract class CartOnCheckChangeListener {
    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
    }

    /** item is the row whose check changed, or null after a bulk change. */
    public abstract void onCalculateChanged(ICartItem item);
}
