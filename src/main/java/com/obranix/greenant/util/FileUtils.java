package com.obranix.greenant.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * The folder of that name in external storage.
     */
    public static String getSavePath(String folderName) {
        return new File(Environment.getExternalStorageDirectory(), folderName).getPath();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void clearFileOrFiles(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
