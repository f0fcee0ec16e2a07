package com.renlerix.drinker.conpoment.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renlerix.drinker.R;

public class GlideImgLoader {

    /**
     * Loads a URL or local path, showing the app logo while loading and when it fails.
     */
    public static void loadImageAndDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_logo).error(R.mipmap.ic_logo))
                .into(imageView);
    }
}
