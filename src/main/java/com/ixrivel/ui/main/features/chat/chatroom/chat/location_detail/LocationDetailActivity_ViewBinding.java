/*
 * Binds LocationDetailActivity's top bar, my-location icon and map container by id, and wires the
 * icon to onViewClicked through a debounced listener. unbind nulls those fields, detaches the
 * listener and throws IllegalStateException if called a second time.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.location_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class LocationDetailActivity_ViewBinding implements Unbinder {
  private LocationDetailActivity target;

  /**
   * Kept so unbind can remove the click listener after the fields are cleared.
   */
  private View myLocationClickView;

  @UiThread
  public LocationDetailActivity_ViewBinding(final LocationDetailActivity target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_location, "field 'iv_my_location' and method 'onViewClicked'");
    target.iv_my_location = Utils.castView(view, R.id.iv_my_location, "field 'iv_my_location'", ImageView.class);
    myLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.fl_location_detail = Utils.findRequiredViewAsType(source, R.id.fl_location_detail, "field 'fl_location_detail'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.view_topbar = null;
    target.iv_my_location = null;
    target.fl_location_detail = null;

    myLocationClickView.setOnClickListener(null);
    myLocationClickView = null;
  }
}
