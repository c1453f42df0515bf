/*
 * Declares the app's server endpoints as a Retrofit service interface, with each call returning an
 * RxJava Observable of a BaseResponse envelope. Calls marked FormUrlEncoded send their arguments
 * as form fields, either as a whole map or as named fields such as the token "asstoken". mainPage
 * and SortData send no body. Responses with a typed payload can be unwrapped by
 * Transformer.commSchedulers.
 */
package com.taltevan.app.net;

import com.taltevan.app.Bean.CenterShareBean;
import com.taltevan.app.Bean.PersonDataBean;
import com.taltevan.app.Bean.SortBean;
import com.taltevan.app.Bean.SystemTipBean;
import com.taltevan.app.Bean.VersionInfoResponse;
import com.taltevan.app.Bean.cart.CartBean;
import com.taltevan.app.Bean.homepage.MainPageResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("index.php?s=/wap/Index/version")
    Observable<BaseResponse<VersionInfoResponse>> update(@FieldMap Map<String, String> map);


    /**
     * 首页
     */
    @POST("index.php/?s=/wap/Index/app_index")
    Observable<BaseResponse<MainPageResponse>> mainPage();


    /**
     * 分类
     */
    @POST("index.php/?s=/wap/Goods/goodsAllCategoryListAPPJin")
    Observable<BaseResponse<List<SortBean>>> SortData();

    /**
     * 个人中心
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/Member/memberIndex")
    Observable<BaseResponse<PersonDataBean>> personData(@FieldMap Map<String, String> map);

    /**
     * 购物车
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/Goods/cart_app_wj")
    Observable<BaseResponse<List<CartBean>>> cartData(@FieldMap Map<String, String> map);

    /**
     * Fetches one page of system notices for the given token, with the page number sent as a form
     * field.
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/notice/getNotice")
    Observable<BaseResponse<List<SystemTipBean>>> getNotice(@Field("asstoken") String asstoken, @Field("page") int page);

    /**
     * Gets the share data for the token's member.
     */
    @FormUrlEncoded
    @POST("index.php?s=/wap/share/shareFriend")
    Observable<BaseResponse<CenterShareBean>> getShareData(@Field("asstoken") String asstoken);

    /**
     * Returns an untyped BaseResponse, so only its status and message carry meaning to the caller.
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/Goods/addCart")
    Observable<BaseResponse> addCart(@Field("asstoken") String asstoken, @Field("goods_id") int goods_id, @Field("num") int num);

    /**
     * Changes a cart item's quantity, passing type through to the server as given.
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/Goods/cartAdjustNum_app")
    Observable<BaseResponse> alterGoodsNum(@Field("asstoken") String asstoken, @Field("goods_id") int goods_id, @Field("type") int type);

    /**
     * del_id is sent as a string, unlike goods_id in the other cart calls.
     */
    @FormUrlEncoded
    @POST("index.php/?s=/wap/Goods/cartDelete")
    Observable<BaseResponse> deleteGoods(@Field("asstoken") String asstoken, @Field("del_id") String del_id);
}
