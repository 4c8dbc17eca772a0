/*
 * Binds ActivityDetailRequestView's seven annotated fields and routes taps on five of them to
 * onViewClicked. Each clickable view is looked up as required, cast, stored privately and given a
 * debouncing listener. unbind clears the target's fields, then detaches and drops the stored
 * views.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ActivityDetailRequestView_ViewBinding implements Unbinder {
  private ActivityDetailRequestView target;

  private View viewLlRight;

  private View viewLlRequestForGoing;

  private View viewTvRight;

  private View viewLlLeft;

  private View viewTvLeft;

  @UiThread
  public ActivityDetailRequestView_ViewBinding(final ActivityDetailRequestView target, View source) {
    this.target = target;

    View view;
    // Required lookup fails with a message naming the field and method if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_request_for_going, "field 'll_request_for_going' and method 'onViewClicked'");
    target.ll_request_for_going = Utils.castView(view, R.id.ll_request_for_going, "field 'll_request_for_going'", LinearLayout.class);
    viewLlRequestForGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Pending container gets no listener because it is not in the click set.
    target.ll_pending_approved = Utils.findRequiredViewAsType(source, R.id.ll_pending_approved, "field 'll_pending_approved'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onViewClicked'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    viewLlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both the left layout and its label get listeners, so either one forwards the tap.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", CustomTextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", CustomTextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener, since taps on the request button go through its enclosing
    // layout.
    target.tvRequestForGoing = Utils.findRequiredViewAsType(source, R.id.tv_request_for_going, "field 'tvRequestForGoing'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailRequestView target = this.target;
    // A repeat unbind throws instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_request_for_going = null;
    target.ll_pending_approved = null;
    target.ll_left = null;
    target.tv_left = null;
    target.ll_right = null;
    target.tv_right = null;
    target.tvRequestForGoing = null;

    // Listeners are detached through the private copies, because the target's fields were nulled
    // above.
    viewLlRequestForGoing.setOnClickListener(null);
    viewLlRequestForGoing = null;
    viewLlLeft.setOnClickListener(null);
    viewLlLeft = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewLlRight.setOnClickListener(null);
    viewLlRight = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
