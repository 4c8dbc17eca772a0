/*
 * Full-screen camera for the chat plug-in. It captures a photo or a video, or takes a pick from
 * the gallery, and hands the result to a caption view that sends it to the conversation named by
 * the targetId and conversationType extras. The mode field tracks photo (30), video (31) and
 * recording (32). The bottom labels, swipes on the transparent overlay and the record buttons move
 * between these modes. Every single-item path ends in onMediaCaptured, which registers the file
 * with the media scanner, loads it into the caption view and disables the camera controls. Back
 * undoes that, while picking several gallery items sends them at once and closes.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.OnBackTouchListener;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.GalleryPermissionUtil;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.helper.util.ViewUtils;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common.ChatPlugInContract;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common.ChatPlugInPresenter;
import com.ixrivel.view.camera_caption.CameraCaptionView;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;
import com.wonderkiln.camerakit.CameraKitVideo;
import com.wonderkiln.camerakit.CameraView;
import com.zhihu.matisse.Matisse;

import io.rong.imkit.font.SourceSansTextView;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class CameraPlugInActivity extends BaseActivity implements CameraContract.CameraPlugInView {

    @BindView(R.id.rl_camera_container)
    RelativeLayout rl_camera_container;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.view_camera)
    CameraView view_camera;
    @BindView(R.id.view_transparent)
    View view_transparent;
    @BindView(R.id.iv_camera_shoot)
    ImageView iv_camera_shoot;
    @BindView(R.id.iv_camera_record)
    ImageView iv_camera_record;
    @BindView(R.id.iv_camera_stop_record)
    ImageView iv_camera_stop_record;
    @BindView(R.id.rl_recording_time)
    RelativeLayout rl_recording_time;
    @BindView(R.id.ll_camera_action)
    LinearLayout ll_camera_action;
    @BindView(R.id.tv_recording_time)
    SourceSansTextView tv_recording_time;
    @BindView(R.id.iv_gallery)
    ImageView iv_gallery;
    @BindView(R.id.iv_change_camera)
    ImageView iv_change_camera;
    @BindView(R.id.tv_camera_current)
    SourceSansTextView tv_camera_current;
    @BindView(R.id.tv_camera_left)
    SourceSansTextView tv_camera_left;
    @BindView(R.id.tv_camera_right)
    SourceSansTextView tv_camera_right;
    @BindView(R.id.view_camera_caption)
    CameraCaptionView view_camera_caption;

    OrientationEventListener orientationListener;
    /**
     * presenter is handed to the caption view in onCreate; chatPresenter is used here only when
     * several gallery items are picked.
     */
    private CameraContract.CameraPresenter presenter;
    private ChatPlugInContract.ChatPresenter chatPresenter;
    private String targetId;
    private Conversation.ConversationType conversationType;

    private Handler timerHandler;

    /**
     * Holds the last angle from the orientation listener in degrees, or ORIENTATION_UNKNOWN. It
     * stays 0 until the first sensor event, so early captures are treated as upright.
     */
    private int deviceOrientation;
    // 30 = photo, 31 = video, 32 = recording
    private int mode = -1;
    private long recordingSeconds = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_plugin);
        ButterKnife.bind(this);

        presenter = new CameraCaptionPresenter(this);
        chatPresenter = new ChatPlugInPresenter(this);
        targetId = getIntent().getStringExtra("targetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");
        // The listener is set up before any capture can happen because rotateBitmap reads
        // deviceOrientation. initCameraSettings then enters photo mode, so mode is 30 rather than
        // -1 once onCreate finishes.
        initOrientationListener();
        initCameraSettings();

        view_camera_caption.setTarget(targetId, conversationType, presenter);
        initTouchListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The preview runs only between onResume and onPause, so the camera is released whenever
        // the activity leaves the foreground.
        view_camera.start();
    }

    @Override
    protected void onPause() {
        view_camera.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending timer ticks are removed so the self-reposting runnable stops once the activity
        // is gone.
        orientationListener.disable();
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_gallery, R.id.iv_close, R.id.iv_camera_shoot, R.id.iv_camera_record,
            R.id.iv_camera_stop_record, R.id.iv_change_camera, R.id.tv_camera_left, R.id.tv_camera_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_shoot:
                view_camera.captureImage(new CameraKitEventCallback<CameraKitImage>() {
                    @Override
                    public void callback(CameraKitImage cameraKitImage) {
                        File file;
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();

                        // With a known orientation the bitmap is rotated to match how the device
                        // is held and re-encoded as JPEG at quality 100. Otherwise the camera's
                        // own JPEG bytes are saved unchanged.
                        if (deviceOrientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                            Bitmap rotatedBitmap = rotateBitmap(cameraKitImage.getBitmap());
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            file = DocumentOpenUtil.saveImageFile(bos.toByteArray(), false);
                            onMediaCaptured(file.getAbsolutePath());
                        } else {
                            file = DocumentOpenUtil.saveImageFile(cameraKitImage.getJpeg(), false);
                            onMediaCaptured(file.getAbsolutePath());
                        }
                    }
                });
                break;
            case R.id.iv_camera_record:
                startRecording();
                break;
            case R.id.iv_camera_stop_record:
                view_camera.stopVideo();
                // timerHandler is non-null here because only startRecording, which creates it,
                // shows the stop button. Removing its callbacks freezes the time label, and the
                // captureVideo callback then delivers the file.
                timerHandler.removeCallbacksAndMessages(null);

                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_gallery:
                DocumentOpenUtil.reset();
                // Request code 13 is what onActivityResult checks for the picked items.
                GalleryPermissionUtil.openGallery(this, 13, 5);
                break;
            case R.id.iv_change_camera:
                // Facing toggles between 0 and 1; rotateBitmap handles 0 one way and every other
                // value the other way.
                if(view_camera.getFacing() == 0){
                    view_camera.setFacing(1);
                }
                else {
                    view_camera.setFacing(0);
                }
                break;
            case R.id.tv_camera_left:
                //PHOTO
                showPhotoMode();
                break;
            case R.id.tv_camera_right:
                //VIDEO
                showVideoMode();
                break;
        }
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Each sensor event overwrites this field, so a capture uses whatever angle
                // arrived last.
                deviceOrientation = orientation;
            }
        };

        // When orientation can't be detected, deviceOrientation stays 0, which is not
        // ORIENTATION_UNKNOWN. A photo from facing 0 then gets no rotation, and one from the other
        // facing is turned 180 degrees.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    private void initCameraSettings(){
        view_camera.setMethod(1);
        view_camera.setJpegQuality(100);
        view_camera.setVideoQuality(1);

        showPhotoMode();
    }

    private void initTouchListener() {
        OnBackTouchListener listener = new OnBackTouchListener(this) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                // Swipes only switch between photo (30) and video (31); during recording (32)
                // neither branch matches, so swiping does nothing.
                if(mode == 31) {
                    showPhotoMode();
                }
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                if(mode == 30) {
                    showVideoMode();
                }
            }
        };
        view_transparent.setOnTouchListener(listener);
    }

    private Bitmap rotateBitmap(Bitmap source) {
        Matrix matrix = new Matrix();

        LogUtil.log("orientationDegree : " + deviceOrientation);
        // The four ranges cover 0 to 359 without overlap. For example, at 100 degrees facing 0
        // rotates by 90 and the other facing by 270. At 10 degrees facing 0 is left as is and the
        // other facing turns 180. The matrix starts as identity, so postRotate and setRotate each
        // apply exactly one rotation.
        if(view_camera.getFacing() == 0) {
            if (deviceOrientation >= 315 && deviceOrientation < 360 || deviceOrientation >= 0 && deviceOrientation < 45) {
                // upright, no rotation needed
            } else if (deviceOrientation >= 45 && deviceOrientation < 135) {
                matrix.postRotate(90);
            } else if (deviceOrientation >= 135 && deviceOrientation < 225) {
                matrix.postRotate(180);

            } else if (deviceOrientation >= 225 && deviceOrientation < 315) {
                matrix.postRotate(270);
            }
        }
        else {
            if (deviceOrientation >= 315 && deviceOrientation < 360 || deviceOrientation >= 0 && deviceOrientation < 45) {
                matrix.setRotate(180);
            } else if (deviceOrientation >= 45 && deviceOrientation < 135) {
                matrix.setRotate(270);
            } else if (deviceOrientation >= 135 && deviceOrientation < 225) {
                matrix.setRotate(0);
            } else if (deviceOrientation >= 225 && deviceOrientation < 315) {
                matrix.setRotate(90);
            }
        }

        // createBitmap returns a new bitmap with the matrix applied, so width and height swap for
        // 90 and 270; filter true smooths the resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void showPhotoMode(){
        iv_camera_shoot.setVisibility(View.VISIBLE);
        iv_camera_record.setVisibility(View.GONE);
        tv_camera_current.setText(getResources().getString(R.string.plugin_camera_photo));
        tv_camera_right.setText(getResources().getString(R.string.plugin_camera_video));
        tv_camera_left.setVisibility(View.GONE);
        tv_camera_right.setVisibility(View.VISIBLE);
        mode = 30;

        resetActionView();
    }

    private void showVideoMode(){
        iv_camera_shoot.setVisibility(View.GONE);
        iv_camera_record.setVisibility(View.VISIBLE);
        tv_camera_current.setText(getResources().getString(R.string.plugin_camera_video));
        tv_camera_left.setText(getResources().getString(R.string.plugin_camera_photo));
        tv_camera_left.setVisibility(View.VISIBLE);
        tv_camera_right.setVisibility(View.GONE);
        mode = 31;

        resetActionView();
    }

    private void resetActionView() {
        // Undoes the recording look set by startRecording: the time bar becomes transparent, the
        // timer and stop button hide, and the action row shows again.
        rl_recording_time.setBackgroundColor(getResources().getColor(R.color.transparent));
        tv_recording_time.setVisibility(View.GONE);
        ll_camera_action.setVisibility(View.VISIBLE);
        iv_camera_stop_record.setVisibility(View.GONE);
    }

    private void startRecording() {
        // The screen switches to the recording look before capture starts: a dark time bar, a
        // visible timer and stop button, and the close button and mode controls hidden.
        rl_recording_time.setBackgroundColor(getResources().getColor(R.color.black_40_opacity));
        tv_recording_time.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.GONE);
        ll_camera_action.setVisibility(View.GONE);
        iv_camera_stop_record.setVisibility(View.VISIBLE);

        view_camera.captureVideo(new CameraKitEventCallback<CameraKitVideo>() {
            @Override
            public void callback(CameraKitVideo cameraKitVideo) {
                // The finished video is moved to a path from createVideoFile. If the rename fails,
                // the original recording file is passed on instead, so the capture still reaches
                // the caption view.
                File file = DocumentOpenUtil.createVideoFile("", false);
                if (cameraKitVideo.getVideoFile().renameTo(file)) {
                    onMediaCaptured(file.getAbsolutePath());
                }
                else{
                    onMediaCaptured(cameraKitVideo.getVideoFile().getAbsolutePath());
                }
            }
        });

        recordingSeconds = 0;
        tv_recording_time.setText(DateUtil.formatDuration( recordingSeconds));
        timerHandler = new Handler();
        // update the recording time once per second
        timerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each tick adds one second and reposts itself, so after 65 ticks the label shows
                // formatDuration(65). Ticks continue until the callbacks are removed on stop or
                // destroy.
                recordingSeconds++;
                tv_recording_time.setText(DateUtil.formatDuration( recordingSeconds));
                timerHandler.postDelayed(this, 1000);
            }
        }, 1000);

        // mode 32 lets onBackPressed go back to video mode after the caption for a recording is
        // dismissed.
        mode = 32;
    }

    private void onMediaCaptured(String path){
        // runOnUiThread makes the view updates below run on the main thread whichever thread
        // delivered the capture callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanMediaFile(CameraPlugInActivity.this, path);
                view_camera_caption.setMedia(path);
                // Removing the touch listener and disabling the camera container blocks mode
                // swipes and camera controls while the caption view shows the media.
                view_transparent.setOnTouchListener(null);
                ViewUtils.setEnabled(false, rl_camera_container);
            }
        });
    }

    public static void scanMediaFile(Context context, String path){
        // The broadcast asks the media scanner to index the file so it appears in the device
        // gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(path));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == RESULT_OK) {
            ArrayList<String> realPathList = UriUtils.getPaths(getContext(), Matisse.obtainResult(data));

            // One picked path goes to the caption view just like a fresh capture. Any other count,
            // zero included, is sent straight to the conversation and the screen closes.
            if (realPathList.size() == 1) {
                onMediaCaptured(UriUtils.getPath(getContext(), Matisse.obtainResult(data).get(0)));
            } else {
                chatPresenter.sendMedia(targetId, conversationType, realPathList);
                finish();
            }
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back while the caption is visible returns to the live camera instead of leaving: swipes
        // and controls come back, the caption hides, and stop then start restarts the preview.
        // After a recording, mode 32 is reset to video mode; after a photo the mode stays 30.
        if(view_camera_caption.getVisibility() == View.VISIBLE){
            initTouchListener();
            view_camera_caption.setVisibility(View.GONE);
            ViewUtils.setEnabled(true, rl_camera_container);

            if (mode == 32) {
                showVideoMode();
            }

            view_camera.stop();
            view_camera.start();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void clearCaption() {
        view_camera_caption.clear();
    }

    @Override
    public boolean canShowPreview() {
        return true;
    }
}
