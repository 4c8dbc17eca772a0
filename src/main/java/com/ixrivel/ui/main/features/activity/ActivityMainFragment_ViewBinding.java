/*
 * Wires the eleven views that ActivityMainFragment's layout must contain into the fragment's
 * fields. Debounced click listeners call emptyViewBtnOnClick, notificationOnClick and
 * slideViewOnClick. The three clickable views are also kept in this object, so unbind can remove
 * their listeners after the fragment fields are nulled. unbind may run once; a second call throws.
 */
package com.ixrivel.ui.main.features.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.EmptyViewRecyclerView;

public class ActivityMainFragment_ViewBinding implements Unbinder {
  private ActivityMainFragment target;

  /**
   * Kept only for unbind, which detaches this view's click listener.
   */
  private View emptyBtnView;

  private View activityRequestView;

  private View slideView;

  @UiThread
  public ActivityMainFragment_ViewBinding(final ActivityMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description when the id is absent from source. The
    // typed variants also fail when the view has a different class.
    target.srl_activity = Utils.findRequiredViewAsType(source, R.id.srl_activity, "field 'srl_activity'", SwipeRefreshLayout.class);
    target.srl_empty_view = Utils.findRequiredViewAsType(source, R.id.srl_empty_view, "field 'srl_empty_view'", SwipeRefreshLayout.class);
    target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // tv_empty_btn is declared as a plain View, so no cast step is needed here, unlike the two
    // frames below.
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "field 'tv_empty_btn' and method 'emptyViewBtnOnClick'");
    target.tv_empty_btn = view;
    emptyBtnView = view;
    // The listener captures the final target, so the fragment stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emptyViewBtnOnClick();
      }
    });
    target.tv_event_request_count = Utils.findRequiredViewAsType(source, R.id.tv_event_request_count, "field 'tv_event_request_count'", CircularTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_activity_request, "field 'fl_activity_request' and method 'notificationOnClick'");
    target.fl_activity_request = Utils.castView(view, R.id.fl_activity_request, "field 'fl_activity_request'", FrameLayout.class);
    activityRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_slide_view, "field 'fl_slide_view' and method 'slideViewOnClick'");
    target.fl_slide_view = Utils.castView(view, R.id.fl_slide_view, "field 'fl_slide_view'", FrameLayout.class);
    slideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.slideViewOnClick();
      }
    });
    target.tv_circle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.iv_reminder = Utils.findRequiredViewAsType(source, R.id.iv_reminder, "field 'iv_reminder'", ImageView.class);
    target.iv_navigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'iv_navigation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMainFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind throw from the check above.
    this.target = null;

    target.srl_activity = null;
    target.srl_empty_view = null;
    target.rv_activity = null;
    target.empty_view = null;
    target.tv_empty_btn = null;
    target.tv_event_request_count = null;
    target.fl_activity_request = null;
    target.fl_slide_view = null;
    target.tv_circle = null;
    target.iv_reminder = null;
    target.iv_navigation = null;

    // Removes the listeners that hold the fragment, then drops this object's own references to the
    // views.
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    activityRequestView.setOnClickListener(null);
    activityRequestView = null;
    slideView.setOnClickListener(null);
    slideView = null;
  }
}
