/*
 * Fills a comment row with the author's avatar, name and text. When the adapter was created with
 * type 2, it also shows up to three images parsed from a comma-separated URL string. Any other
 * type hides the image strip entirely.
 */
package com.renlerix.drinker.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renlerix.drinker.R;
import com.renlerix.drinker.conpoment.utils.GlideImgLoader;
import com.renlerix.drinker.net.bean.Comment;

import java.util.List;

public class AlcoholCommentsAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    /**
     * Display mode fixed at construction. Only the value 2 enables images.
     */
    private int type;
    public AlcoholCommentsAdapter(List<Comment> data,int type) {
        super(R.layout.item_alcohol_comments, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item){
        GlideImgLoader.loadImageAndDefault(mContext,item.getUserAvatar(),helper.getView(R.id.iv_comment_avatar));
        helper.setText(R.id.tv_comment_name,item.getUserName());
        helper.setText(R.id.tv_comment_context,item.getContent());
        if(type==2){
            // The URL string is compared only with the empty string. An empty value hides the
            // whole image strip.
            if ("".equals(item.getImgUrl())) {
                helper.getView(R.id.ll_img).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ll_img).setVisibility(View.VISIBLE);
                // Example: "a,b" gives two URLs, so img1 and img2 are shown and img3 is hidden.
                // "a," gives one URL because split drops trailing empty entries. Four or more
                // entries still show only the first three.
                String[] str = item.getImgUrl().split(",");
                // Each branch sets img2 and img3 visibility explicitly, because a recycled row
                // keeps the previous comment's visibility.
                if (str.length > 2) {
                    GlideImgLoader.loadImageAndDefault(mContext, str[0], helper.getView(R.id.img1));
                    GlideImgLoader.loadImageAndDefault(mContext, str[1], helper.getView(R.id.img2));
                    GlideImgLoader.loadImageAndDefault(mContext, str[2], helper.getView(R.id.img3));
                    helper.getView(R.id.img2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img3).setVisibility(View.VISIBLE);
                } else if (str.length == 2) {
                    GlideImgLoader.loadImageAndDefault(mContext, str[0], helper.getView(R.id.img1));
                    GlideImgLoader.loadImageAndDefault(mContext, str[1], helper.getView(R.id.img2));
                    helper.getView(R.id.img2).setVisibility(View.VISIBLE);
                    helper.getView(R.id.img3).setVisibility(View.GONE);
                } else if (str.length == 1) {
                    GlideImgLoader.loadImageAndDefault(mContext, str[0], helper.getView(R.id.img1));
                    helper.getView(R.id.img2).setVisibility(View.GONE);
                    helper.getView(R.id.img3).setVisibility(View.GONE);
                }
            }
        }else {
            helper.getView(R.id.ll_img).setVisibility(View.GONE);
        }
    }
}
