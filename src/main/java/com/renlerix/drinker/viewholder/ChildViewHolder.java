/*
 * Cart row for one goods item: the constructor looks up the row's views and sends clicks on the
 * row, the minus button and the plus button to onClick. Minus and plus first send the new quantity
 * for the bound GoodsBean to the cart service. Only when that call succeeds do they update the
 * shown number and the item's stored num, then call onNeedCalculate so a subclass can recompute
 * totals. A failure shows the server message as a toast and leaves the quantity as it was.
 */
package com.renlerix.drinker.viewholder;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.renlerix.drinker.R;
import com.renlerix.drinker.entity.GoodsBean;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.CartService;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

public abstract class ChildViewHolder extends CartViewHolder implements View.OnClickListener {
    public TextView textView;
    public TextView textViewPrice;
    public TextView textViewReduce;
    public TextView textViewNum;
    public TextView textViewAdd;
    public View mItemView;
    public TextView tv_right_menu_2;
    public TextView tv_delete;
    public ImageView draw_goods;
    public EasySwipeMenuLayout easySwipeMenuLayout;
    public TextView tv_org_price;
    /**
     * Holds the view with id item, not a Context, and no click listener is set on it here.
     */
    public View context;


    public ChildViewHolder(View itemView, int type) {
        super(itemView, type);
        mItemView=itemView;
        textView = itemView.findViewById(R.id.tv);
        textViewPrice = itemView.findViewById(R.id.tv_price);
        textViewReduce = itemView.findViewById(R.id.tv_reduce);
        textViewNum = itemView.findViewById(R.id.tv_num);
        textViewAdd = itemView.findViewById(R.id.tv_add);
        tv_right_menu_2=itemView.findViewById(R.id.tv_right_menu_2);
        tv_delete=itemView.findViewById(R.id.tv_delete);
        draw_goods = itemView.findViewById(R.id.draw_goods);
        easySwipeMenuLayout=itemView.findViewById(R.id.es);
        tv_org_price = itemView.findViewById(R.id.tv_org_price);
        context=itemView.findViewById(R.id.item);
        // The row, minus and plus share this holder as their listener, and onClick tells them
        // apart by view id, so a row tap reaches the item case only if the row view itself has
        // that id.
        itemView.setOnClickListener(this);
        textViewReduce.setOnClickListener(this);
        textViewAdd.setOnClickListener(this);
    }


    /**
     * Called only after a successful quantity change, once the new num is already stored on the
     * item, so an implementation reads fresh quantities when it recomputes.
     */
    public abstract void onNeedCalculate();

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_reduce:
                // The current quantity is read back from the label, so the label must hold a plain
                // integer or Integer.valueOf throws NumberFormatException.
                int num =Integer.valueOf(textViewNum.getText().toString());
                // This button never takes the quantity below one: at 1 the click sends nothing,
                // while 3 sends 2.
                if (num>1){
                    final int finalIntValue = num-1;
// The request carries the target quantity, not a delta, and results are observed on the main
// thread so views can be touched. The subscription is bound to the hosting context's lifecycle, so
// that context must be a LifecycleOwner or the cast throws.
RetrofitManager.build().create(CartService.class).cart_update(((GoodsBean)mICartItem).getId(),finalIntValue).compose(RxScheduler.observeOnMainThread())
        .as(RxScheduler.bindLifecycle((LifecycleOwner) v.getContext()))
                    .subscribe(new BaseObserver<String>() {
                              @Override
                        public void onSuccess(String result) {
                                  // Label and model change together and only after the server
                                  // accepts, so both stay equal to what was sent.
                                  textViewNum.setText(String.valueOf(finalIntValue));
                                  ((GoodsBean)mICartItem).setNum(finalIntValue);
                                  onNeedCalculate();
                              }
                              @Override
                        public void onFail(int code, String message) {
                                Toast.makeText(v.getContext(),message,Toast.LENGTH_SHORT).show();
                              }});
                }
                break;
            case R.id.tv_add:
                // This code sets no upper bound, so a label of 5 is sent as 6.
                final int finalIntValue = Integer.valueOf(textViewNum.getText().toString())+1;
                RetrofitManager.build().create(CartService.class).cart_update(((GoodsBean)mICartItem).getId(),finalIntValue)
                        .compose(RxScheduler.observeOnMainThread())
                        .as(RxScheduler.bindLifecycle(((LifecycleOwner) v.getContext())))
                        .subscribe(new BaseObserver<String>() {
                            @Override
                            public void onSuccess(String result) {
                                textViewNum.setText(String.valueOf(finalIntValue));
                                ((GoodsBean)mICartItem).setNum(finalIntValue);
                                onNeedCalculate();
                            }
                            @Override
                            public void onFail(int code, String message) {
                                Toast.makeText(v.getContext(),message,Toast.LENGTH_SHORT).show();
                            }});
                break;
            case R.id.item:
                // A row tap only shows the goods name and leaves the cart unchanged.
                Toast.makeText(v.getContext(),((GoodsBean)mICartItem).getGoods_name(),Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
