/*
 * Connects GuestIconListItem's view fields to the child views of its inflated layout and clears
 * them again on unbind. The constructor looks up each id in the source view and fails if a
 * required child is missing or has another type. unbind nulls its target first, so it works only
 * once.
 */
package com.ixrivel.view.guest_icon_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class GuestIconListItem_ViewBinding implements Unbinder {
  private GuestIconListItem target;

  @UiThread
  public GuestIconListItem_ViewBinding(GuestIconListItem target, View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rl_initial = Utils.findRequiredViewAsType(source, R.id.rl_initial, "field 'rl_initial'", RelativeLayout.class);
    target.tv_initial = Utils.findRequiredViewAsType(source, R.id.tv_initial, "field 'tv_initial'", SourceSansTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    target.tv_more_count = Utils.findRequiredViewAsType(source, R.id.tv_more_count, "field 'tv_more_count'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestIconListItem target = this.target;
    // Because target is nulled just below, a repeated unbind fails here instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.rl_initial = null;
    target.tv_initial = null;
    target.tv_name = null;
    target.tv_more_count = null;
  }
}
