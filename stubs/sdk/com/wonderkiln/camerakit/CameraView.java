/*
 * CameraKit stand-in: the camera preview view. No camera exists here, so this plain stand-in shows
 * a grey surface, "captures" a grey photo of its own size (JPEG) and records an empty video file,
 * so that the screens around it run.
 */
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CameraView extends FrameLayout {
    private int facing;
    private boolean started;
    private CameraKitEventCallback<CameraKitVideo> videoCallback;
    private File videoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    /**
     * Ignores its argument, as do both quality setters below; CameraKit applies these to its
     * captures.
     */
    public void setMethod(int method) {
    }

    public void setJpegQuality(int quality) {
    }

    public void setVideoQuality(int quality) {
    }

    /**
     * Calls back at once, on the caller's thread, with JPEG quality fixed at 90; CameraKit calls
     * back once the camera has shot.
     */
    public void captureImage(CameraKitEventCallback<CameraKitImage> callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        callback.callback(new CameraKitImage(out.toByteArray()));
    }

    public void captureVideo(CameraKitEventCallback<CameraKitVideo> callback) {
        try {
            videoFile = File.createTempFile("camerakit", ".mp4", getContext().getCacheDir());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        videoCallback = callback;
    }

    public void stopVideo() {
        if (videoCallback != null) {
            CameraKitEventCallback<CameraKitVideo> callback = videoCallback;
            videoCallback = null;
            callback.callback(new CameraKitVideo(videoFile));
        }
    }
}
