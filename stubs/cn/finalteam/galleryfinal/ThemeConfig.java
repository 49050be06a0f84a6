package cn.finalteam.galleryfinal;

/** Stand-in for GalleryFinal's theme: the title bar colour. */
public class ThemeConfig {
    private final int titleBarBgColor;

    private ThemeConfig(int titleBarBgColor) {
        this.titleBarBgColor = titleBarBgColor;
    }

    public static class Builder {
        private int titleBarBgColor;

        public Builder setTitleBarBgColor(int color) { titleBarBgColor = color; return this; }
        public ThemeConfig build() { return new ThemeConfig(titleBarBgColor); }
    }
}
