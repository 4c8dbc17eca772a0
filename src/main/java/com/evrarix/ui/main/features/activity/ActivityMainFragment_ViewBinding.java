/*
 * Connects ActivityMainFragment's view fields to views in the inflated layout and routes clicks on
 * three of them to the fragment's handler methods. The constructor looks up each view by id and
 * type and fails at once if one is missing. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind nulls every field and listener and may be called only once.
 */
package com.evrarix.ui.main.features.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.BadgeTextView;
import com.evrarix.view.EmptyRecyclerView;

public class ActivityMainFragment_ViewBinding implements Unbinder {
  private ActivityMainFragment target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View emptyBtnView;

  private View activityRequestView;

  private View slideView;

  @UiThread
  public ActivityMainFragment_ViewBinding(final ActivityMainFragment target, View source) {
    this.target = target;

    View view;
    target.srl_activity = Utils.findRequiredViewAsType(source, R.id.srl_activity, "field 'srl_activity'", SwipeRefreshLayout.class);
    target.rv_activity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'rv_activity'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_empty_btn, "field 'tv_empty_btn' and method 'emptyViewBtnOnClick'");
    target.tv_empty_btn = view;
    emptyBtnView = view;
    // DebouncingClickListener ignores clicks that follow another one in quick succession, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View source) {
        target.emptyViewBtnOnClick();
      }
    });
    target.tv_event_request_count = Utils.findRequiredViewAsType(source, R.id.tv_event_request_count, "field 'tv_event_request_count'", BadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_activity_request, "field 'fl_activity_request' and method 'notificationOnClick'");
    // Looked up as a plain View first, so the same instance can be kept for listener removal, then
    // cast for the typed field.
    target.fl_activity_request = Utils.castView(view, R.id.fl_activity_request, "field 'fl_activity_request'", FrameLayout.class);
    activityRequestView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View source) {
        target.notificationOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_slide_view, "field 'fl_slide_view' and method 'slideViewOnClick'");
    target.fl_slide_view = Utils.castView(view, R.id.fl_slide_view, "field 'fl_slide_view'", FrameLayout.class);
    slideView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View source) {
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
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_activity = null;
    target.rv_activity = null;
    target.empty_view = null;
    target.tv_empty_btn = null;
    target.tv_event_request_count = null;
    target.fl_activity_request = null;
    target.fl_slide_view = null;
    target.tv_circle = null;
    target.iv_reminder = null;
    target.iv_navigation = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // handlers after unbind.
    emptyBtnView.setOnClickListener(null);
    emptyBtnView = null;
    activityRequestView.setOnClickListener(null);
    activityRequestView = null;
    slideView.setOnClickListener(null);
    slideView = null;
  }
}
