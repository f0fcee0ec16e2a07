/*
 * Lets the user pick an address, either the device's current location or one of the POI search
 * results, and returns it to the caller with result code 3. One AMap location request runs at
 * start. Its fix fills the current-location row and limits later keyword searches to that city.
 * Both choices end in back(), which packs the address, coordinates, city and a derived city code
 * into the result intent and closes.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;

import java.util.List;

/**
 * 搜索地址：当前定位或搜索结果中选一处，返回 resultCode 3 + address、lat(LatLng)、city、cityCode
 */
public class SearchLocationActivity extends BaseActivity {
    private EditText mEtSearch;
    private TextView mTvCurrent;
    private AMapLocationClient mLocationClient;
    /**
     * Set only by a successful fix. It stays null while locating or after a failed fix, and both
     * the current row and search() check for that.
     */
    private AMapLocation mLocation;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_search_location;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_amount)).setText("选择地址");
        ImmersionBar.with(this).titleBar(R.id.rl_actionbar).statusBarDarkFont(true).init();
        mEtSearch = findViewById(R.id.et_search);
        mTvCurrent = findViewById(R.id.tv_current);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        mTvCurrent.setOnClickListener(v -> {
            // Before a fix arrives, or after one failed, there is nothing to return.
            if (mLocation == null) {
                toast("正在定位，请稍候");
                return;
            }
            // The address returned for the current row is the city followed by the district, with
            // no separator.
            back(mLocation.getCity() + mLocation.getDistrict(), mLocation.getLatitude(), mLocation.getLongitude(),
                    mLocation.getCity(), mLocation.getAdCode());
        });
        RecyclerView rv = findViewById(R.id.rv_location);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                // Each row shows the POI title above its snippet.
                helper.setText(R.id.tv_name, item.getTitle() + "\n" + item.getSnippet());
            }
        };
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A clicked position maps straight into the adapter's data list.
            PoiItem item = mAdapter.getData().get(position);
            back(item.getTitle(), item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(),
                    item.getCityName(), item.getAdCode());
        });
        // One fix for the "current location" row and the search city.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(location -> {
            // Stopped in the first callback so only one fix is taken. Error code 0 is AMap's
            // success code.
            mLocationClient.stopLocation();
            if (location.getErrorCode() == 0) {
                mLocation = location;
                mTvCurrent.setText("当前位置：" + location.getCity() + location.getDistrict());
            } else {
                mTvCurrent.setText("定位失败");
            }
        });
        mLocationClient.startLocation();
    }

    private void search() {
        String keyword = mEtSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            toast("请输入地址");
            return;
        }
        // The SDK's PoiSearch constructor may throw (AMapException).
        try {
            // The query's city is the located city, or empty before a fix. The second argument,
            // the POI type, is left empty.
            PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", mLocation == null ? "" : mLocation.getCity()));
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int code) {
                    // A null result, or one with no POIs, empties the list through setNewData
                    // before the not-found message.
                    List<PoiItem> pois = result == null ? null : result.getPois();
                    mAdapter.setNewData(pois);
                    if (pois == null || pois.isEmpty()) {
                        toast("没有找到相关地址");
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem item, int code) {
                }
            });
            // Runs asynchronously, and the results arrive in onPoiSearched.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    /**
     * Builds the result intent: the address text, the point as a LatLng, the city name and, when
     * an adcode is present, a city code.
     */
    private void back(String address, double lat, double lng, String city, String adCode) {
        Intent intent = new Intent()
                .putExtra("address", address)
                .putExtra("lat", new LatLng(lat, lng))
                .putExtra("city", city);
        // The same city code as MainActivity's fix: the adcode rounded down to its hundreds.
        if (!TextUtils.isEmpty(adCode)) {
            // Integer division drops the last two digits. For example, adcode 110105 gives 1101 *
            // 100 = 110100.
            intent.putExtra("cityCode", String.valueOf(Integer.parseInt(adCode) / 100 * 100));
        }
        // Uses result code 3 rather than RESULT_OK, so the caller must check for 3.
        setResult(3, intent);
        finish();
    }
}
