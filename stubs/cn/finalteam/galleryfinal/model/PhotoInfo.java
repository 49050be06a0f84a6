package cn.finalteam.galleryfinal.model;

/** Stand-in for GalleryFinal's picked photo: the image file's path. */
public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() { return photoPath; }
}
