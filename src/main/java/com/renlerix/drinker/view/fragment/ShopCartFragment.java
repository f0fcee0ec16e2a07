/*
 * Shows the shopping cart as a grouped list. It asks Api for the cart whenever the fragment
 * resumes or becomes visible, and handler turns the JSON reply into rows held in cartItemBeans:
 * one header row, one ShopBean group row per distinct bartender, and one GoodsBean child row per
 * cart entry. The adapter displays these rows and reports each check change, which runs calculate
 * to recount items, checked items and the checked total and to refresh the title, price and
 * button. Edit mode, toggled by tv_edit, shows the select-all box and switches the button between
 * two actions. In edit mode it deletes the checked goods through CartService; otherwise it posts a
 * sticky OrderShowInfoBody and opens OrderConfirmActivity.
 */
package com.renlerix.drinker.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseFragment;
import com.renlerix.drinker.entity.GoodsBean;
import com.renlerix.drinker.entity.NormalBean;
import com.renlerix.drinker.entity.ShopBean;
import com.renlerix.drinker.entity.ShoppingCartQueryBean;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.body.OrderShowInfoBody;
import com.renlerix.drinker.net.service.CartService;
import com.renlerix.drinker.request.Api;
import com.renlerix.drinker.view.activity.OrderConfirmActivity;
import com.renlerix.drinker.view.adapter.ShoppingCartAdapter;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopCartFragment extends BaseFragment {

    /**
     * Views filled in by ShopCartFragment_ViewBinding when onCreateView binds them; they are null
     * again after onDestroyView.
     */
    TextView mTvTitle;
    TextView mTvEdit;
    RecyclerView mRecycler;
    CheckBox mCheckboxAll;
    TextView mTvTotalPrice;
    Button mBtnGoToPay;
    FrameLayout flEmpty;

    private ShoppingCartAdapter mAdapter;

    /**
     * True while in delete mode: the button label and submitEvent then act as delete instead of
     * settle, and calculate keeps the select-all box in sync.
     */
    private boolean isEditing;

    /**
     * Totals recomputed from scratch by calculate; totalCheckedCount is also read by submitEvent
     * and by the edit toggle.
     */
    private int totalCount;
    private int totalCheckedCount;
    private double totalPrice;

    private Unbinder unbinder;

    /**
     * Paging arguments sent with every cart query; nothing in this class changes them from 0.
     */
    private int page = 0;
    private int pageSize = 0;

    /**
     * Backing list shared with mAdapter; handler clears and refills it in place, so the adapter
     * shows the new rows after notifyDataSetChanged.
     */
    private ArrayList<CartItemBean> cartItemBeans = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initViews() {
        // Api reports its results through handler, so the cart reply is parsed in handleMessage
        // below.
        mApi = new Api(handler, getActivity());
        // Zero placeholders until the first query reply arrives and calculate runs.
        mTvTitle.setText(getString(R.string.cart, 0));
        mBtnGoToPay.setText(getString(R.string.go_settle_X, 0));
        mTvTotalPrice.setText(getString(R.string.rmb_X, 0.0));
        initRv();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment resumes.
        initApi();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible also triggers a query, so the cart can be fetched both here and in
        // onResume.
        if (isVisibleToUser) {//刷新接口
            initApi();
        }
    }

    /**
     * 调用接口初始化购物车
     */
    private void initApi() {
        mApi.getShopCartQuery(1, page, pageSize);
    }

    /**
     * RecyclerView初始化
     */
    private void initRv() {
        //设置RecyclerView的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecycler.setLayoutManager(layoutManager);

        mAdapter = new ShoppingCartAdapter(getActivity(), cartItemBeans);
        // The listener calls onCalculateChanged after check changes; here it also shows the empty
        // view once the adapter list has no rows at all.
        mAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(mRecycler, mAdapter) {
            @Override
            public void onCalculateChanged(ICartItem item) {
                if (mAdapter.getData().size() == 0) {
                    flEmpty.setVisibility(View.VISIBLE);
                }
                calculate(item);
            }
        });
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * 计算全选状态、勾选数量及总金额
     */
    private void calculate(ICartItem item) {
        // Starts from zero on every call and walks the whole adapter list, so the result never
        // depends on earlier totals.
        totalCheckedCount = 0;
        totalCount = 0;
        totalPrice = 0.00;

        int shopCount = 0;

        if (mAdapter.getData() != null) {
            for (ICartItem cartItem : mAdapter.getData()) {
                // Only TYPE_CHILD rows are goods; every other row, group or header, is counted in
                // shopCount so the select-all test can compare against the full list size.
                if (cartItem.getItemType() == ICartItem.TYPE_CHILD) {

                    // 统计商品数量
                    totalCount++;

                    if (cartItem.isChecked()) {
                        totalCheckedCount++;
                        // 计算总金额
                        GoodsBean cartItemGoods = (GoodsBean) cartItem;
                        // Uses the discounted price times the quantity as doubles, e.g. disPrice
                        // 12.5 with num 2 adds 25.0.
                        totalPrice += cartItemGoods.getDisPrice() * cartItemGoods.getNum();
                    }
                } else {
                    shopCount++;
                }
            }
        }
        mTvTitle.setText(getString(R.string.cart, totalCount));
        // In edit mode the button shows the delete label with the checked count, otherwise the
        // settle label.
        mBtnGoToPay.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
        mTvTotalPrice.setText(getString(R.string.rmb_X, totalPrice));

        if (isEditing) {
            // Select-all is unchecked when no goods are checked or when checked goods plus
            // non-goods rows fall short of the list size. Example: 6 rows, 3 of them non-goods;
            // with 2 goods checked, 2+3=5≠6 unchecks it.
            if (mCheckboxAll.isChecked() && (totalCheckedCount == 0 || totalCheckedCount + shopCount != mAdapter.getData().size())) {
                mCheckboxAll.setChecked(false);
            }
            // Same example: with all 3 goods checked, 3+3=6 equals the list size and the box is
            // checked again.
            if (totalCheckedCount != 0 && !mCheckboxAll.isChecked() && totalCheckedCount + shopCount == mAdapter.getData().size()) {
                mCheckboxAll.setChecked(true);
            }
        }
    }

    /**
     * @Description: 购物车立即购买/删除[编辑状态为删除]
     */
    private void submitEvent() {
        // totalCheckedCount comes from the last calculate call, so it reflects the current check
        // marks.
        if (isEditing) {
            if (totalCheckedCount == 0) {
                ToastUtils.showShort("请勾选你要删除的商品");
            } else {
                //  调用删除接口
                removeCart();
            }
        } else {
            if (totalCheckedCount == 0) {
                ToastUtils.showShort("你还没有选择任何商品");
            } else {
                if (mAdapter.getData() != null) {
                    StringBuilder builder = new StringBuilder();
                    String bartenderId = "";
                    List<OrderShowInfoBody.EntityListBean> entityList = new ArrayList<>();
                    // Each checked goods row becomes one entity carrying its cart id, alcohol id
                    // and quantity as strings.
                    for (ICartItem data : mAdapter.getData()) {
                        if (data.getItemType() == ICartItem.TYPE_CHILD) {
                            if (((GoodsBean) data).isChecked()) {
                                OrderShowInfoBody.EntityListBean dataBean = new OrderShowInfoBody.EntityListBean();
                                GoodsBean goodsBean = (GoodsBean) data;
                                bartenderId = "" + goodsBean.getBartenderId();

                                dataBean.setId(String.valueOf(goodsBean.getId()));
                                dataBean.setAlcoholId(String.valueOf(goodsBean.getAlcoholId()));
                                dataBean.setQuantity(String.valueOf(goodsBean.getNum()));
                                entityList.add(dataBean);

                                builder.append("购物车ID:").append(goodsBean.getId()).append(",酒水ID:").append(goodsBean.getAlcoholId()).append(";数量：").append(goodsBean.getNum()).append("-------------");
                            }
                        }
                    }

                    OrderShowInfoBody order_info = new OrderShowInfoBody();
                    order_info.setType("1");
                    order_info.setBartenderId("9");
                    // The bartender id sent is that of the last checked goods row found in the
                    // loop.
                    order_info.setBartenderId(bartenderId);
                    order_info.setEntityList(entityList);

                    // Posted sticky so OrderConfirmActivity still receives it after it starts and
                    // registers with EventBus.
                    EventBus.getDefault().postSticky(order_info);
                    startActivity(new Intent(getContext(), OrderConfirmActivity.class));
                }
            }
        }
    }

    /**
     * 删除购物车
     */
    private void removeCart() {
        // Builds the checked goods ids as a comma-separated string with a trailing comma, e.g. ids
        // 3 and 7 give "3,7,".
        StringBuilder builder = new StringBuilder();
        if (mAdapter.getData() != null) {
            for (ICartItem cartItem : mAdapter.getData()) {
                if (cartItem.getItemType() == ICartItem.TYPE_CHILD) {
                    if (cartItem.isChecked()) {
                        builder.append(((GoodsBean) cartItem).getId()).append(",");
                    }
                }
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ids", builder);
        // The reply is observed on the main thread and bound to this fragment's lifecycle through
        // RxScheduler.
        RetrofitManager.build().create(CartService.class)
                .cart_del(params)
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String body) {
                        toast("删除成功");
                        // The cart is not refetched here; the next onResume or visibility change
                        // queries it again.
                        mAdapter.removeChecked();//本地直接删除
                    }

                    @Override
                    public void onFail(int code, String message) {
                        toast(message);
                    }
                });
    }

    /**
     * 初始化购物车接口请求处理结果
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is ignored entirely.
            if (msg.arg1 == -1) {
                return;
            }
            // what 1 carries the cart query JSON in msg.obj.
            switch (msg.what) {
                case 1:
                    try {
                        ShoppingCartQueryBean shopCartBean = mGson.fromJson(msg.obj.toString(), ShoppingCartQueryBean.class);
                        // Only status "0" rebuilds the list; any other status leaves the current
                        // rows unchanged.
                        if (shopCartBean.getStatus().equals("0")) {
                            cartItemBeans.clear();
                            // A NormalBean with markdown number 1 always comes first, so the empty
                            // view is driven by dataList rather than by the row count.
                            NormalBean normalBean = new NormalBean();
                            normalBean.setMarkdownNumber(1);
                            cartItemBeans.add(normalBean);

                            List<ShoppingCartQueryBean.DataBean.ListBean> dataList = shopCartBean.getData().getList();
                            if (dataList.size() == 0) {
                                flEmpty.setVisibility(View.VISIBLE);
                                mAdapter.notifyDataSetChanged();
                                calculate(null);
                            } else {
                                flEmpty.setVisibility(View.GONE);

                                // Two parallel lists keep distinct bartenders in first-seen order,
                                // so groups appear in the order of their first item in the reply.
                                List<Integer> bartenderIdList = new ArrayList<>();
                                List<String> bartenderNameList = new ArrayList<>();
                                for (ShoppingCartQueryBean.DataBean.ListBean listBean : dataList) {
                                    if (!bartenderIdList.contains(listBean.getBartenderId())) {//通过临时List值判重
                                        bartenderIdList.add(listBean.getBartenderId());
                                        bartenderNameList.add(listBean.getBartenderName());
                                    }
                                }
                                for (int i = 0; i < bartenderIdList.size(); i++) {
                                    ShopBean shopBean = new ShopBean();
                                    shopBean.setShop_name(bartenderNameList.get(i));
                                    shopBean.setShopId(bartenderIdList.get(i));
                                    shopBean.setItemType(ICartItem.TYPE_GROUP);
                                    cartItemBeans.add(shopBean);//添加依赖类型的数据

                                    // Scans the whole reply once per bartender, so goods keep
                                    // their reply order inside each group.
                                    for (int j = 0; j < dataList.size(); j++) {
                                        if (dataList.get(j).getBartenderId() == bartenderIdList.get(i)) {
                                            GoodsBean goodsBean = new GoodsBean();
                                            goodsBean.setAlcoholImgUrl(dataList.get(j).getAlcoholImgUrl());
                                            goodsBean.setGoods_name(dataList.get(j).getAlcoholName());//显示数据
                                            goodsBean.setBartenderId(dataList.get(j).getBartenderId());//依赖关系：父ID
                                            goodsBean.setItemType(ICartItem.TYPE_CHILD);//依赖关系：数据类型
                                            // Equals 11*j+10, distinct for each reply position,
                                            // e.g. j=0,1,2 give 10,21,32.
                                            goodsBean.setItemId((j + 1) * 10 + j);//依赖关系：数据ID（不重复）
                                            // Price is rounded half-up to two decimals before
                                            // being stored as a double.
                                            goodsBean.setGoods_price(new BigDecimal(dataList.get(j).getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                                            // Group id is the bartender's index in
                                            // bartenderIdList.
                                            goodsBean.setGroupId(i);//依赖关系：父数据位置
                                            goodsBean.setId(dataList.get(j).getId());
                                            // Quantity and discounted price arrive as strings; a
                                            // non-numeric value throws and ends the rebuild in the
                                            // catch below before notifyDataSetChanged.
                                            goodsBean.setNum(Integer.parseInt(dataList.get(j).getNum()));
                                            goodsBean.setDisPrice(Double.parseDouble(dataList.get(j).getDisPrice()));
                                            goodsBean.setIsDisCount(dataList.get(j).getIsDisCount());
                                            goodsBean.setAlcoholId(dataList.get(j).getAlcoholId());
                                            cartItemBeans.add(goodsBean);//添加依赖类型的数据
                                        }
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                calculate(null);
                            }
                        }
                    } catch (Exception e) {
                        // Parse or data errors are only printed; the list keeps whatever rows were
                        // added so far.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Toggling keeps the current check marks and only swaps the labels and select-all
                // visibility.
                isEditing = !isEditing;
                if (isEditing) {
                    mCheckboxAll.setVisibility(View.VISIBLE);
                } else {
                    mCheckboxAll.setVisibility(View.GONE);
                }
                mTvEdit.setText(getString(isEditing ? R.string.edit_done : R.string.edit));
                mBtnGoToPay.setText(getString(isEditing ? R.string.delete_X : R.string.go_settle_X, totalCheckedCount));
                break;
            case R.id.checkbox_all:
                // Applies the select-all box's new state to every row through the adapter.
                mAdapter.checkedAll(((CheckBox) view).isChecked());
                break;
            case R.id.btn_go_to_pay:
                submitEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners once the view hierarchy is gone.
        unbinder.unbind();
    }
}
