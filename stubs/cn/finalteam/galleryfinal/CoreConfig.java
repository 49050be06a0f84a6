/*
 * Carries the builder's context, image loader, theme and optional picker options in final
 * package-private fields with no getters.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

/** Stand-in for GalleryFinal's global configuration: context, image loader, theme and default picker options. */
public class CoreConfig {
    final Context context;
    final ImageLoader imageLoader;
    final ThemeConfig theme;
    final FunctionConfig functionConfig;

    private CoreConfig(Builder b) {
        context = b.context;
        imageLoader = b.imageLoader;
        theme = b.theme;
        functionConfig = b.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig theme;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
            this.imageLoader = imageLoader;
            this.theme = theme;
        }

        public Builder setFunctionConfig(FunctionConfig config) { functionConfig = config; return this; }
        public CoreConfig build() { return new CoreConfig(this); }
    }
}
