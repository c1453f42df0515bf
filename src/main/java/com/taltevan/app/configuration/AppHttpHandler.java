/*
 * Global hook the framework calls around HTTP exchanges. Responses pass through untouched and each
 * request is rebuilt as an equivalent copy.
 */
package com.taltevan.app.configuration;

import com.jess.arms.http.GlobalHttpHandler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 这里可以提供一个全局处理 http 请求和响应结果的处理类,
 * 这里可以比客户端提前一步拿到 服务器返回的结果
 */
public class AppHttpHandler implements GlobalHttpHandler {

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // newBuilder().build() yields a request matching the original, and any header changes
        // would go on the builder before build().
        return request.newBuilder().build();
    }
}
