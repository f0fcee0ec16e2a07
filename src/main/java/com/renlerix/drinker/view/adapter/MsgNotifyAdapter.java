/*
 * Fills each row of the message home list from a MsgNotify: its name as title, a description whose
 * text and colour depend on the unread count, and an icon fetched by Glide from the item's image
 * URL.
 */
package com.renlerix.drinker.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.net.bean.MsgNotify;

/**
 * 消息首页消息类型列表
 */
public class MsgNotifyAdapter extends BaseQuickAdapter<MsgNotify, BaseViewHolder> {

    /**
     * Only the row layout is given here, so the adapter holds no items until a list is set on it.
     */
    public MsgNotifyAdapter() {
        super(R.layout.item_msg_notify);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MsgNotify item) {

        helper.setText(R.id.tv_name, item.getName()); //标题

        // Any count above zero shows the red new-message prompt, and zero or below shows the grey
        // empty text. Both branches set colour and text because rows are reused.
        if (item.getCount() > 0) {
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.main_red_color));
            helper.setText(R.id.tv_desc, "有新消息，请点击查看");
        } else {
            helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.color_666666));
            helper.setText(R.id.tv_desc, "还没有消息");
        }

        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getImgUrl()) // 网址
                .into(imageView);
    }

}
