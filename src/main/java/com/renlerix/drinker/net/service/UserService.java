/*
 * Describes the user-facing HTTP API as a Retrofit interface, whose implementation Retrofit.create
 * generates by turning each method's arguments into query parameters, form fields or a request
 * body. No request is made until the returned Observable or Flowable is subscribed, and each
 * subscription makes its own call. Paged lists take page and pageSize and return a BaseList, while
 * detail, update, delete and read calls name a record by an id taken from an earlier result.
 * Bodies go out as form fields, as a map serialized by the configured converter, or as a
 * RequestBody the caller builds.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.AddressListData;
import com.renlerix.drinker.net.bean.BalanceDetailList;
import com.renlerix.drinker.net.bean.BalanceInvite;
import com.renlerix.drinker.net.bean.BankCardBean;
import com.renlerix.drinker.net.bean.BankInfoBean;
import com.renlerix.drinker.net.bean.BartenderBen;
import com.renlerix.drinker.net.bean.BartenderDetail;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.CashOutDetail;
import com.renlerix.drinker.net.bean.CollectBean;
import com.renlerix.drinker.net.bean.CouponBean;
import com.renlerix.drinker.net.bean.Fans;
import com.renlerix.drinker.net.bean.InviterInfo;
import com.renlerix.drinker.net.bean.InvoiceDetailBean;
import com.renlerix.drinker.net.bean.MsgNotify;
import com.renlerix.drinker.net.bean.MsgNotify2;
import com.renlerix.drinker.net.bean.OrderListBean;
import com.renlerix.drinker.net.bean.Recharge;
import com.renlerix.drinker.net.bean.Statis;
import com.renlerix.drinker.net.bean.StatisDetail;
import com.renlerix.drinker.net.bean.UserDetail;
import com.renlerix.drinker.net.bean.WalletDetail;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL including its path,
 * and that base URL must end with a slash. The Observable and Flowable return types need the
 * RxJava 2 call adapter registered on the Retrofit instance.
 */
public interface UserService {

    /**
     * Both passwords go out as form-encoded fields. Retrofit drops a field whose value is null, so
     * a null argument leaves that field out of the request rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/v1/user/changePassword")
    Observable<BaseResponse<Object>> user_changePassword(
            @Field("oldPassword") String oldPassword,
            @Field("password") String password
    );

    /**
     * 用户详情
     * */
    @GET("api/v1/user/detail")
    Flowable<BaseResponse<UserDetail>> user_detail();

    /**
     * The fixed query isWeixin=false is part of the relative URL, so every call sends it. The body
     * comes back as a plain String, not wrapped in BaseResponse, and the caller does any parsing.
     */
    @GET("api/v1/home/encrypt?isWeixin=false")
    Observable<String> user_encrypt();

    /**
     * gender is a primitive, so it is always sent, while a null nickName or avatar is dropped from
     * the form. For example, user_update(null, url, 1) posts only avatar and gender.
     */
    @FormUrlEncoded
    @POST("api/v1/user/update")
    Observable<BaseResponse<Object>> user_update(@Field("nickName") String value,
                                                 @Field("avatar") String avatar,
                                                 @Field("gender") int gender);
    /**
     * The coordinates travel as strings, so the server receives them exactly as the caller
     * formatted them.
     */
    @GET("api/v1/bartender/detail")
    Observable<BaseResponse<BartenderDetail>> bartender_detail(@Query("id") int id, @Query("lng") String lng, @Query("lat") String lat);

    /**
     * Fetches one withdrawal record by the id of an entry from cash_out_list.
     */
    @GET("api/v1/user/cash/out/details")
    Observable<BaseResponse<CashOutDetail>> cash_out_details(@Query("id") int  id);

    /**
     * Each map entry becomes a form field named by its key, with the value converted to a string.
     * A null key or value in the map makes Retrofit throw IllegalArgumentException when it builds
     * the request.
     */
    @FormUrlEncoded
    @POST("api/v1/user/cash/out/apply")
    Observable<BaseResponse<Object>> goDeposit(@FieldMap Map<String, Object> params);

    /**
     * 用户收益统计列表
     */
    @GET("api/v1/user/user/balance/parter/query")
    Observable<BaseResponse<BaseList<BalanceInvite>>> user_balance_parter_query(@Query("page") int page,
                                                                                @Query("pageSize") int pageSize);
    /**
     * 邀请用户收益
     * */
    @GET("api/v1/user/user/balance/invite/query")
    Observable<BaseResponse<BaseList<BalanceInvite>>>  user_inviter_balance(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

    /**
     * 查看合伙人信息
     */
    @GET("api/v1/user/partner/info")
    Observable<BaseResponse<InviterInfo>> user_partner_info();
    /**
     * 我的粉丝列表
     * */
    @GET("api/v1/user/fans/list")
    Observable<BaseResponse<BaseList<Fans>>>  user_fans(@Query("page") int page,
                                                        @Query("pageSize") int pageSize);
    /**
     * 查看邀请人信息
     * */
    @GET("api/v1/user/inviter/info")
    Observable<BaseResponse<InviterInfo>> user_inviter_info();
    /**
     * 查看酒吧预约信息状况
     * */
    @GET("api/v1/user/bartender/statis/query")
    Observable<BaseResponse<BaseList<Statis>>> user_query_statis(@Query("type") int type,
                                                                 @Query("beginUpdateTime") String valueTime,
                                                                 @Query("endUpdateTime") String valueAfterTime);
    /**
     * 获取最近和昨日数据
     * */
    @GET("api/v1/user/bartender/statis/detail")
    Observable<BaseResponse<StatisDetail>> user_statis_detail();

    /**
     * 资金明细列表
     */
    @GET("api/v1/user/user/balance/query")
    Flowable<BaseResponse<BalanceDetailList>> user_balance_query(@Query("walletType") String walletType,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);
    /**
     * 钱包明细信息
     * */
    @GET("api/v1/user/user/wallet/detail")
    Flowable<BaseResponse<WalletDetail>> user_wallet_detail();

    /**
     * Same endpoint and parameters as user_fans, but typed as a Flowable for callers built on that
     * type. Each subscription fetches one page of Fans.
     */
    @GET("api/v1/user/fans/list")
    Flowable<BaseResponse<BaseList<Fans>>>  user_fans_list(@Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

    /**
     * Pages through withdrawal records, with page and pageSize sent as query parameters.
     */
    @GET("api/v1/user/cash/out/query")
    Observable<BaseResponse<BaseList<CashOutDetail>>> cash_out_list(@Query("page") int page,
                                                                    @Query("pageSize") int pageSize);

    /**
     * The double is form-encoded through its toString form. 12.5 goes out as "12.5" and 10 as
     * "10.0", and from 10,000,000 upward Java uses exponent notation, for example "1.0E7".
     */
    @FormUrlEncoded
    @POST("api/v1/user/order/recharge/create")
    Observable<BaseResponse<Recharge>> user_order_recharge_create(@Field("amount") double amount);


    /**
     * 查询订单列表
     */
    @GET("api/v1/user/order/query")
    Observable<BaseResponse<OrderListBean>> listOrder(@QueryMap Map<String, Object> params);

    /**
     * 查询用户优惠上列表接口（已登录）
     */
    @GET("api/v1/user/coupon/can")
    Observable<BaseResponse<CouponBean>> getCoupon(@QueryMap Map<String, Object> params);

    /**
     * 查询可领优惠券列表接口(未登录)
     */

    @GET("api/v1/user/verify/coupon/can")
    Observable<BaseResponse<CouponBean>> getCouponWithOutLogin(@QueryMap Map<String, Object> params);

    /**
     * 查询用户优惠上列表接口（已领取）
     */
    @GET("api/v1/user/coupon/query")
    Observable<BaseResponse<CouponBean>> queryCoupon(@QueryMap Map<String, Object> params);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/v1/user/coupon/receive")
    Observable<BaseResponse<Object>> receiveCoupon(@Field("id") Integer id, @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId);

    /**
     * 获取用户收货地址
     */
    @GET("api/v1/user/address/query")
    Observable<BaseResponse<AddressListData>> queryAddress(@QueryMap Map<String, Object> params);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/v1/user/address/delete")
    Observable<BaseResponse<Object>> deleteAddress(@Field("id") int id);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("api/v1/user/address/setDefault")
    Observable<BaseResponse<Object>> setDefaultAddress(@Field("id") int id);

    /**
     * 获取地址详情
     */
    @GET("api/v1/user/address/details")
    Observable<BaseResponse<AddressListData.ListBean>> queryAddressDetail(@Query("id") String id);

    /**
     * 添加地址
     */
    @POST("api/v1/user/address/add")
    Observable<BaseResponse<Object>> addAddress(@Body RequestBody body);

    /**
     * 修改地址
     */
    @POST("api/v1/user/address/update")
    Observable<BaseResponse<Object>> updateAddress(@Body RequestBody body);


    /**
     * 获取验证码
     */
    @GET("api/v1/user/verify/getVerifyCode")
    Observable<BaseResponse<Object>> getVerifyCode(@Query("mobile") String mobile, @Query("type") int type);

    /**
     * 获取银行卡数据
     */
    @GET("api/v1/user/user/bank/query")
    Observable<BaseResponse<BankCardBean>> getBankCard();

    /**
     * Reads a separate verify path with no parameters. It returns a BankInfoBean, not the
     * BankCardBean that getBankCard returns for the card list.
     */
    @GET("api/v1/user/user/bank/verify/query")
    Observable<BaseResponse<BankInfoBean>> getBankInfo();

    /**
     * 新增银行卡
     */
    @POST("api/v1/user/user/bank/add")
    Observable<BaseResponse<String>> addBankCard(@Body Map<String, Object> params);

    /**
     * 修改银行卡
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/bank/update")
    Observable<BaseResponse<String>> updateBank(@FieldMap Map<String, Object> param);

    /**
     * Removes a bank card by id, sent as a string form field. A null id leaves the field out of
     * the request.
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/bank/del")
    Observable<BaseResponse<String>> delBank(@Field("id") String id);


    /**
     * 获取酒保列表
     */
    @GET("api/v1/bartender/query")
    Observable<BaseResponse<BartenderBen>> queryBartender(@QueryMap Map<String,Object> map);

    /**
     * 查询收藏列表
     */
    @GET("api/v1/user/user/collect/query")
    Observable<BaseResponse<CollectBean>> queryCollect(@QueryMap Map<String,Object> map);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/collect/add")
    Observable<BaseResponse<Object>> addCollect(@Field("aboutId") int aboutId,@Field("type") int type);


    /**
     * 通过类型取消收藏
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/collect/cancelByType")
    Observable<BaseResponse<Object>> cancelByType(@Field("aboutId") int aboutId,@Field("type") int type);


    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/collect/cancel")
    Observable<BaseResponse<Object>> delCollect(@Field("id") int id);

    /**
     * 展示消息通知列表
     */
    @GET("api/v1/user/msg/type/query")
    Observable<BaseResponse<List<MsgNotify>>> getMsgNotify();

    /**
     * 展示消息通知二级内容列表
     */
    @GET("api/v1/user/msg/query")
    Observable<BaseResponse<List<MsgNotify2>>> getMsgNotifyList(@Query("type") String type);

    /**
     * 标记消息通知已读
     */
    @FormUrlEncoded
    @POST("api/v1/user/msg/read")
    Observable<BaseResponse<Object>> msgRed(@Field("id") String id);


    /**
     * 开发票
     */
    @POST("api/v1/user/user/bill/invoice")
    Observable<BaseResponse<Object>>  applyInvoice(@Body RequestBody body);

    /**
     * 获取开票信息
     */
    @GET("api/v1/user/user/bill/detail")
    Observable<BaseResponse<Object>> invoiceInfo(@Query("type")String type);

    /**
     * 发票列表
     */
    @GET("api/v1/user/bill/invoice/query")
    Observable<BaseResponse<BaseList<InvoiceDetailBean>>> invoiceList(@Query("status") String status);

    /**
     * 查询发票详情
     */
    @GET("api/v1/user/bill/invoice/detail")
    Observable<BaseResponse<InvoiceDetailBean>> invoiceDetail(@Query("id") String id);


    /**
     * 求发票金额
     */
    @FormUrlEncoded
    @POST("api/v1/user/user/bill/amount/get")
    Observable<BaseResponse<String>> getInvoiceAmount(@Field("ids") String ids);
}
