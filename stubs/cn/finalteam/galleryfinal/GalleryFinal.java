package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for GalleryFinal (an image picker): opening the gallery hands the callback, on the main looper, the
 * images in the device's pictures folder (Environment DIRECTORY_PICTURES), newest first, up to the select limit;
 * none found, or the picker not initialised, is reported through onHanlderFailure. The camera is a device: with
 * none (as under Robolectric) openCamera reports that through onHanlderFailure.
 */
public class GalleryFinal {
    private static CoreConfig coreConfig;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);
        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private GalleryFinal() {
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGalleryMuti(final int requestCode, final int maxSize, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (coreConfig == null) {
                    callback.onHanlderFailure(requestCode, "图库未初始化");
                    return;
                }
                File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
                List<PhotoInfo> photos = new ArrayList<>();
                if (files != null) {
                    Arrays.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File a, File b) {
                            return Long.compare(b.lastModified(), a.lastModified());
                        }
                    });
                    for (File f : files) {
                        if (photos.size() >= maxSize) break;
                        if (f.isFile() && f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                            photos.add(new PhotoInfo(f.getAbsolutePath()));
                        }
                    }
                }
                if (photos.isEmpty()) callback.onHanlderFailure(requestCode, "没有找到图片");
                else callback.onHanlderSuccess(requestCode, photos);
            }
        });
    }

    public static void openCamera(final int requestCode, FunctionConfig config, final OnHanlderResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onHanlderFailure(requestCode, "没有可用的相机");
            }
        });
    }
}
