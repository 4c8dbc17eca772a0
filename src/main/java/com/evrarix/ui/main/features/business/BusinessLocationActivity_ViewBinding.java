/*
 * Wires BusinessLocationActivity's views to their ids in the given root, and routes taps on the
 * send-current-location view to onViewClicked through a debouncing listener. Each lookup is a
 * required one, so the constructor fails if the layout lacks any of the ids. unbind nulls every
 * bound field and removes the click listener, and it may run only once per binding.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.widget.CustomTextView;

public class BusinessLocationActivity_ViewBinding implements Unbinder {
  private BusinessLocationActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View clickView;

  @UiThread
  public BusinessLocationActivity_ViewBinding(BusinessLocationActivity target, View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", CustomTextView.class);
    View view;
    // One lookup serves both the field and the click method, so a failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location' and method 'onViewClicked'");
    target.tv_send_my_current_location = Utils.castView(view, R.id.tv_send_my_current_location, "field 'tv_send_my_current_location'", CustomTextView.class);
    clickView = view;
    // DebouncingClickListener ignores rapid repeat taps, so one burst of taps produces a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    target.rv_location = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rv_location'", RecyclerView.class);
    target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", CustomTextView.class);
    target.tv_location_address = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tv_location_address'", CustomTextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLocationActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
    target.tv_send_my_current_location = null;
    target.view_search_location = null;
    target.rv_location = null;
    target.rv_recent_location = null;
    target.tv_location_name = null;
    target.tv_location_address = null;
    target.ll_location = null;

    // Removing the listener also drops the anonymous class, which captured target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
