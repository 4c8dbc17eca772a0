/*
 * Connects an EventReactionDetailsFragment to its layout. The constructor finds each required view
 * by id, checks its type and stores it in the fragment; unbind nulls those fields once and throws
 * IllegalStateException if it is called again. No click listeners are bound.
 */
package com.ixrivel.ui.main.reaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EventReactionDetailsFragment_ViewBinding implements Unbinder {
  private EventReactionDetailsFragment target;

  @UiThread
  public EventReactionDetailsFragment_ViewBinding(EventReactionDetailsFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the quoted text names the field.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", LinearLayout.class);
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tl_reactions = Utils.findRequiredViewAsType(source, R.id.tl_reactions, "field 'tl_reactions'", SourceSansTabLayout.class);
    target.vp_reactions = Utils.findRequiredViewAsType(source, R.id.vp_reactions, "field 'vp_reactions'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReactionDetailsFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind always hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.view_topbar = null;
    target.tl_reactions = null;
    target.vp_reactions = null;
  }
}
