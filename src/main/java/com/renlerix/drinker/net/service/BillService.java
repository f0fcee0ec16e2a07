/*
 * Declares the Retrofit endpoints for invoices: reading bill info and amounts, listing invoices
 * and invoiceable orders, and applying for an invoice.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.BillInfo;
import com.renlerix.drinker.net.bean.CanInvoiceOrder;
import com.renlerix.drinker.net.bean.InvoiceDetailBean;
import com.renlerix.drinker.net.body.BillInvoiceBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two pairs of methods share a path. invoiceInfo and user_bill_detail both call bill/detail: the
 * first sends type as a String and leaves the payload untyped, the second sends an int and parses
 * the payload into BillInfo. getInvoiceAmount and user_bill_amount_get both post ids to amount/get
 * and read the payload as a String or a Double. The request text is the same either way, so a
 * caller chooses by the result type it needs.
 */
public interface BillService {

    // 用户发票信息
    @GET("api/v1/user/user/bill/detail")
    Observable<BaseResponse<Object>> invoiceInfo(@Query("type") String type);

    // 发票金额获取
    @FormUrlEncoded
    @POST("api/v1/user/user/bill/amount/get")
    Observable<BaseResponse<String>> getInvoiceAmount(@Field("ids") String ids);

    // 申请是开票
    @POST("api/v1/user/user/bill/invoice")
    Observable<BaseResponse<String>> applyInvoice(@Body BillInvoiceBody body);

    // 发票详情查询
    @GET("api/v1/user/bill/invoice/query")
    Observable<BaseResponse<BaseList<InvoiceDetailBean>>> invoiceList();

    // 发票详情
    @GET("api/v1/user/bill/invoice/detail")
    Observable<BaseResponse<InvoiceDetailBean>> invoiceDetail(@Query("id")int id);

    // 可开票订单
    @GET("api/v1/user/user/bill/order")
    Observable<BaseResponse<BaseList<CanInvoiceOrder>>> canInvoiceOrderList();

    // 获取发票的相关信息接口（开票金额综合）
    @GET("api/v1/user/user/bill/detail")
    Observable<BaseResponse<BillInfo>> user_bill_detail(@Query("type") int type);

    // 要开票的订单金额获取
    @FormUrlEncoded
    @POST("api/v1/user/user/bill/amount/get")
    Observable<BaseResponse<Double>> user_bill_amount_get(@Field("ids") String ids);
}
