/*
 * Binds the fragment's swipe_refresh_layout and rv_feature_event fields to views in an inflated
 * layout, and clears them again on unbind.
 */
package com.evrarix.ui.main.features.explore.main.featured_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class FeaturedEventFragment_ViewBinding implements Unbinder {
  private FeaturedEventFragment target;

  @UiThread
  public FeaturedEventFragment_ViewBinding(FeaturedEventFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup raises an error that names
    // the quoted field.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.rv_feature_event = Utils.findRequiredViewAsType(source, R.id.rv_feature_event, "field 'rv_feature_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedEventFragment target = this.target;
    // A second unbind is rejected; target is cleared first so the binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_refresh_layout = null;
    target.rv_feature_event = null;
  }
}
