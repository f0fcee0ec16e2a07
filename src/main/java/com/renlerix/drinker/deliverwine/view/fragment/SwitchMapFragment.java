/*
 * Dialog that offers only the map apps installed on the device and, when one is picked, opens that
 * app's route URI to the destination. newInstance stores the point's latitude and longitude in the
 * arguments, so the coordinates survive fragment recreation. onCreateDialog rebuilds the URIs from
 * those arguments.
 */
package com.renlerix.drinker.deliverwine.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the bartender pick an installed map app (AMap, Baidu or Tencent) and starts its route to the
 * given point.
 */
public class SwitchMapFragment extends DialogFragment {

    public static SwitchMapFragment newInstance(PoiItem poiItem) {
        SwitchMapFragment fragment = new SwitchMapFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", poiItem.getLatLonPoint().getLatitude());
        bundle.putDouble("lng", poiItem.getLatLonPoint().getLongitude());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        double lat = getArguments().getDouble("lat");
        double lng = getArguments().getDouble("lng");
        // name, package, route uri
        String[][] maps = {
                {"高德地图", "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0"},
                {"百度地图", "com.baidu.BaiduMap", "baidumap://map/direction?destination=" + lat + "," + lng + "&coord_type=gcj02&mode=driving"},
                {"腾讯地图", "com.tencent.map", "qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng}};
        // installed and names are filled together, so the index 'which' picked in the dialog
        // points at the matching entry of installed.
        List<String[]> installed = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String[] map : maps) {
            // Each app is checked by package name, and setPackage later sends the URI to that app
            // alone.
            if (AppUtils.isAppInstalled(map[1])) {
                installed.add(map);
                names.add(map[0]);
            }
        }
        // With none of the three apps installed, the dialog shows only its title and cancel
        // button.
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择地图")
                .setItems(names.toArray(new String[0]), (dialog, which) -> startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(installed.get(which)[2])).setPackage(installed.get(which)[1])))
                .setNegativeButton("取消", null)
                .create();
    }
}
