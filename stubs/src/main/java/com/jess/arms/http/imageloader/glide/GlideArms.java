// Stand-in for MVPArms (com.jess.arms), not served: GlideArms is Glide-generated in MVPArms. Here thin
// wrappers over Glide 4.8.0's RequestManager/RequestBuilder give the chains the app uses
// (centerCrop and diskCacheStrategy go in as RequestOptions, which 4.8's RequestBuilder lacks).
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideArms {
    private GlideArms() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static GlideRequests with(View view) {
        return new GlideRequests(Glide.with(view));
    }

    public static GlideRequests with(Fragment fragment) {
        return new GlideRequests(Glide.with(fragment));
    }

    public static final class GlideRequests {
        private final RequestManager manager;

        GlideRequests(RequestManager manager) {
            this.manager = manager;
        }

        /**
         * Only string, resource-id and drawable sources exist here, while the requests Glide
         * generates also load files, URIs, bitmaps and more.
         */
        public GlideRequest<Drawable> load(String url) {
            return new GlideRequest<>(manager.load(url));
        }

        public GlideRequest<Drawable> load(Integer resourceId) {
            return new GlideRequest<>(manager.load(resourceId));
        }

        public GlideRequest<Drawable> load(Drawable drawable) {
            return new GlideRequest<>(manager.load(drawable));
        }
    }

    public static final class GlideRequest<T> {
        private RequestBuilder<T> builder;

        GlideRequest(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        public GlideRequest<T> transition(TransitionOptions<?, ? super T> options) {
            builder = builder.transition(options);
            return this;
        }

        public GlideRequest<T> centerCrop() {
            return apply(RequestOptions.centerCropTransform());
        }

        public GlideRequest<T> diskCacheStrategy(DiskCacheStrategy strategy) {
            return apply(RequestOptions.diskCacheStrategyOf(strategy));
        }

        public GlideRequest<T> apply(RequestOptions options) {
            builder = builder.apply(options);
            return this;
        }

        /**
         * Returns nothing, unlike Glide's into, which returns the target it loads into.
         */
        public void into(ImageView view) {
            builder.into(view);
        }
    }
}
