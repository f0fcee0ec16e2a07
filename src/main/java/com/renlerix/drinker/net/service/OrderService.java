/*
 * Declares the Retrofit endpoints for a user's orders: details, refund lookup and application,
 * creation, the price preview, comments, cancelling and taking delivery. Creation, preview,
 * comment and refund send whole objects with @Body through the configured converter. Cancel and
 * delivery send url-encoded form fields. Each call returns a cold Observable wrapping
 * BaseResponse.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.CommentInfo;
import com.renlerix.drinker.net.bean.OrderCreate;
import com.renlerix.drinker.net.bean.OrderDetail;
import com.renlerix.drinker.net.bean.OrderShowInfo;
import com.renlerix.drinker.net.bean.RefundDetail;
import com.renlerix.drinker.net.body.OrderCreateBody;
import com.renlerix.drinker.net.body.OrderShowInfoBody;
import com.renlerix.drinker.net.body.RefundBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Boolean parameters such as isBartender and flag are sent as the text true or false.
 * order_comment posts the same CommentInfo type that order_comment_info returns, so a fetched
 * value fits the submit call. order_confirm posts to the takeOver path.
 */
public interface OrderService {

    // 查询订单详情
    @GET("api/v1/user/order/detail")
    Observable<BaseResponse<OrderDetail>> order_detail(@Query("id") int id);

    // 查询退款详情
    @GET("api/v1/user/order/refund/detail")
    Observable<BaseResponse<RefundDetail>> order_refund_detail(@Query("id") int id);

    // 查询退款查询
    @GET("api/v1/user/order/refund/query")
    Observable<BaseResponse<BaseList<RefundDetail>>> order_refund_query(@Query("status") String status,
                                                                        @Query("page") int page,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("isBartender") boolean isBartender);

    // 提交订单
    @POST("api/v1/user/order/create")
    Observable<BaseResponse<OrderCreate>> order_create(@Body OrderCreateBody orderCreateBody);

    // 订单信息ShowInfo(用于计算购买订单金额)
    @POST("api/v1/user/order/showInfo")
    Observable<BaseResponse<OrderShowInfo>> order_showInfo(@Body OrderShowInfoBody orderShowInfoBody);

    /**
     * 提交评论
     */
    @POST("api/v1/user/order/comment")
    Observable<BaseResponse<Object>> order_comment(@Body CommentInfo commentInfo);

    // 获取订单评论信息
    @GET("api/v1/user/order/comment/info")
    Observable<BaseResponse<CommentInfo>> order_comment_info(@Query("id") int id);

    /**
     * 退款申请
     */
    @POST("api/v1/user/order/refund/apply")
    Observable<BaseResponse<Object>> order_refund(@Body RefundBody refundBody);

    /**
     * 取消订单
     */
    @POST("api/v1/user/order/cancel")
    @FormUrlEncoded
    Observable<BaseResponse<String>> order_cancel(@Field("id") int id, @Field("flag") boolean flag);

    /**
     * 收货
     */
    @POST("api/v1/user/order/takeOver")
    @FormUrlEncoded
    Observable<BaseResponse<String>> order_confirm(@Field("id") int id);
}
