/*
 * Base RxJava Observer that leaves onNext to subclasses. Any error is printed and then passed to
 * the handler factory taken from the RxErrorHandler. onSubscribe and onComplete do nothing.
 */
package com.taltevan.app.net;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;

/**
 * 处理错误的订阅者
 */
public abstract class CommSubscriber<T> implements Observer<T> {

    private ErrorHandlerFactory mHandlerFactory;

    /**
     * The factory is read once here, so the handler must be non-null when the subscriber is built.
     */
    public CommSubscriber(RxErrorHandler handler) {
        this.mHandlerFactory = handler.getHandlerFactory();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }


    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        mHandlerFactory.handleError(e);
    }

    @Override
    public void onComplete() {
    }

}
