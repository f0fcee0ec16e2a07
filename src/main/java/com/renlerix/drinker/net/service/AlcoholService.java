/*
 * Declares the Retrofit endpoints for looking up drinks, their parameter dictionary and their
 * comments, plus two submissions. Each call returns an RxJava Observable that sends its request
 * only when subscribed and wraps the payload in BaseResponse.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.AlcoholDetail;
import com.renlerix.drinker.net.bean.AlcoholParameter;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.Comment;
import com.renlerix.drinker.net.body.CompanyWineBody;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Query-map methods turn each map entry into a URL query parameter, so the caller picks the filter
 * and paging keys. Retrofit rejects a null key or value in such a map, so unset entries have to be
 * left out.
 */
public interface AlcoholService {

    // 查询酒的参数配置字典接口
    @GET("api/v1/alcohol/parameter/dictionary/query")
    Observable<BaseResponse<BaseList<AlcoholParameter>>> alcohol_parameter_dictionary_query();

    // 酒查询接口
    @GET("api/v1/alcohol/query")
    Observable<BaseResponse<BaseList<AlcoholDetail>>> alcohol_query(@QueryMap Map<String,Object> map);

    // 酒详情
    @GET("api/v1/alcohol/detail")
    Observable<BaseResponse<AlcoholDetail>> alcohol_detail(@QueryMap Map<String,Object> map);

    // 评论查询
    @GET("api/v1/comment/query")
    Observable<BaseResponse<BaseList<Comment>>> comment_query(@QueryMap Map<String,Object> map);

    // 用户端/酒类/作为企业商家提报
    @POST("api/v1/user/business/wine/add")
    Observable<BaseResponse<String>> alcohol_company_wine(@Body CompanyWineBody companyWineBody);

    // 调酒师认证信息提交
    @POST("api/v1/user/bartender/attest/sub")
    Observable<BaseResponse<String>> bartender_attest_sub(@Body Map<String,Object> map);
}
