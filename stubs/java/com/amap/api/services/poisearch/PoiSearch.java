// Stand-in for the AMap place search: no search service here, so each search ends with no places (code 1000).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        public Query(String keyword, String type, String city) {
        }
    }

    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /** Answers on the main looper. */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(new PoiResult(new ArrayList<>()), 1000);
            }
        });
    }
}
