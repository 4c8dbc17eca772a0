/*
 * Connects the views of BusinessMoreFragment's layout to its fields and sends clicks on the switch
 * text and the four menu rows to its single onBindClick handler, which tells them apart by view
 * id. The constructor runs when the fragment binds its inflated view. It fails with the quoted
 * description if any required view is missing or of the wrong type. unbind nulls the fragment's
 * fields and then detaches all five listeners. It must run at most once per binding.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMoreFragment_ViewBinding implements Unbinder {
  private BusinessMoreFragment target;

  /**
   * Each clickable view is held so unbind can detach its listener. Only tv_switch also has a field
   * on the fragment.
   */
  private View viewSwitch;

  private View viewWallet;

  private View viewRefundManager;

  private View viewLeaveMessage;

  private View viewPromote;

  /**
   * The target is final so the anonymous listeners can capture it; each one calls back into the
   * fragment with the clicked view.
   */
  @UiThread
  public BusinessMoreFragment_ViewBinding(final BusinessMoreFragment target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", SourceSansTextView.class);
    target.tv_event_count = Utils.findRequiredViewAsType(source, R.id.tv_event_count, "field 'tv_event_count'", SourceSansTextView.class);
    // tv_switch is both a field and a click source, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onBindClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", SourceSansTextView.class);
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // The four menu rows are click-only: they must exist in the layout, but nothing is assigned on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onBindClick'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_message, "method 'onBindClick'");
    viewLeaveMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_manager, "method 'onBindClick'");
    viewRefundManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promote, "method 'onBindClick'");
    viewPromote = view;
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
    BusinessMoreFragment target = this.target;
    // Copying and then nulling the target makes a repeated unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.iv_profile_pic = null;
    target.tv_business_name = null;
    target.tv_event_count = null;
    target.tv_switch = null;

    // Removing the listeners releases the fragment reference each listener captured.
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewLeaveMessage.setOnClickListener(null);
    viewLeaveMessage = null;
    viewRefundManager.setOnClickListener(null);
    viewRefundManager = null;
    viewPromote.setOnClickListener(null);
    viewPromote = null;
  }
}
