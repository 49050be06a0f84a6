/*
 * initView reads the coordinates and registers for surface callbacks. The camera is opened once
 * the preview surface exists and released when it goes away. Frames are requested one at a time.
 * onPreviewFrame decodes each frame and either hands the text to onScanned or asks for the next
 * frame. The manual input button instead opens CodeCarActivity with the same coordinates.
 */
package com.obranix.greenant.widet.zxing.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obranix.greenant.R;
import com.obranix.greenant.activity.CodeCarActivity;
import com.obranix.greenant.activity.ScanInfoActivity;
import com.obranix.greenant.base.BaseActivity;
import com.obranix.greenant.util.IntentUtils;
import com.obranix.greenant.util.ToastUtil;

/**
 * 扫码用车: camera preview frames are decoded as QR codes; the vehicle number found goes on to
 * ScanInfoActivity as CodeCarActivity sends a typed one. "lat"/"lng" are passed along.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    /**
     * One reader serves every frame; decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    /**
     * Both stay 0 when the intent has no extras.
     */
    private double lat;
    private double lng;

    @Override
    public int getContentViewId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initView() {
        customInit(true);
        title.setText("扫码用车");
        if (getIntent() != null && getIntent().getExtras() != null) {
            lat = getIntent().getExtras().getDouble("lat");
            lng = getIntent().getExtras().getDouble("lng");
        }
        capturePreview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any exception while opening the camera or starting the preview ends in the toast,
            // which tells the user to type the number.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // A one-shot callback delivers a single frame, so scanning continues only if
            // onPreviewFrame asks again.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            ToastUtil.showToast("无法打开相机，请手动输入车号");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before stopping and releasing, and the field is set to null
            // so a later surfaceCreated opens a fresh camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            onScanned(text);
        } else {
            // Only a failed decode asks for another frame, so scanning stops at the first code
            // found.
            cam.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes one preview frame (YUV, luminance plane first); null when it holds no QR code.
     */
    public String decode(byte[] yuv, int width, int height) {
        // The source covers the whole frame and reads the first width * height bytes as luminance.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Resetting in finally keeps one frame's reader state from carrying into the next.
            reader.reset();
        }
    }

    /**
     * A code that is a link carries the number after "number="; any other code is the number.
     */
    private void onScanned(String text) {
        int index = text.lastIndexOf("number=");
        // Everything after the last "number=" is taken, so text ending in "?number=A123" yields
        // A123, along with any characters that follow it.
        String number = index >= 0 ? text.substring(index + "number=".length()) : text;
        Bundle bundle = new Bundle();
        bundle.putString("devicenumber", number);
        bundle.putString("isRomote", "2");
        bundle.putString("vehicle_status", "1");
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        IntentUtils.startActivityForBundle(this, ScanInfoActivity.class, bundle);
        // Finishing here means going back from the next screen does not return to the scanner.
        finish();
    }

    /**
     * Both views route to this one method; the binding class attaches the listeners.
     */
    @OnClick({R.id.back, R.id.capture_input})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.capture_input:
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", lat);
                bundle.putDouble("lng", lng);
                IntentUtils.startActivityForBundle(this, CodeCarActivity.class, bundle);
                finish();
                break;
        }
    }
}
