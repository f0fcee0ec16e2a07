/*
 * Declares the Retrofit endpoints that belong to no single area: home data, a background image,
 * file upload, QR code, and city and region lists.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.AddressSimpleBean;
import com.renlerix.drinker.net.bean.File1CallBack;
import com.renlerix.drinker.net.bean.Home;
import com.renlerix.drinker.net.bean.ImageBg;
import com.renlerix.drinker.net.bean.QueryCityList;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OtherService {

    // 首页
    @GET("api/v1/home/get")
    Flowable<BaseResponse<Home>> home_get(@QueryMap Map<String, String> map);

    // 图片背景
    @GET("api/v1/home/img")
    Observable<BaseResponse<ImageBg>> get_img(@Query("paramName") String paramName);

    //上传图片 多文件
    @POST("api/v1/files")
    @Multipart
    Observable<File1CallBack> up_files(@Part MultipartBody.Part files);

    //上传图片 多文件
    @POST("api/v1/files")
    Observable<BaseResponse<List<File1CallBack.UrlBean>>> up_file(@Body MultipartBody files);

    //获取二维码
    @GET("api/v1/qrcode/get")
    Observable<ResponseBody> qrcode_get(@Query("conent") String conent);

    // 获取城市查询
    @GET("api/v1/open/city/query")
    Observable<BaseResponse<QueryCityList>> queryCity();

    // 获取简单的地址信息
    @GET("api/v1/regions/allRegionVues")
    Observable<BaseResponse<List<AddressSimpleBean>>> simpleAddress();
}
