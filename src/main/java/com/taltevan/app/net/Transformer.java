/*
 * Turns a BaseResponse stream into a stream of its payload. The network work runs on the io
 * scheduler, results arrive on the main thread, and the stream is bound to a lifecycle. Failed
 * responses become an ApiException error. Successful ones are re-emitted through createData.
 */
package com.taltevan.app.net;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;
import com.taltevan.app.configuration.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 处理请求和线程调度
 */
public class Transformer {

    /**
     * 处理Rxjava线程调度问题
     */
    @SuppressWarnings({"unchecked", "unused"})
    public static <T> ObservableTransformer<BaseResponse<T>, T> commSchedulers(
            Lifecycleable lifecycleable) {
        // The request still runs on io, because the subscribeOn nearest the source decides where
        // the source is subscribed. The lifecycle binding then disposes the stream when its
        // lifecycle ends.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .flatMap(response -> response.isSuccess() ? createData(response.getData())
                        : Observable.error(new ApiException(response.getStatus(), response.getMessage())))
                .subscribeOn(AndroidSchedulers.mainThread()) // 指定subscribe()发生在ui主线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定经过它操作后的回调都发生在ui主线程
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable));
    }

    /**
     * 生成Observable
     */
    private static <T> Observable<T> createData(final T t) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    // A successful response with null data completes without onNext, so
                    // subscribers see only onComplete.
                    if (t != null) {
                        emitter.onNext(t);
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
