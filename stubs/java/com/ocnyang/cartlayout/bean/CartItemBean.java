// Stand-in for CartLayout: base bean of the cart rows.
package com.ocnyang.cartlayout.bean;

public class CartItemBean implements ICartItem {
    private int itemType = TYPE_NORMAL;
    private long itemId;
    private int groupId;
    private boolean checked;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
