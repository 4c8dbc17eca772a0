/*
 * Binds the player view of FullScreenVideoActivity. The constructor finds R.id.view_exo_player in
 * the source view and stores it, and unbind clears it once and throws if called again.
 */
package com.ixrivel.view.full_screen_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.ixrivel.R;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  @UiThread
  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the view is missing or is not a
    // SimpleExoPlayerView.
    target.view_exo_player = Utils.findRequiredViewAsType(source, R.id.view_exo_player, "field 'view_exo_player'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenVideoActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_exo_player = null;
  }
}
