// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served: holds the factory that sends
// errors to the app's ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds one ErrorHandlerFactory from the context and listener given to its Builder; build throws
 * IllegalStateException unless both are set.
 */
public final class RxErrorHandler {
    private final ErrorHandlerFactory handlerFactory;

    private RxErrorHandler(Builder builder) {
        this.handlerFactory = new ErrorHandlerFactory(builder.context, builder.listener);
    }

    public static Builder builder() {
        return new Builder();
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return handlerFactory;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null || listener == null) {
                throw new IllegalStateException("RxErrorHandler needs a context and a ResponseErrorListener");
            }
            return new RxErrorHandler(this);
        }
    }
}
