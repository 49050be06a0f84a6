package com.obranix.greenant.util;

import cn.finalteam.galleryfinal.ImageLoader;

/**
 * The image loader handed to GalleryFinal's CoreConfig.
 */
public class GlideImageLoader implements ImageLoader {
}
