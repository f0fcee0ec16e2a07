// Stand-in for CartLayout: a cart adapter of group rows each followed by its child rows, keeping their checks in step.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<ICartItem> mDatas;
    protected CartOnCheckChangeListener onCheckChangeListener;

    @SuppressWarnings("unchecked")
    public CartAdapter(Context context, List datas) {
        mDatas = datas;
    }

    protected abstract int getNormalItemLayout();

    protected abstract int getGroupItemLayout();

    protected abstract int getChildItemLayout();

    protected abstract CartViewHolder getNormalViewHolder(View itemView);

    protected abstract CartViewHolder getGroupViewHolder(View itemView);

    protected abstract CartViewHolder getChildViewHolder(View itemView);

    public List<ICartItem> getData() {
        return mDatas;
    }

    public void setOnCheckChangeListener(CartOnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        CartViewHolder holder;
        if (viewType == ICartItem.TYPE_GROUP) {
            holder = getGroupViewHolder(inflate(parent, getGroupItemLayout()));
        } else if (viewType == ICartItem.TYPE_CHILD) {
            holder = getChildViewHolder(inflate(parent, getChildItemLayout()));
        } else {
            holder = getNormalViewHolder(inflate(parent, getNormalItemLayout()));
        }
        final CartViewHolder h = holder;
        // A click (not a check change) so the subclass may undo the check in its own listener first.
        if (h.mCheckBox != null) {
            h.mCheckBox.setOnClickListener(v -> onItemChecked(h.getAdapterPosition(), h.mCheckBox.isChecked()));
        }
        return (VH) holder;
    }

    private static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.mICartItem = mDatas.get(position);
        if (holder.mCheckBox != null) {
            holder.mCheckBox.setOnCheckedChangeListener(null);
            holder.mCheckBox.setChecked(holder.mICartItem.isChecked());
        }
    }

    private void onItemChecked(int position, boolean checked) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ICartItem item = mDatas.get(position);
        item.setChecked(checked);
        if (item.getItemType() == ICartItem.TYPE_GROUP) {
            for (int i = position + 1; isChild(i); i++) {
                mDatas.get(i).setChecked(checked);
            }
        } else if (item.getItemType() == ICartItem.TYPE_CHILD) {
            syncGroup(groupOf(position));
        }
        notifyDataSetChanged();
        calculate(item);
    }

    public void checkedAll(boolean isChecked) {
        for (ICartItem item : mDatas) {
            if (item.getItemType() != ICartItem.TYPE_NORMAL) {
                item.setChecked(isChecked);
            }
        }
        notifyDataSetChanged();
        calculate(null);
    }

    /** Removes the checked children and the groups left without children. */
    public void removeChecked() {
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (isChild(i) && mDatas.get(i).isChecked()) {
                mDatas.remove(i);
            }
        }
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (mDatas.get(i).getItemType() == ICartItem.TYPE_GROUP && !isChild(i + 1)) {
                mDatas.remove(i);
            }
        }
        notifyDataSetChanged();
        calculate(null);
    }

    /** Removes one child, and its group too when that was the group's last child. */
    public void removeChild(int position) {
        int group = groupOf(position);
        mDatas.remove(position);
        if (group >= 0) {
            if (isChild(group + 1)) {
                syncGroup(group);
            } else {
                mDatas.remove(group);
            }
        }
        notifyDataSetChanged();
    }

    private boolean isChild(int position) {
        return position >= 0 && position < mDatas.size() && mDatas.get(position).getItemType() == ICartItem.TYPE_CHILD;
    }

    private int groupOf(int position) {
        int i = position - 1;
        while (isChild(i)) {
            i--;
        }
        return i >= 0 && mDatas.get(i).getItemType() == ICartItem.TYPE_GROUP ? i : -1;
    }

    /** A group is checked exactly when all its children are. */
    private void syncGroup(int group) {
        if (group < 0) {
            return;
        }
        boolean all = true;
        for (int i = group + 1; isChild(i); i++) {
            all &= mDatas.get(i).isChecked();
        }
        mDatas.get(group).setChecked(all);
    }

    private void calculate(ICartItem item) {
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(item);
        }
    }
}
