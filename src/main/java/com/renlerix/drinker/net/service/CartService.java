/*
 * Declares the Retrofit endpoints for the shopping cart: add, remove, change quantity, settle,
 * clear, and add one drink at a location.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CartService {
    /**
     * 添加购物车
     */
    @POST("api/v1/user/shopping/cart/add")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cart_add(@FieldMap Map<String, Object> map);

    /**
     * 移除购物车
     */
    @POST("api/v1/user/shopping/cart/del")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cart_del(@FieldMap Map<String, Object> map);

    /**
     * 商品修改数量
     */
    @POST("api/v1/user/shopping/cart/update")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cart_update(@Field("id") int id, @Field("num") int num);

    /**
     * 购物车结算
     */
    @POST("api/v1/user/shopping/cart/collect")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cart_collect(@Field("ids") String ids);

    /**
     * 购物车清空
     */
    @POST("api/v1/user/shopping/cart/clear")
    Observable<BaseResponse<String>> cart_clear();

    /**
     * 添加酒到购物车里面
     */
    @POST("api/v1/user/shopping/cart/alcohol/add")
    @FormUrlEncoded
    Observable<BaseResponse<String>> shopping_cart_add(@Field("alcoholId")int alcoholId,
                                                       @Field("lon")String lon,
                                                       @Field("lat")String lat);
}
