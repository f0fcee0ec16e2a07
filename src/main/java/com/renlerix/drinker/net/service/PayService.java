/*
 * Declares two payment endpoints: starting a payment for an order, and reading a Boolean result
 * for the same orderId and orderType pair.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {
    /**
     * payType and subPayType are sent as decimal text in the form, with no range check here.
     */
    @FormUrlEncoded
    @POST("api/v1/user/pay")
    Observable<BaseResponse<Object>> user_pay(@Field("orderId") String orderId,
                                              @Field("orderType") String orderType,
                                              @Field("payType") int payType,
                                              @Field("subPayType") int subPayType);

    /**
     * Takes the same orderId and orderType as user_pay and reads the payload as a Boolean.
     */
    @FormUrlEncoded
    @POST("api/v1/user/pay/get")
    Observable<BaseResponse<Boolean>> payget(@Field("orderId") String orderId,
                                            @Field("orderType") String orderType);
}
