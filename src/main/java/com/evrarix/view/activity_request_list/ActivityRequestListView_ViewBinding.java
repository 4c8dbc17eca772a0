/*
 * Connects the list view's fields to the views in its layout and sends taps on select-all,
 * approve-all, reject and approve to the view's onViewClicked. The constructor finds and casts
 * each required view under source; the four clickable ones are also kept in fields so unbind can
 * detach their listeners. unbind must be called at most once: it nulls the target and its view
 * fields and removes the listeners, and a second call throws.
 */
package com.evrarix.view.activity_request_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.widget.CustomTextView;

public class ActivityRequestListView_ViewBinding implements Unbinder {
  /**
   * View being populated; null after unbind, which marks the bindings as cleared.
   */
  private ActivityRequestListView target;

  /**
   * Kept only so unbind can remove the select-all click listener.
   */
  private View selectAllView;

  private View approveAllView;

  private View rejectView;

  private View approveView;

  /**
   * Must run on the UI thread. A missing id fails with an exception naming the field, and the
   * method when the view is clickable.
   */
  @UiThread
  public ActivityRequestListView_ViewBinding(final ActivityRequestListView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onViewClicked'");
    target.ll_select_all = Utils.castView(view, R.id.ll_select_all, "field 'll_select_all'", LinearLayout.class);
    selectAllView = view;
    // The debouncing listener drops a tap arriving while a previous one is still being handled, so
    // quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rv_request = Utils.findRequiredViewAsType(source, R.id.rv_request, "field 'rv_request'", EmptyRecyclerView.class);
    // empty_view is declared as a plain View, so it is stored without a cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_approve_all, "field 'tv_approve_all' and method 'onViewClicked'");
    target.tv_approve_all = Utils.castView(view, R.id.tv_approve_all, "field 'tv_approve_all'", CustomTextView.class);
    approveAllView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tv_reject' and method 'onViewClicked'");
    target.tv_reject = Utils.castView(view, R.id.tv_reject, "field 'tv_reject'", CustomTextView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tv_approve' and method 'onViewClicked'");
    target.tv_approve = Utils.castView(view, R.id.tv_approve, "field 'tv_approve'", CustomTextView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_selection_options is bound to a field only; its visibility is driven by the list view's
    // selection-mode methods.
    target.ll_selection_options = Utils.findRequiredViewAsType(source, R.id.ll_selection_options, "field 'll_selection_options'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call the super implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityRequestListView target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_select_all = null;
    target.iv_select_all = null;
    target.rv_request = null;
    target.empty_view = null;
    target.tv_approve_all = null;
    target.tv_reject = null;
    target.tv_approve = null;
    target.ll_selection_options = null;

    // Removing each listener drops the anonymous classes that hold the list view, so the views
    // stop referencing it.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    approveAllView.setOnClickListener(null);
    approveAllView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    approveView.setOnClickListener(null);
    approveView = null;
  }
}
