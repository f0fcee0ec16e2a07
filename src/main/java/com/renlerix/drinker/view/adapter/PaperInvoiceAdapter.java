/*
 * Lists orders that can be invoiced on paper, each with a check box, its order number, the amount
 * that can be invoiced and a nested list of its goods. Ticking a box writes the choice into the
 * CanInvoiceOrder itself and then calls CheckChanged, so the selection lives in the data rather
 * than in the reused rows.
 */
package com.renlerix.drinker.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.CanInvoiceOrder;

import java.util.List;

/**
 * 纸质发票订单列表
 */
public class PaperInvoiceAdapter extends BaseQuickAdapter<CanInvoiceOrder, BaseViewHolder> {

    /**
     * May be null, in which case ticks update the items without any notification.
     */
    private CheckChanged mCheckChanged;

    public PaperInvoiceAdapter(List<CanInvoiceOrder> list, CheckChanged checkChanged) {
        super(R.layout.item_paper_invoice, list);
        this.mCheckChanged = checkChanged;
    }

    @Override
    protected void convert(BaseViewHolder helper, CanInvoiceOrder item) {

        //选中框
        // The reused row's listener, still tied to the order it showed before, is taken off first,
        // so setChecked does not write into that order.
        ((CheckBox) helper.getView(R.id.cb_check)).setOnCheckedChangeListener(null);
        helper.setChecked(R.id.cb_check, item.isCheck());
        ((CheckBox) helper.getView(R.id.cb_check)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Storing the flag on the item is what lets a later bind restore it through
            // setChecked. change() carries no data, so a receiver finds the chosen orders by
            // reading the items' flags.
            item.setCheck(isChecked);
            if (mCheckChanged != null) {
                mCheckChanged.change();
            }
        });

        //订单号
        helper.setText(R.id.tv_order_no, "订单编号  " + item.getOrderNo());

        //可开金额
        helper.setText(R.id.tv_amount, "可开金额: \u00a5 " + item.getSaleValue());

        //列表
        RecyclerView rv = helper.getView(R.id.rlv_list);
        // A new layout manager and a new PaperInvoiceAlcoholAdapter are made on every bind,
        // replacing whatever the reused row held.
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new PaperInvoiceAlcoholAdapter(item.getAlcohols()));

    }

    public interface CheckChanged {
        void change();
    }
}
