/*
 * Declares three read-only GET endpoints for news: a paged list filtered by type, a paged list of
 * types, and one article by id.
 */
package com.renlerix.drinker.net.service;

import com.renlerix.drinker.net.BaseResponse;
import com.renlerix.drinker.net.bean.BaseList;
import com.renlerix.drinker.net.bean.News;
import com.renlerix.drinker.net.bean.NewsType;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging values go straight into the query string, with no range check on page or pageSize here.
 */
public interface NewsService {
    // 查询新闻
    @GET("api/v1/news/query")
    Observable<BaseResponse<BaseList<News>>> news_query(@Query("typeId") int typeId,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    // 查询新闻分类
    @GET("api/v1/news/type/query")
    Observable<BaseResponse<BaseList<NewsType>>> news_type_query(@Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    // 查询新闻详情
    @GET("api/v1/news/details")
    Observable<BaseResponse<News>> news_details(@Query("id") int id);
}
