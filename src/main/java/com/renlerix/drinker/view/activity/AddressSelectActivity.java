/*
 * Lets the user pick a province, then a city, then a county from one tree fetched from the server,
 * and hands the chosen labels and values back to the caller. There are three RecyclerViews, each
 * with its own adapter. A click at one level fills the next level's adapter, hides the current
 * list and saves the position in p1, p2 or p3. The select field tracks the level on show, so back
 * steps up one level by showing the hidden list again. The screen only closes from the province
 * level, and the result goes out with code 1 and six extras.
 */
package com.renlerix.drinker.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.renlerix.drinker.R;
import com.renlerix.drinker.base.BaseActivity;
import com.renlerix.drinker.net.BaseObserver;
import com.renlerix.drinker.net.RetrofitManager;
import com.renlerix.drinker.net.RxScheduler;
import com.renlerix.drinker.net.bean.AddressSimpleBean;
import com.renlerix.drinker.net.service.OtherService;
import com.renlerix.drinker.view.adapter.CityAdapter;
import com.renlerix.drinker.view.adapter.CountryAdapter;
import com.renlerix.drinker.view.adapter.ProvinceAdapter;

import java.util.List;

public class AddressSelectActivity extends BaseActivity {

    TextView mTvTitle;
    RecyclerView rvProvince;
    RecyclerView rvCity;
    RecyclerView rvCountry;

    /**
     * Full province tree from the server; it stays null until loadData succeeds, and the province
     * adapter has no rows to click before then.
     */
    List<AddressSimpleBean> list;
    /**
     * Cities of the last clicked province, kept so the city and county handlers can index into the
     * same list.
     */
    List<AddressSimpleBean.ChildrenBeanX> list2;
    /**
     * Positions chosen at the province, city and county levels; p1 and p2 are read again when a
     * county is clicked to build the result.
     */
    int p1, p2, p3;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    CountryAdapter countryAdapter;
    // Level currently shown: 1 province, 2 city, 3 county
    int select = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("地址选择");
        ImmersionBar.with(this)
                .titleBar(R.id.rl_actionbar)
                .statusBarDarkFont(true)
                .init();
        // Each adapter starts with no data; loadData and the click handlers fill them later.
        provinceAdapter = new ProvinceAdapter(null);
        cityAdapter = new CityAdapter(null);
        countryAdapter = new CountryAdapter(null);
        rvProvince.setAdapter(provinceAdapter);
        rvCity.setAdapter(cityAdapter);
        rvCountry.setAdapter(countryAdapter);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                p1 = position;
                list2 = list.get(position).getChildren();
                cityAdapter.setNewData(list.get(position).getChildren());
                // Hiding the province list is what moves the screen to the city level;
                // onBackPressed makes the list visible again.
                rvProvince.setVisibility(View.GONE);
                select = 2;
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                p2 = position;
                // Counties come from the saved list2 at the clicked city position, not from the
                // adapter's own data.
                countryAdapter.setNewData(list2.get(position).getChildren());
                rvCity.setVisibility(View.GONE);
                select = 3;
            }
        });
        countryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                p3 = position;
                // Builds the result from the saved positions: for example p1=2, p2=0, p3=5 gives
                // province list[2], its city [0], and that city's county [5].
                Intent i = new Intent();
                i.putExtra("pname", list.get(p1).getLabel());
                i.putExtra("pid", list.get(p1).getValue());
                i.putExtra("cname", list2.get(p2).getLabel());
                i.putExtra("cid", list2.get(p2).getValue());
                i.putExtra("ccname", list2.get(p2).getChildren().get(p3).getLabel());
                i.putExtra("ccid", list2.get(p2).getChildren().get(p3).getValue());
                // The result code is 1, not RESULT_OK (-1), so the caller has to check for 1.
                setResult(1, i);
                finish();
            }
        });
        loadData();
    }

    /**
     * One request loads the whole tree, and a success shows the province level; onFail does
     * nothing, so the lists stay empty.
     */
    private void loadData() {
        RetrofitManager.build().create(OtherService.class)
                .simpleAddress()
                .compose(RxScheduler.observeOnMainThread())
                .as(RxScheduler.bindLifecycle(this))
                .subscribe(new BaseObserver<List<AddressSimpleBean>>() {
                    @Override
                    public void onSuccess(List<AddressSimpleBean> addressSimpleBeen) {
                        list = addressSimpleBeen;
                        provinceAdapter.setNewData(list);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                    }
                });
    }

    /**
     * The back arrow goes through onBackPressed, so it steps back one level just as the system
     * back key does.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // From the city level (2), the province list is shown again; from the county level (3),
        // the city list is. Lists that were hidden keep their old rows until the next click
        // refills them.
        if (select == 2) {
            select = 1;
            rvProvince.setVisibility(View.VISIBLE);
        } else if (select == 3) {
            select = 2;
            rvCity.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
