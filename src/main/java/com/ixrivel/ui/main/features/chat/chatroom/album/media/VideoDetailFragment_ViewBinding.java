/*
 * Finds the view with id view_exo_player in the inflated layout and assigns it to the fragment's
 * field, failing if the view is missing or has another type; unbind nulls that field and the
 * stored target.
 */
package com.ixrivel.ui.main.features.chat.chatroom.album.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixrivel.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  @UiThread
  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.view_exo_player = Utils.findRequiredViewAsType(source, R.id.view_exo_player, "field 'view_exo_player'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_exo_player = null;
  }
}
