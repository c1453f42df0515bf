// Stand-in for MVPArms (com.jess.arms), not served: only injected by the app; holds the configured strategy.
package com.jess.arms.http.imageloader;

public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }
}
