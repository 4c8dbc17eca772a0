/*
 * Connects the views of BusinessMainActivity's layout to its fields and sends clicks on the
 * create-event button and both tab buttons to its single onBindClick handler. The handler tells
 * the three sources apart by view id. The constructor binds every required view once, failing with
 * the quoted description if one is missing or of the wrong type. unbind nulls the activity's
 * fields, then detaches the three click listeners.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.NonSwipeableViewPager;
import com.ixrivel.view.font.SourceSansTextView;

public class BusinessMainActivity_ViewBinding implements Unbinder {
  private BusinessMainActivity target;

  /**
   * The three clickable views are held here so their listeners can be detached even though two of
   * them have no field on the activity.
   */
  private View viewCreateEvent;

  private View viewMyEvent;

  private View viewMy;

  @UiThread
  public BusinessMainActivity_ViewBinding(final BusinessMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", NonSwipeableViewPager.class);
    target.ll_create_event_bg = Utils.findRequiredViewAsType(source, R.id.ll_create_event_bg, "field 'll_create_event_bg'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // ll_create_event is both a field and a click source, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_create_event, "field 'll_create_event' and method 'onBindClick'");
    target.ll_create_event = Utils.castView(view, R.id.ll_create_event, "field 'll_create_event'", LinearLayout.class);
    viewCreateEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.iv_my_event = Utils.findRequiredViewAsType(source, R.id.iv_my_event, "field 'iv_my_event'", ImageView.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.tv_my_event = Utils.findRequiredViewAsType(source, R.id.tv_my_event, "field 'tv_my_event'", SourceSansTextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", SourceSansTextView.class);
    // v_divider is declared as a plain View, so no cast is needed.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    // fl_my_event and fl_my are click targets only. Their lookup still requires them to exist, but
    // nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.fl_my_event, "method 'onBindClick'");
    viewMyEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my, "method 'onBindClick'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMainActivity target = this.target;
    // The target field is nulled before the work, so a second unbind throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_main = null;
    target.ll_create_event_bg = null;
    target.ll_bottom = null;
    target.ll_create_event = null;
    target.iv_my_event = null;
    target.iv_my = null;
    target.tv_my_event = null;
    target.tv_my = null;
    target.v_divider = null;

    // Detaching the listeners drops the captured activity reference held by each debouncing
    // listener.
    viewCreateEvent.setOnClickListener(null);
    viewCreateEvent = null;
    viewMyEvent.setOnClickListener(null);
    viewMyEvent = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
  }
}
