/*
 * Looks up a request row's child views by id and stores them in the RequestViewHolder's fields.
 * Clicks on the root layout, the reject icon and the approve icon all go to the holder's single
 * onViewClicked handler. The three clickable views are also kept here so that unbind can detach
 * their listeners. Unbind clears the holder's fields and may run only once per binding.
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
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityRequestListAdapter$RequestViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityRequestListAdapter.RequestViewHolder target;

  private View llRootView;

  private View ivRejectView;

  private View ivApproveView;

  @UiThread
  public ActivityRequestListAdapter$RequestViewHolder_ViewBinding(
      final ActivityRequestListAdapter.RequestViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the inflated row,
    // so the row layout must define every id looked up here.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    llRootView = view;
    // Each listener passes the clicked view itself, so onViewClicked tells the root, reject and
    // approve clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views only display data and get no listener, so unbind needs no saved reference
    // for them.
    target.iv_selection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'iv_selection'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_reject, "field 'iv_reject' and method 'onViewClicked'");
    target.iv_reject = Utils.castView(view, R.id.iv_reject, "field 'iv_reject'", ImageView.class);
    ivRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_approve, "field 'iv_approve' and method 'onViewClicked'");
    target.iv_approve = Utils.castView(view, R.id.iv_approve, "field 'iv_approve'", ImageView.class);
    ivApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRequestListAdapter.RequestViewHolder target = this.target;
    // A repeated unbind throws rather than passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ll_root = null;
    target.iv_selection = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.iv_reject = null;
    target.iv_approve = null;

    // Listeners are removed through the saved views, since the matching holder fields were just
    // set to null.
    llRootView.setOnClickListener(null);
    llRootView = null;
    ivRejectView.setOnClickListener(null);
    ivRejectView = null;
    ivApproveView.setOnClickListener(null);
    ivApproveView = null;
  }
}
