/*
 * Binds BusinessMoreFragment's five view fields from its inflated layout and sends clicks on the
 * switch label and four rows to onBindClick, which picks the destination by view id. Lookups throw
 * if a required id is missing or has another type, so layout and annotations must agree. unbind
 * pairs with construction: it clears the fragment's fields, detaches each listener and releases
 * the held click views. A second call throws, so the fragment nulls its unbinder after use.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMoreFragment_ViewBinding implements Unbinder {
  private BusinessMoreFragment target;

  /**
   * Each click view is held here so unbind can detach its listener; only tv_switch is also stored
   * on the fragment.
   */
  private View switchView;

  private View walletView;

  private View leaveMessageView;

  private View refundManagerView;

  private View promoteView;

  @UiThread
  public BusinessMoreFragment_ViewBinding(final BusinessMoreFragment target, View source) {
    this.target = target;

    View view;
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", CustomTextView.class);
    target.tv_event_count = Utils.findRequiredViewAsType(source, R.id.tv_event_count, "field 'tv_event_count'", CustomTextView.class);
    // tv_switch is both a field and a click target, so it is found once and then cast, which
    // throws if it is not a CustomTextView.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onBindClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", CustomTextView.class);
    switchView = view;
    // Every listener forwards to the same onBindClick with the clicked view, so the fragment
    // branches on its id; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    // The four rows have no fragment field and are looked up only for their click binding.
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onBindClick'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_message, "method 'onBindClick'");
    leaveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund_manager, "method 'onBindClick'");
    refundManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promote, "method 'onBindClick'");
    promoteView = view;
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
    // A second call finds target already null and throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.iv_profile_pic = null;
    target.tv_business_name = null;
    target.tv_event_count = null;
    target.tv_switch = null;

    // Detaching the listeners removes the anonymous listeners' hold on the fragment from views
    // that may outlive it.
    switchView.setOnClickListener(null);
    switchView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    leaveMessageView.setOnClickListener(null);
    leaveMessageView = null;
    refundManagerView.setOnClickListener(null);
    refundManagerView = null;
    promoteView.setOnClickListener(null);
    promoteView = null;
  }
}
