/*
 * Declares the Retrofit endpoints a bartender account calls: shop info, promotions, bond payment
 * and refund, stock moves and records, and the waiting order list with cancel, accept and confirm.
 * Each method returns a cold RxJava Observable wrapping BaseResponse. Most write calls declare
 * Object as their payload, so no typed result is read from them. The form methods must keep
 * @FormUrlEncoded, because Retrofit refuses @Field or @FieldMap without it.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.OrderCreate;
import com.renlerix.drinker.net.bean.OrderWaitBean;
import com.renlerix.drinker.net.bean.Promotion;
import com.renlerix.drinker.net.bean.PromotionDetail;
import com.renlerix.drinker.net.bean.StockRecord;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Ids are typed int for promotions and stock but String for orders. Both reach the wire as the
 * same text, so callers only need to convert to match each signature. The stock methods send their
 * stockGoodsId under the field name id. order_bond_create and bartender_bond_back take no
 * parameters at all.
 */
public interface BartenderService {

    /**
     * 修改设置商家信息
     */
    @POST("api/v1/user/bartender/setInfo")
    Observable<BaseResponse<Object>> setInfo(@Body BartenderDetail bartenderDetail);

    /**
     * 获取促销活动列表
     */
    @GET("api/v1/user/bartender/promotion/query")
    Observable<BaseResponse<BaseList<Promotion>>> bartender_promotion_query();

    /**
     * 获取促销活动详情
     */
    @GET("api/v1/bartender/promotion/detail")
    Observable<BaseResponse<PromotionDetail>> promotion_detail(@Query("id") int id);

    /**
     * 新增促销活动
     */
    @POST("api/v1/user/bartender/promotion/add")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> promotion_add(@Field("title") String title,
                                                   @Field("imgUrl") String imgUrl,
                                                   @Field("content") String content);

    /**
     * 更新促销活动信息
     */
    @POST("api/v1/user/bartender/promotion/update")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> promotion_update(@Field("id") int id,
                                                      @Field("title") String title,
                                                      @Field("imgUrl") String imgUrl,
                                                      @Field("content") String content);

    /**
     * 删除促销活动信息
     */
    @POST("api/v1/user/bartender/promotion/del")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> promotion_del(@Field("id") int id);

    /**
     * Each map entry becomes one form field whose key the caller chooses. Retrofit rejects a null
     * key or value here, so unset entries must be dropped before the call.
     */
    @POST("api/v1/user/bartender/setReceipt")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bartender_setReceipt(@FieldMap Map<String,Object> map);

    // 提交订单保证金
    @POST("api/v1/user/order/bond/create")
    Observable<BaseResponse<OrderCreate>> order_bond_create();

    // 保证金退还
    @POST("api/v1/user/bartender/bond/back")
    Observable<BaseResponse<Object>> bartender_bond_back();

    //发货
    @POST("api/v1/user/bartender/stock/out")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bartender_stock_out(@Field("id") int stockGoodsId,
                                                          @Field("quantity") int quantity,
                                                          @Field("remark") String remark);

    //上架
    @POST("api/v1/user/bartender/stock/up")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bartender_stock_up(@Field("id") int stockGoodsId);

    //下架
    @POST("api/v1/user/bartender/stock/down")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bartender_stock_down(@Field("id") int stockGoodsId);

    // 库存记录查询
    @GET("api/v1/user/stock/record/query")
    Observable<BaseResponse<BaseList<StockRecord>>> stock_record_query(@Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * Calls the bartender order wait endpoint and sends the map entries as query parameters. The
     * result is a single OrderWaitBean rather than a paged BaseList.
     */
    @GET("api/v1/user/bartender/order/wait")
    Observable<BaseResponse<OrderWaitBean>>orderWait(@QueryMap Map<String,Object> map);

    // 调酒师取消订单
    @POST("api/v1/user/bartender/order/cancel")
    @FormUrlEncoded
    Observable<BaseResponse<Object>>cancelGet(@Field("id")String id);

    // 调酒师接单
    @POST("api/v1/user/bartender/order/receipt")
    @FormUrlEncoded
    Observable<BaseResponse<Object>>receiptOrder(@Field("id")String id);

    /**
     * Despite the parameter name, the value is sent as one form field named id, exactly as the
     * caller formats it.
     */
    @POST("api/v1/user/bartender/order/confirm")
    @FormUrlEncoded
    Observable<BaseResponse<Object>>chuku(@Field("id")String ids);
}
