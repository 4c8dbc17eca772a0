/*
 * Finds the list view's child views by id and assigns them to its bound fields. Clicks on
 * select-all, approve-all, batch reject and batch approve go into the view's single onViewClicked
 * switch. References to those four views are saved so that unbind can remove their listeners after
 * clearing the fields. Unbind is allowed once per binding.
 */
package com.ixrivel.view.activity_request_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;

public class ActivityRequestListView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ActivityRequestListView target;

  private View llSelectAllView;

  private View tvApproveView;

  private View tvRejectView;

  private View tvApproveAllView;

  @UiThread
  public ActivityRequestListView_ViewBinding(ActivityRequestListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with its description when an id is absent. The layout inflated in
    // initView must therefore define all eight ids looked up here.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onViewClicked'");
    target.ll_select_all = Utils.castView(view, R.id.ll_select_all, "field 'll_select_all'", LinearLayout.class);
    llSelectAllView = view;
    // The listener passes the clicked view through, and onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.rv_request = Utils.findRequiredViewAsType(source, R.id.rv_request, "field 'rv_request'", EmptyViewRecyclerView.class);
    // Kept as a plain View because the list view only hands it to the RecyclerView as the empty
    // view.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.tv_approve_all, "field 'tv_approve_all' and method 'onViewClicked'");
    target.tv_approve_all = Utils.castView(view, R.id.tv_approve_all, "field 'tv_approve_all'", SourceSansTextView.class);
    tvApproveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tv_reject' and method 'onViewClicked'");
    target.tv_reject = Utils.castView(view, R.id.tv_reject, "field 'tv_reject'", SourceSansTextView.class);
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tv_approve' and method 'onViewClicked'");
    target.tv_approve = Utils.castView(view, R.id.tv_approve, "field 'tv_approve'", SourceSansTextView.class);
    tvApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up but never clicked; the list view shows or hides it as selection mode changes.
    target.ll_selection_options = Utils.findRequiredViewAsType(source, R.id.ll_selection_options, "field 'll_selection_options'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRequestListView target = this.target;
    // A second unbind throws, since the first call already set target to null.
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

    // Listeners are detached through the saved references because the target's matching fields
    // were cleared above.
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvApproveAllView.setOnClickListener(null);
    tvApproveAllView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvApproveView.setOnClickListener(null);
    tvApproveView = null;
  }
}
