// Stand-in for MVPArms (com.jess.arms), not served: the Glide strategy named in GlobalConfiguration.
package com.jess.arms.http.imageloader.glide;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {
}
