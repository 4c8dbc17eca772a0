/*
 * Connects ActivityDetailRequestView's annotated fields and its click handler to the views inside
 * a source view, and undoes that on unbind. The constructor looks up each required id and casts it
 * to the field's type. For the five clickable ids it also installs a DebouncingOnClickListener
 * that forwards to target.onViewClicked. Each clickable view is kept in its own field so unbind
 * can remove its listener later. unbind clears the fields and listeners and can succeed only once
 * per binding.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ActivityDetailRequestView_ViewBinding implements Unbinder {
  private ActivityDetailRequestView target;

  private View viewRequestForGoing;

  private View viewLeft;

  private View viewTvLeft;

  private View viewRight;

  private View viewTvRight;

  @UiThread
  public ActivityDetailRequestView_ViewBinding(final ActivityDetailRequestView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // inflated layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.ll_request_for_going, "field 'll_request_for_going' and method 'onViewClicked'");
    target.ll_request_for_going = Utils.castView(view, R.id.ll_request_for_going, "field 'll_request_for_going'", LinearLayout.class);
    viewRequestForGoing = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_pending_approved and tvRequestForGoing have no click handler, so they are found and cast
    // in one step and no extra reference is kept.
    target.ll_pending_approved = Utils.findRequiredViewAsType(source, R.id.ll_pending_approved, "field 'll_pending_approved'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onViewClicked'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", SourceSansTextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", SourceSansTextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRequestForGoing = Utils.findRequiredViewAsType(source, R.id.tv_request_for_going, "field 'tvRequestForGoing'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailRequestView target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_request_for_going = null;
    target.ll_pending_approved = null;
    target.ll_left = null;
    target.tv_left = null;
    target.ll_right = null;
    target.tv_right = null;
    target.tvRequestForGoing = null;

    // Listeners are removed through the kept view references, because the target's fields were
    // already set to null above.
    viewRequestForGoing.setOnClickListener(null);
    viewRequestForGoing = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
