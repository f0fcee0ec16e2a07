/*
 * Fills a shopping cart list that mixes shop header rows (ShopBean) and goods rows (GoodsBean),
 * with the CartAdapter hooks choosing a holder and layout for each row kind. Goods rows get swipe
 * actions that send a collect or delete request through CartService. On success each action closes
 * the swipe menu, drops the row and asks the check-change listener to recalculate. Checkboxes on
 * both row kinds keep every checked goods row under one shop, undoing any check that would mix
 * shops. Network calls cast the constructor's context to LifecycleOwner, so the adapter must be
 * built with a lifecycle-aware context such as an activity.
 */
package com.renlerix.drinker.view.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.renlerix.drinker.R;
import com.renlerix.drinker.entity.GoodsBean;
import com.renlerix.drinker.entity.ShopBean;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.view.activity.ShopBartenderActivity;
import com.renlerix.drinker.view.activity.ShopDetailActivity;
import com.renlerix.drinker.viewholder.ChildViewHolder;
import com.renlerix.drinker.viewholder.GroupViewHolder;
import com.renlerix.drinker.viewholder.NormalViewHolder;
import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends CartAdapter<CartViewHolder> {

    /**
     * Used for Glide image loading, for building activity intents and as the LifecycleOwner that
     * request subscriptions are bound to.
     */
    Context mContext;

    /**
     * data is the mixed list of shop and goods items; rows are later cast by position to ShopBean
     * or GoodsBean, so each entry's class must match its item type.
     */
    public ShoppingCartAdapter(Context context, List data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected CartViewHolder getNormalViewHolder(View rootView) {
        return new NormalViewHolder(rootView, -1);
    }

    @Override
    protected CartViewHolder getGroupViewHolder(View rootView) {
        return new GroupViewHolder(rootView, R.id.checkbox);
    }

    @Override
    protected CartViewHolder getChildViewHolder(View rootView) {
        // Goods rows use an anonymous ChildViewHolder whose onNeedCalculate forwards to the
        // adapter's check-change listener with a null argument, so totals are recomputed whenever
        // the holder reports a change.
        return new ChildViewHolder(rootView, R.id.checkbox) {
            @Override
            public void onNeedCalculate() {
                if (ShoppingCartAdapter.this.onCheckChangeListener != null) {
                    ShoppingCartAdapter.this.onCheckChangeListener.onCalculateChanged(null);
                }
            }
        };
    }

    @Override
    protected int getNormalItemLayout() {
        return R.layout.activity_main_item_normal;
    }

    @Override
    protected int getGroupItemLayout() {
        return R.layout.activity_main_item_group;
    }

    @Override
    protected int getChildItemLayout() {
        return R.layout.activity_main_item_child;
    }


    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // The base binding runs first; the row-specific texts, image and listeners for this
        // position are then set on top of it.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            ((ChildViewHolder) holder).textView.setText(((GoodsBean) mDatas.get(position)).getGoods_name());
            ((ChildViewHolder) holder).textViewPrice.setText("¥" + ((GoodsBean) mDatas.get(position)).getDisPrice());
            // Discounted goods (flag 1) show the original price struck through next to the
            // discounted price. Example: goods_price 100 and disPrice 80 read as ¥80 with a struck
            // ¥100. Otherwise the original-price text is emptied so a recycled row does not keep
            // an old price.
            if (((GoodsBean) mDatas.get(position)).getIsDisCount() == 1) {
                ((ChildViewHolder) holder).tv_org_price.setText("¥" + ((GoodsBean) mDatas.get(position)).getGoods_price());
                ((ChildViewHolder) holder).tv_org_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((ChildViewHolder) holder).tv_org_price.getPaint().setAntiAlias(true);//去除锯齿
            } else {
                ((ChildViewHolder) holder).tv_org_price.setText("");
            }
            ((ChildViewHolder) holder).textViewNum.setText(String.valueOf(((GoodsBean) mDatas.get(position)).getNum()));
            // Loads the goods image URL into the row's image view through Glide, tied to mContext.
            Glide.with(mContext).load(((GoodsBean) mDatas.get(position)).getAlcoholImgUrl()).into(((ChildViewHolder) holder).draw_goods);
            ((ChildViewHolder) holder).tv_right_menu_2.setOnClickListener((View view) -> {
                // Collect action: sends the goods id as a string to cart_collect, observes the
                // result on the main thread and binds the subscription to mContext's lifecycle.
                RetrofitManager.build().create(CartService.class).cart_collect(((GoodsBean) mDatas.get(position)).getId() + "")
                        .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle((LifecycleOwner) mContext)).subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(view.getContext(), "收藏成功！", Toast.LENGTH_SHORT).show();
                        // The swipe menu is reset before the row is removed, and totals are
                        // recalculated afterwards because the removed goods no longer count.
                        childViewHolder.easySwipeMenuLayout.resetStatus();
                        removeChild(position);
                        if (onCheckChangeListener != null) {
                            onCheckChangeListener.onCalculateChanged(null);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed request only shows the server message; the row and its swipe
                        // menu stay as they are.
                        Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

            });
            ((ChildViewHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete sends the goods id under the key "ids" in a request map; success and
                    // failure handling mirror the collect action.
                    Map<String, Object> map = new HashMap<>();
                    map.put("ids", ((GoodsBean) mDatas.get(position)).getId());
                    RetrofitManager.build().create(CartService.class).cart_del(map)
                            .compose(RxScheduler.observeOnMainThread()).as(RxScheduler.bindLifecycle((LifecycleOwner) mContext)).subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Toast.makeText(v.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                            childViewHolder.easySwipeMenuLayout.resetStatus();
                            removeChild(position);
                            if (onCheckChangeListener != null) {
                                onCheckChangeListener.onCalculateChanged(null);
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            Toast.makeText(v.getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });

            // Checking a goods row scans every other goods row, and a checked one with a different
            // bartender id makes this listener show a toast and uncheck the box again. Example:
            // checking a shop-3 item while a shop-5 item is checked is undone. The
            // setChecked(false) call re-enters this listener with false, which does nothing, and
            // unchecking is never blocked.
            childViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (getData() == null) {
                            return;
                        }
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != position) {
                                if (getData().get(i).getItemType() == ICartItem.TYPE_CHILD) {
                                    int bartenderId = ((GoodsBean) getData().get(position)).getBartenderId();
                                    GoodsBean cartItem = (GoodsBean) getData().get(i);
                                    if (cartItem.isChecked()) {
                                        if (cartItem.getBartenderId() != ((GoodsBean) getData().get(position)).getBartenderId()) {
                                            if (bartenderId != cartItem.getBartenderId()) {
                                                ToastUtils.showShort("只支持单个店铺结算哦~！");
                                                buttonView.setChecked(false);
                                                return;

                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }
                }
            });

            ((ChildViewHolder) holder).context.setOnClickListener((View view) -> {
                // Tapping the row body opens the goods detail page, passing the goods' alcoholId.
                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                intent.putExtra("alcoholId", ((GoodsBean) mDatas.get(position)).getAlcoholId());
                ActivityUtils.startActivity(intent);
            });
        } else if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // Tapping the shop name opens the shop's bartender page, passing the shop id under
            // "bartender_id".
            groupViewHolder.textView.setOnClickListener((View view) -> {
                Intent intent = new Intent(mContext, ShopBartenderActivity.class);
                intent.putExtra("bartender_id", ((ShopBean) mDatas.get(position)).getShopId());
                ActivityUtils.startActivity(intent);
            });
            groupViewHolder.textView.setText(((ShopBean) mDatas.get(position)).getShop_name());
            // Checking a shop row applies the same one-shop rule. Goods are matched to this shop
            // by comparing their bartender id with the ShopBean's shop id, and any other checked
            // goods row with a different id undoes the check with a toast.
            groupViewHolder.mCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    if (getData() == null) {
                        return;
                    }
                    for (int i = 0; i < getData().size(); i++) {
                        if (i != position) {
                            if (getData().get(i).getItemType() == ICartItem.TYPE_CHILD) {
                                int storeId = ((ShopBean) getData().get(position)).getShopId();
                                GoodsBean cartItem = (GoodsBean) getData().get(i);
                                if (cartItem.isChecked()) {
                                    if (cartItem.getBartenderId() != storeId) {
                                        ToastUtils.showShort("只支持单个店铺结算哦~！");
                                        buttonView.setChecked(false);
                                        return;

                                    }
                                }
                            }
                        }

                    }

                }
            });
        }

    }
}
