/*
 * Static shortcuts over Glide. Each one builds a single request from the given context and puts
 * the result into the view, with center cropping or a memory-cache bypass where asked.
 */
package com.obranix.greenant.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obranix.greenant.R;

/**
 * Image loading through Glide. skipMemoryCache loads past the memory cache.
 */
public class GlideUtil {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUserImageViewSize(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * Loads the url held in the view's R.id.glide_tag tag.
     */
    public static ImageView downLoader(boolean skipMemoryCache, ImageView imageView, Context context) {
        // The tag must be a String or null; any other type throws ClassCastException at the cast.
        // The same view is returned for chaining.
        Glide.with(context).load((String) imageView.getTag(R.id.glide_tag)).skipMemoryCache(skipMemoryCache).centerCrop().into(imageView);
        return imageView;
    }

    public static ImageView glideLoad(boolean skipMemoryCache, ImageView imageView, Context context, int resId) {
        // resId is a drawable resource id, not a url, and no cropping is applied.
        Glide.with(context).load(resId).skipMemoryCache(skipMemoryCache).into(imageView);
        return imageView;
    }

    public static void clearImg(Context context, ImageView imageView) {
        // Cancels any pending load into the view and releases what it shows.
        Glide.clear(imageView);
    }
}
