/*
 * Binds AlbumMediaActivity's annotated view fields to views found by id in the given root and
 * sends clicks on the delete, video control and share buttons to onViewClicked. Each lookup throws
 * if the view is missing or has the wrong type, so every one of these ids must exist in the
 * layout. unbind nulls every field and removes every listener. It may run only once per binding.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.TimeBar;
import com.ixrivel.R;
import com.ixrivel.view.ClickableViewPager;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class AlbumMediaActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings were already cleared.
   */
  private AlbumMediaActivity target;
  
  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View deleteView;
  
  private View videoControlView;
  
  private View shareView;
  
  @UiThread
  public AlbumMediaActivity_ViewBinding(AlbumMediaActivity target, View source) {
    this.target = target;
    target.ll_top_layout = Utils.findRequiredViewAsType(source, R.id.ll_top_layout, "field 'll_top_layout'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rl_video_duration_bar = Utils.findRequiredViewAsType(source, R.id.rl_video_duration_bar, "field 'rl_video_duration_bar'", RelativeLayout.class);
    target.exo_timebar = Utils.findRequiredViewAsType(source, R.id.exo_timebar, "field 'exo_timebar'", TimeBar.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", SourceSansTextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", SourceSansTextView.class);
    target.vp_media = Utils.findRequiredViewAsType(source, R.id.vp_media, "field 'vp_media'", ClickableViewPager.class);
    target.ll_media_info = Utils.findRequiredViewAsType(source, R.id.ll_media_info, "field 'll_media_info'", LinearLayout.class);
    target.tv_caption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", TextView.class);
    // The delete button is looked up as a plain View first, so the same view can take both the
    // field and the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_delete_msg, "field 'iv_delete_msg' and method 'onViewClicked'");
    target.iv_delete_msg = Utils.castView(view, R.id.iv_delete_msg, "field 'iv_delete_msg'", ImageView.class);
    deleteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset,
    // so a fast double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_control, "field 'iv_video_control' and method 'onViewClicked'");
    target.iv_video_control = Utils.castView(view, R.id.iv_video_control, "field 'iv_video_control'", ImageView.class);
    videoControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    AlbumMediaActivity target = this.target;
    if (target == null) {
      // A second unbind throws instead of silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.ll_top_layout = null;
      target.view_topbar = null;
      target.rl_video_duration_bar = null;
      target.exo_timebar = null;
      target.tv_current_time = null;
      target.tv_duration = null;
      target.vp_media = null;
      target.ll_media_info = null;
      target.tv_caption = null;
      target.iv_delete_msg = null;
      target.iv_video_control = null;
      target.iv_share = null;
      // Removing the listeners stops the views from keeping a reference to the activity after
      // unbind.
      this.deleteView.setOnClickListener(null);
      this.deleteView = null;
      this.videoControlView.setOnClickListener(null);
      this.videoControlView = null;
      this.shareView.setOnClickListener(null);
      this.shareView = null;
    }
  }
}
