/*
 * Connects FullScreenVideoActivity's player view field to the inflated layout and later releases
 * it. The constructor keeps the target and sets the field from source by its view id, and a()
 * undoes that exactly once.
 */
package com.evrarix.view.full_screen_video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.evrarix.R;

public class FullScreenVideoActivity_ViewBinding implements Unbinder {
  private FullScreenVideoActivity target;

  @UiThread
  public FullScreenVideoActivity_ViewBinding(FullScreenVideoActivity target, View source) {
    this.target = target;

    target.view_exo_player = c_2.b(source, R.id.view_exo_player, "field 'view_exo_player'", SimpleExoPlayerView.class);
  }

  @Override
  @CallSuper
  public void a() {
    FullScreenVideoActivity target = this.target;
    // A second a() call finds the target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.view_exo_player = null;
  }
}
