/*
 * Static helpers with no shared state: number and time formatting, RSA encryption of a request
 * body, app and device identity, system state checks, a point-in-polygon test on map points, a
 * slide-down animation, a photo-source dialog feeding GalleryFinal, Base64 of a file, and
 * launching the installer. getVersionName reads Static.CONTEXT, so it works only once that is set.
 */
package com.obranix.greenant.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.obranix.greenant.Constant;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.Cipher;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

public class MyUtil {

    /**
     * f rounded half-up to scale decimals, e.g. (2.5f, 2) gives "2.50".
     */
    public static String formatBy2Float(float f, int scale) {
        // Going through String.valueOf keeps the short decimal text; for 2.675f it gives "2.675"
        // and so "2.68", whereas the float's exact binary value would round to 2.67.
        return new BigDecimal(String.valueOf(f)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Seconds as HH:mm:ss.
     */
    public static String FormatMiss(int seconds) {
        // For example, 3725 gives "01:02:05". Hours wider than two digits still print in full, so
        // 360000 gives "100:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The SMS request body encrypted for the server with its public key Constant.RSA
     * (RSA/ECB/PKCS1Padding, Base64); only the server can read it.
     */
    public static String encryptRsa(String content) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(Constant.RSA, Base64.DEFAULT))));
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and yields null, including a body longer than one PKCS#1
            // block (key length minus 11 bytes), so callers must handle null.
            return null;
        }
    }

    public static String getSystemBARND() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getVersionName() {
        // Same as getAppInfo on Static.CONTEXT.
        return getAppInfo(Static.CONTEXT);
    }

    /**
     * The app's version name.
     */
    public static String getAppInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string, not null.
            return "";
        }
    }

    public static String getUniqueId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // With no ANDROID_ID, a name-based UUID of brand, model and build fingerprint is used,
            // so devices of the same build get the same id.
            id = UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
        }
        return id;
    }

    public static boolean checkAliPayInstalled(Context context) {
        try {
            // The package counts as installed when the package manager knows its id;
            // NameNotFoundException means it is absent.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location being on does not count.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // The result is true unless some running process has foreground importance and is
                // named exactly like the package. A null process list also gives true.
                if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && context.getPackageName().equals(p.processName)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether the point lies inside the polygon (ray casting).
     */
    public static boolean PtInPolygon(LatLng point, List<LatLng> polygon) {
        boolean inside = false;
        // j trails i and starts at the last vertex, so the closing edge from last to first is
        // tested too. Longitude acts as x and latitude as y. Each edge crossed by the ray toward
        // greater longitude flips the result, and an odd count means inside. An empty list gives
        // false.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i), b = polygon.get(j);
            // The straddle test ensures the two latitudes differ, so the division is never by
            // zero.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude) && point.longitude
                    < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Slides the view down out of sight; then hides it (isGone) and puts it back in place unless
     * fillAfter.
     */
    public static void initViewDownAnimation(final View view, final boolean isGone, final boolean fillAfter) {
        // The view moves down by its current height, so a view not yet laid out (height 0) does
        // not move. The end action runs only when the 300 ms animation ends normally.
        view.animate().translationY(view.getHeight()).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (isGone) {
                    view.setVisibility(View.GONE);
                }
                if (!fillAfter) {
                    view.setTranslationY(0);
                }
            }
        });
    }

    /**
     * Asks for the photos' source, the camera or the gallery (up to maxCount); they go to callback.
     */
    public static void createPhotoChooseDialog(final int requestCode, final int maxCount, Activity activity,
                                               final FunctionConfig config, final GalleryFinal.OnHanlderResultCallback callback) {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens the camera with config. Any other item opens multi-select
                        // gallery picking with maxCount, and config is not passed there.
                        if (which == 0) {
                            GalleryFinal.openCamera(requestCode, config, callback);
                        } else {
                            GalleryFinal.openGalleryMuti(requestCode, maxCount, callback);
                        }
                    }
                })
                .show();
    }

    public static String PDFToBase64(File file) throws IOException {
        // Reads the whole file into one array sized from its length, then encodes it with no line
        // breaks; any file type works, not only PDF.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void installApkNew(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context, such as the application, start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
