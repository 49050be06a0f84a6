package cn.finalteam.galleryfinal;

/**
 * Stand-in for GalleryFinal's picker options: the multi-select limit is kept (the gallery takes its count when
 * opened); there is no editing, cropping, rotating, camera or preview screen here, so those switches do nothing.
 */
public class FunctionConfig {
    private final int maxSize;

    private FunctionConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private int maxSize = 1;

        public Builder setMutiSelectMaxSize(int size) { maxSize = size; return this; }
        public Builder setEnableEdit(boolean b) { return this; }
        public Builder setEnableCrop(boolean b) { return this; }
        public Builder setEnableRotate(boolean b) { return this; }
        public Builder setEnableCamera(boolean b) { return this; }
        public Builder setCropSquare(boolean b) { return this; }
        public Builder setRotateReplaceSource(boolean b) { return this; }
        public Builder setCropReplaceSource(boolean b) { return this; }
        public Builder setForceCrop(boolean b) { return this; }
        public Builder setForceCropEdit(boolean b) { return this; }
        public Builder setEnablePreview(boolean b) { return this; }
        public FunctionConfig build() { return new FunctionConfig(maxSize); }
    }
}
