/*
 * Connects BusinessMainActivity's view fields to its layout and sends clicks on three containers
 * to target.onBindClick, using ButterKnife's lookup helpers. The constructor runs on the UI thread
 * with the inflated root as source. Each required lookup throws if its id is missing or the view
 * has another type, so a layout change fails here, at construction. unbind undoes the work once:
 * it nulls the activity's view fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager2;
import com.evrarix.view.widget.CustomTextView;

public class BusinessMainActivity_ViewBinding implements Unbinder {
  private BusinessMainActivity target;

  /**
   * Click views are held so unbind can remove the listeners set on them; ll_create_event's view is
   * also cast into a field, while the other two are held only here.
   */
  private View createEventView;

  private View myEventView;

  private View myView;

  @UiThread
  public BusinessMainActivity_ViewBinding(final BusinessMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", CustomViewPager2.class);
    target.ll_create_event_bg = Utils.findRequiredViewAsType(source, R.id.ll_create_event_bg, "field 'll_create_event_bg'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // One lookup serves both the field and the click binding, and the message names both uses so a
    // missing id says what failed.
    view = Utils.findRequiredView(source, R.id.ll_create_event, "field 'll_create_event' and method 'onBindClick'");
    target.ll_create_event = Utils.castView(view, R.id.ll_create_event, "field 'll_create_event'", LinearLayout.class);
    createEventView = view;
    // The debouncing base drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    target.iv_my_event = Utils.findRequiredViewAsType(source, R.id.iv_my_event, "field 'iv_my_event'", ImageView.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.tv_my_event = Utils.findRequiredViewAsType(source, R.id.tv_my_event, "field 'tv_my_event'", CustomTextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", CustomTextView.class);
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    // fl_my_event and fl_my have no field on the activity; they are found only to attach the
    // shared handler, which tells them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.fl_my_event, "method 'onBindClick'");
    myEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my, "method 'onBindClick'");
    myView = view;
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
    // Target is cleared before the fields, so a repeated call fails at the check above instead of
    // nulling the views again.
    BusinessMainActivity target = this.target;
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

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    createEventView.setOnClickListener(null);
    createEventView = null;
    myEventView.setOnClickListener(null);
    myEventView = null;
    myView.setOnClickListener(null);
    myView = null;
  }
}
