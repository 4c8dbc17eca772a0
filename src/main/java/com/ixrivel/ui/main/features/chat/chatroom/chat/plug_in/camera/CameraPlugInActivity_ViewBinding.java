/*
 * Binds the camera plug-in layout's views into CameraPlugInActivity's fields and sends clicks on
 * eight of them to the activity's onViewClicked(View). The constructor finds each view by id under
 * the given root, casts it to the field's type and assigns it to the activity. For each clickable
 * view it also keeps the untyped View in its own field and attaches a listener. unbind undoes all
 * of this. It must be called at most once per binding, because the second call finds the activity
 * reference already null and throws.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.camera_caption.CameraCaptionView;
import com.wonderkiln.camerakit.CameraView;

import io.rong.imkit.font.SourceSansTextView;

public class CameraPlugInActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private CameraPlugInActivity activity;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can still reach it to
   * detach the listener after the activity's field has been nulled.
   */
  private View closeView;

  private View galleryView;

  private View shootView;

  private View recordView;

  private View changeCameraView;

  private View leftView;

  private View rightView;

  private View stopRecordView;

  /**
   * Every lookup is required: Butter Knife's Utils throws IllegalStateException when an id is
   * missing from the layout or has the wrong type, and the quoted text names the field and method
   * in that message.
   */
  @UiThread
  public CameraPlugInActivity_ViewBinding(CameraPlugInActivity activity, View view) {
    this.activity = activity;
    // Views without a click handler are found and cast in one call and get no reference kept here.
    activity.view_camera=Utils.findRequiredViewAsType(view, R.id.view_camera, "field 'view_camera'", CameraView.class);
    activity.view_transparent=Utils.findRequiredView(view, R.id.view_transparent, "field 'view_transparent'");
    // For clickable views the lookup and the cast are separate steps, so the plain View can be
    // stored for unbind and given the listener.
    View closeView=Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    activity.iv_close=Utils.castView(closeView, R.id.iv_close, "field 'iv_close'", ImageView.class);
    this.closeView=closeView;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // rapid double tap does not reach onViewClicked twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // All eight listeners call the same onViewClicked(v), so the activity has to tell the
            // sources apart by v's id.
            activity.onViewClicked(v);
          }
        });
    View galleryView=Utils.findRequiredView(view, R.id.iv_gallery, "field 'iv_gallery' and method 'onViewClicked'");
    activity.iv_gallery=Utils.castView(galleryView, R.id.iv_gallery, "field 'iv_gallery'", ImageView.class);
    this.galleryView=galleryView;
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    View shootView=Utils.findRequiredView(view, R.id.iv_camera_shoot, "field 'iv_camera_shoot' and method 'onViewClicked'");
    activity.iv_camera_shoot=Utils.castView(shootView, R.id.iv_camera_shoot, "field 'iv_camera_shoot'", ImageView.class);
    this.shootView=shootView;
        shootView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    View recordView=Utils.findRequiredView(view, R.id.iv_camera_record, "field 'iv_camera_record' and method 'onViewClicked'");
    activity.iv_camera_record=Utils.castView(recordView, R.id.iv_camera_record, "field 'iv_camera_record'", ImageView.class);
    this.recordView=recordView;
        recordView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    View changeCameraView=Utils.findRequiredView(view, R.id.iv_change_camera, "field 'iv_change_camera' and method 'onViewClicked'");
    activity.iv_change_camera=Utils.castView(changeCameraView, R.id.iv_change_camera, "field 'iv_change_camera'", ImageView.class);
    this.changeCameraView=changeCameraView;
        changeCameraView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    View leftView=Utils.findRequiredView(view, R.id.tv_camera_left, "field 'tv_camera_left' and method 'onViewClicked'");
    activity.tv_camera_left=Utils.castView(leftView, R.id.tv_camera_left, "field 'tv_camera_left'", SourceSansTextView.class);
    this.leftView=leftView;
        leftView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    // tv_camera_current is bound like its left and right neighbours but, unlike them, gets no
    // click listener.
    activity.tv_camera_current=Utils.findRequiredViewAsType(view, R.id.tv_camera_current, "field 'tv_camera_current'", SourceSansTextView.class);
    View rightView=Utils.findRequiredView(view, R.id.tv_camera_right, "field 'tv_camera_right' and method 'onViewClicked'");
    activity.tv_camera_right=Utils.castView(rightView, R.id.tv_camera_right, "field 'tv_camera_right'", SourceSansTextView.class);
    this.rightView=rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    // These containers and the recording-time label are bound for the activity to show, hide or
    // update; none of them handles clicks.
    activity.ll_camera_action=Utils.findRequiredViewAsType(view, R.id.ll_camera_action, "field 'll_camera_action'", LinearLayout.class);
    activity.rl_recording_time=Utils.findRequiredViewAsType(view, R.id.rl_recording_time, "field 'rl_recording_time'", RelativeLayout.class);
    activity.tv_recording_time=Utils.findRequiredViewAsType(view, R.id.tv_recording_time, "field 'tv_recording_time'", SourceSansTextView.class);
    View stopRecordView=Utils.findRequiredView(view, R.id.iv_camera_stop_record, "field 'iv_camera_stop_record' and method 'onViewClicked'");
    activity.iv_camera_stop_record=Utils.castView(stopRecordView, R.id.iv_camera_stop_record, "field 'iv_camera_stop_record'", ImageView.class);
    this.stopRecordView=stopRecordView;
        stopRecordView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onViewClicked(v);
          }
        });
    activity.rl_camera_container=Utils.findRequiredViewAsType(view, R.id.rl_camera_container, "field 'rl_camera_container'", RelativeLayout.class);
    activity.view_camera_caption=Utils.findRequiredViewAsType(view, R.id.view_camera_caption, "field 'view_camera_caption'", CameraCaptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraPlugInActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before anything else, so a repeated or re-entrant call reaches the
    // guard above and throws.
    this.activity = null;
    // After this point any access to these activity fields returns null, so the activity must not
    // touch its views once unbind has run.
    activity.view_camera=null;
    activity.view_transparent=null;
    activity.iv_close=null;
    activity.iv_gallery=null;
    activity.iv_camera_shoot=null;
    activity.iv_camera_record=null;
    activity.iv_change_camera=null;
    activity.tv_camera_left=null;
    activity.tv_camera_current=null;
    activity.tv_camera_right=null;
    activity.ll_camera_action=null;
    activity.rl_recording_time=null;
    activity.tv_recording_time=null;
    activity.iv_camera_stop_record=null;
    activity.rl_camera_container=null;
    activity.view_camera_caption=null;

    // Detaching each listener matters because the anonymous listeners capture the activity; left
    // attached, a view outliving the activity would keep it reachable.
    closeView.setOnClickListener(null);
    closeView=null;
    galleryView.setOnClickListener(null);
    galleryView=null;
    shootView.setOnClickListener(null);
    shootView=null;
    recordView.setOnClickListener(null);
    recordView=null;
    changeCameraView.setOnClickListener(null);
    changeCameraView=null;
    leftView.setOnClickListener(null);
    leftView=null;
    rightView.setOnClickListener(null);
    rightView=null;
    stopRecordView.setOnClickListener(null);
    stopRecordView=null;
  }
}
