// Stand-in for MVPArms (com.jess.arms), not served: the ImageLoader's strategy type (the app loads
// images through GlideArms, never through the strategy).
package com.jess.arms.http.imageloader;

public interface BaseImageLoaderStrategy {
}
