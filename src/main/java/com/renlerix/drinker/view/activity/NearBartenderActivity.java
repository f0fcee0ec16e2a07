/*
 * Shows bartenders near a stored location in two ways: as a paged list and as avatar markers on an
 * AMap map. The data comes from UserService.queryBartender. All query parameters live in the
 * shared map field. initViews puts lat, lng and pageSize, the three sort check boxes set orders,
 * the search box sets or removes keyword, and loadData writes page just before each request. Each
 * change of sort or keyword resets page to 1, so onSuccess replaces the list and clears the map.
 * Load-more raises page and appends instead. initMap must run before the first loadData, because
 * the response handler draws on aMap.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.conpoment.constants.ConstValues;
import com.renlerix.drinker.conpoment.widget.MyMapView;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.BartenderBen;
import com.renlerix.drinker.net.service.UserService;
import com.renlerix.drinker.view.adapter.BartenderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Also receives child-view clicks from BartenderAdapter items, registered in initRv.
 */
public class NearBartenderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.map)
    MyMapView mMap;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rgp)
    RadioGroup mRgp;
    @BindView(R.id.rgbll)
    LinearLayout mRgbll;
    @BindView(R.id.rv_bartender)
    RecyclerView mRvBartender;
    @BindView(R.id.nsw)
    NestedScrollView mNsw;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.cb_sale)
    CheckBox cbSale;
    @BindView(R.id.cb_distance)
    CheckBox cbDistance;
    @BindView(R.id.cb_evaluation)
    CheckBox cbEvaluation;

    /**
     * 地图对象
     */
    private AMap aMap;
    /**
     * Created in initRv with no data. onSuccess either replaces or appends its items, and the item
     * click reads bartenders back from it by position.
     */
    private BartenderAdapter mHomeRecAdapter;
    /**
     * Page number sent with the next request. It starts at 1, goes back to 1 on sorting and
     * searching, rises with load-more and drops by one again when a request fails.
     */
    int page = 1;
    /**
     * Request parameters shared by every loadData call, so a sort or keyword stays in force across
     * later pages until it is replaced or removed.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_near_bartender;
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        /**
         * 初始化地图
         */
        initMap();

        /**
         * 初始化Rv
         */
        initRv();

        /**
         * 销量排序
         */
        cbSale.setOnClickListener(view -> {
            // The three sort boxes act as one choice: a click unchecks the other two and colours
            // only the clicked one red.
            cbEvaluation.setChecked(false);
            cbDistance.setChecked(false);
            cbSale.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));

            /**
             * 移除原有的排序
             */
            map.remove("orders");
            /**
             * 排序
             */
            if (cbSale.isChecked()) {
                // The checked state sets the direction, so repeated clicks on the same box switch
                // between descending and ascending. The value string goes to the server unchanged,
                // leading comma included.
                map.put("orders",", saleTotal desc");
            }else {
                map.put("orders",", saleTotal asc");
            }
            /**
             * 重置加载页数
             */
            page = 1;
            // Page 1 makes onSuccess replace the list and clear old markers instead of appending.
            loadData();
        });

        /**
         * 距离排序
         */
        cbDistance.setOnClickListener(view -> {
            cbEvaluation.setChecked(false);
            cbSale.setChecked(false);
            cbDistance.setTextColor(getResources().getColor(R.color.main_red_color));
            cbEvaluation.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));

            /**
             * 移除原有的排序
             */
            map.remove("orders");
            /**
             * 排序
             */
            if (cbDistance.isChecked()) {
                // Same toggle as the sale box, applied to the distances field.
                map.put("orders",", distances desc");
            }else {
                map.put("orders",", distances asc");
            }
            /**
             * 重置加载页数
             */
            page = 1;
            loadData();


        });

        /**
         * 评价排序
         */
        cbEvaluation.setOnClickListener(view -> {
            cbSale.setChecked(false);
            cbDistance.setChecked(false);
            cbEvaluation.setTextColor(getResources().getColor(R.color.main_red_color));
            cbDistance.setTextColor(getResources().getColor(R.color.color33));
            cbSale.setTextColor(getResources().getColor(R.color.color33));

            /**
             * 移除原有的排序
             */
            map.remove("orders");
            /**
             * 排序
             */
            if (cbEvaluation.isChecked()) {
                // Same toggle again, applied to the score field.
                map.put("orders",", score desc");
            }else {
                map.put("orders",", score asc");
            }
            /**
             * 重置加载页数
             */
            page = 1;
            loadData();



        });

        // The coordinates are read once here, and every later request reuses these entries from
        // map.
        map.put("lat", ConstValues.sAddressMap.getLat());
        map.put("lng", ConstValues.sAddressMap.getLon());
        // 20 items per page. With totalCount this decides when load-more is closed.
        map.put("pageSize", 20);

        // The first request is sent only after lat, lng and pageSize are in map, so page 1 goes
        // out with all of them.
        loadData();

        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 初始胡Rv
     */
    private void initRv() {
        /**
         * 初始化RecyclerView
         */
        mRvBartender.setLayoutManager(new LinearLayoutManager(this));
        mRvBartender.setHasFixedSize(false);
        // Starts empty; items arrive with the first successful response.
        mHomeRecAdapter = new BartenderAdapter(null);
        mHomeRecAdapter.setOnItemChildClickListener(this);
        mRvBartender.setAdapter(mHomeRecAdapter);


        /**
         * 设置点击事件
         */
        mHomeRecAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShopBartenderActivity.class);
            // Opens the bartender page and passes the tapped item's user id as the bartender_id
            // extra.
            intent.putExtra("bartender_id",mHomeRecAdapter.getData().get(position).getUserId());
            startActivity(intent);
        });

        /**
         * 设置上拉加载
         */
        mHomeRecAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request; onFail takes this step back.
                page = page + 1;
                loadData();
            }
        });

        /**
         * 线上搜索
         */
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query. Other editor actions return false so
                // their default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // trim drops surrounding spaces, so an entry of only spaces is sent as an
                    // empty keyword.
                    String content = etSearchContent.getText().toString().trim();

                    map.put("keyword", content);
                    page = 1;
                    loadData();

                    return true;
                }
                return false;
            }
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The untrimmed text is compared, so only a fully emptied box removes the keyword
                // and reloads page 1. This runs on every edit that leaves the box empty, even when
                // no keyword was set.
                if (etSearchContent.getText().toString().equals("")) {
                    map.remove("keyword");
                    page = 1;
                    loadData();
                }
            }
        });

    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        /**
         * 设置页码
         */
        map.put("page", page);
        // The request is passed through RxScheduler.observeOnMainThread and bound to this activity
        // with bindLifecycle. BaseObserver then splits the result into onSuccess and onFail.
        RetrofitManager
                .build().
                create(UserService.class).
                queryBartender(map).
                compose(RxScheduler.observeOnMainThread()).
                as(RxScheduler.bindLifecycle(this)).
                subscribe(new BaseObserver<BartenderBen>() {
                    @Override
                    public void onSuccess(BartenderBen bartenderBen) {
                        // On a null list nothing changes. The list, markers and load-more state
                        // stay as they were.
                        if (bartenderBen.getList() != null) {
                            // Page 1 means a new query: the items are replaced and all markers
                            // wiped. Later pages keep both and add to them.
                            if (page == 1) {
                                mHomeRecAdapter.setNewData(bartenderBen.getList());
                                aMap.clear();
                            } else {
                                mHomeRecAdapter.addData(bartenderBen.getList());
                            }
                            for (BartenderBen.ListBean bartender : bartenderBen.getList()) {
                                /**
                                 * 增加地图Marker点
                                 */
                                MarkerOptions markerOption = new MarkerOptions();
                                LatLng latLng = new LatLng(bartender.getLat(), bartender.getLng());
                                // The camera is recentred on each bartender in turn, so after the
                                // loop it sits on the last one of the page. The zoom stays as set
                                // in initMap.
                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                                markerOption.position(latLng).
                                        draggable(false).
                                        setFlat(true);
                                // Each bartender gets its own inflated view and MarkerOptions,
                                // held by its own Glide target, so icons that finish loading in
                                // any order do not overwrite each other.
                                View view = LayoutInflater.from(NearBartenderActivity.this).inflate(R.layout.layout_near_map_marker, null);
                                ImageView imageView = view.findViewById(R.id.iv_avatar);
                                TextView textView = view.findViewById(R.id.tv_distance);
                                // Truncates to two decimals rather than rounding. For example,
                                // 3.14159 becomes 314.159, then the int 314, then 3.14, shown as
                                // 距离您3.14km.
                                textView.setText("距离您" + (double) ((int) (bartender.getDistances() * 100)) / 100 + "km");
                                SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        imageView.setImageBitmap(resource);

                                        // The marker is added only once the avatar bitmap is in
                                        // the view, because fromView takes the icon from the view
                                        // as it is at that moment. If loading fails, only
                                        // onResourceReady is overridden, so that bartender gets no
                                        // marker.
                                        markerOption.icon(BitmapDescriptorFactory.fromView(view));
                                        aMap.addMarker(markerOption);
                                    }
                                };
                                Glide.with(NearBartenderActivity.this).asBitmap().load(bartender.getImgUrl()).into(simpleTarget);


                            }
                            mHomeRecAdapter.loadMoreComplete();

                            // Load-more is closed when the loaded count exactly equals totalCount,
                            // or when a page comes back empty.
                            if (mHomeRecAdapter.getData().size() == bartenderBen.getTotalCount() || bartenderBen.getList().isEmpty()) {
                                mHomeRecAdapter.loadMoreEnd();
                            }

                        }

                    }

                    @Override
                    public void onFail(int code, String reason) {
                        // The failed page is asked for again by the next load-more.
                        page = page - 1;
                        // Marks the load-more as failed in the adapter, then shows the reason as a
                        // toast.
                        mHomeRecAdapter.loadMoreFail();
                        toast(reason);
                    }
                });
    }


    /**
     * Takes the AMap from the view if it is not yet held, centres it on the stored location at
     * zoom 13, and adds touch handling so the map can be dragged inside the scroll view.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMap.getMap();
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(ConstValues.sAddressMap.getLat(), ConstValues.sAddressMap.getLon())));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        };

        aMap.setOnMarkerClickListener(markerClickListener);

        mMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 在手指抬起后恢复NestedScrollView的滚动
                    mNsw.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 禁用NestedScrollView滚动
                    mNsw.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the map itself still receive and handle every touch.
                return false;
            }
        });



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle call here is forwarded to the map view. mMap is used right after
        // super.onCreate, so the view fields must already be bound by then.
        mMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_content:
                // A tap on an item's ll_content opens the bartender page with no extra, unlike the
                // item click in initRv, which passes bartender_id.
                startAcvityWithNoData(this, ShopBartenderActivity.class);
                break;
        }
    }
}
