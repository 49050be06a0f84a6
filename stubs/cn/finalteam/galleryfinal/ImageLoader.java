package cn.finalteam.galleryfinal;

/** Stand-in for GalleryFinal's image loader type: the app hands one to CoreConfig; no picker screen draws here. */
public interface ImageLoader {
}
