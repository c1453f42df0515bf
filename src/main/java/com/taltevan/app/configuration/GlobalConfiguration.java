/*
 * Configures the framework's shared networking stack and registers the app's lifecycle hooks.
 * applyOptions sets the base URL and the Glide image loader, plus a global error listener that
 * maps each failure type to a localised message shown in a snackbar. It also sets AppHttpHandler,
 * Gson options, SignConverterFactory and OkHttp timeouts and retry. The inject methods add
 * AppLifecycle and ActivityLifecycleCallback to the framework's lists, while the fragment hook
 * adds nothing.
 */
package com.taltevan.app.configuration;

import android.app.Application;
import android.content.Context;
import android.net.ParseException;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.google.gson.JsonParseException;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.taltevan.app.R;
import com.taltevan.app.base.Constant;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import retrofit2.HttpException;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        //baseurl
        builder.baseurl("https://www.shop.example/").imageLoaderStrategy(new GlideImageLoaderStrategy())
            .responseErrorListener((context1, t) -> {
                // The message starts as unknown_error, so any throwable not matched below still
                // produces a snackbar.
                String errorMsg = getErrorMsg(context1, R.string.unknown_error);
                // An unresolvable host and a refused connection both count as a network error.
                if (t instanceof UnknownHostException || t instanceof ConnectException) {
                    errorMsg = getErrorMsg(context1, R.string.net_error);
                } else if (t instanceof SocketTimeoutException) {
                    errorMsg = getErrorMsg(context1, R.string.time_out_error);
                } else if (t instanceof HttpException) {
                    // HTTP error statuses are translated by convertStatusCode, for example a 404
                    // response becomes error_404.
                    errorMsg = convertStatusCode(context1, (HttpException) t);
                } else if (t instanceof JsonParseException || t instanceof ParseException
                    || t instanceof JSONException) {
                    errorMsg = getErrorMsg(context1, R.string.parse_error);
                } else if (t instanceof ApiException) {
                    // ApiException text is shown verbatim, for example the msg given to
                    // ApiException(code, msg).
                    errorMsg = t.getMessage();
                }
                ArmsUtils.snackbarText(errorMsg);
            })
            .globalHttpHandler(new AppHttpHandler())
            .gsonConfiguration((context1, gsonBuilder) -> {//这里可以自己自定义配置Gson的参数
                gsonBuilder
                    .serializeNulls()//支持Gson序列化值为 null 的对象
                    .enableComplexMapKeySerialization();//支持将序列化key为Object的map,默认只能序列化key为string的map
            }).retrofitConfiguration((context1, retrofitBuilder) -> {//这里可以自己自定义配置Retrofit的参数
            // Retrofit uses the first factory that returns a converter, and SignConverterFactory
            // returns one for every type. It therefore handles all bodies unless a factory
            // registered earlier claims them.
            retrofitBuilder.addConverterFactory(SignConverterFactory.create());
        }).okhttpConfiguration((context1, okHttpBuilder) -> {//这里可以自己自定义配置Okhttp的参数
            // Constant values are read as seconds and apply to every request made through this
            // client.
            okHttpBuilder.connectTimeout(Constant.CONNECT_TIMEOUT, TimeUnit.SECONDS);//全局的连接超时时间
            okHttpBuilder.writeTimeout(Constant.WRITE_TIMEOUT, TimeUnit.SECONDS); //全局的写入超时时间
            okHttpBuilder.readTimeout(Constant.READ_TIMEOUT, TimeUnit.SECONDS); //全局的读取超时时间
            // Lets OkHttp retry silently on connection-level failures before the error listener
            // sees anything.
            okHttpBuilder.retryOnConnectionFailure(true);
        });

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallback());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    /**
     * 请求错误的code转换为错误提示
     */
    private String convertStatusCode(Context context, HttpException httpException) {
        String msg;
        // Only 500, 404, 403 and 307 have their own strings. Any other code, such as 502, falls
        // through to message(), the response's HTTP reason phrase.
        if (httpException.code() == 500) {
            msg = getErrorMsg(context, R.string.error_500);
        } else if (httpException.code() == 404) {
            msg = getErrorMsg(context, R.string.error_404);
        } else if (httpException.code() == 403) {
            msg = getErrorMsg(context, R.string.error_403);
        } else if (httpException.code() == 307) {
            //307 重定向
            msg = getErrorMsg(context, R.string.error_307);
        } else {
            msg = httpException.message();
        }
        return msg;
    }


    private String getErrorMsg(Context context, @StringRes int id) {
        // Resolves the string through the Context handed to the listener.
        return context.getString(id);
    }
}
