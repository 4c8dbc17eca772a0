/*
 * Connects a BusinessEventTicketsFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields. It also attaches a
 * debounced click listener to five of these views, and each listener forwards the click to the
 * fragment's onBindClick. This object keeps its own references to the five clickable views so that
 * unbind can detach their listeners after it has cleared the fragment's fields.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEventTicketsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and a second unbind call detects that and
   * throws.
   */
  private BusinessEventTicketsFragment target;

  /**
   * Held so that unbind can remove the click listener without looking the view up again. The four
   * View fields below serve the same purpose for their views.
   */
  private View tvEventFeeView;

  private View tvEventPayView;

  private View llFeeSeleterView;

  private View llPaySeleterView;

  private View llIsNoticeView;

  /**
   * Must run on the UI thread with the fragment's inflated layout as source. A lookup fails if a
   * required id is absent or its view is not of the stated class, so the layout and these field
   * types must change together. The quoted description strings appear in those failure messages.
   */
  @UiThread
  public BusinessEventTicketsFragment_ViewBinding(final BusinessEventTicketsFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    // Clickable views are first found as plain Views, so the same reference can be cast into the
    // fragment field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_event_fee, "field 'tv_event_fee' and method 'onBindClick'");
    target.tv_event_fee = Utils.castView(view, R.id.tv_event_fee, "field 'tv_event_fee'", SourceSansTextView.class);
    tvEventFeeView = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
    // quick double tap reaches onBindClick once. onBindClick receives the tapped view and must
    // tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_pay, "field 'tv_event_pay' and method 'onBindClick'");
    target.tv_event_pay = Utils.castView(view, R.id.tv_event_pay, "field 'tv_event_pay'", SourceSansTextView.class);
    tvEventPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    // Views with no click handling are looked up and cast in a single step.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // The fragment field is named ll_fee_seleterll_fee_seleter while the layout id is
    // ll_fee_seleter. Renaming either one means changing this lookup and the matching line in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_fee_seleter, "field 'll_fee_seleterll_fee_seleter' and method 'onBindClick'");
    target.ll_fee_seleterll_fee_seleter = Utils.castView(view, R.id.ll_fee_seleter, "field 'll_fee_seleterll_fee_seleter'", LinearLayout.class);
    llFeeSeleterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_seleter, "field 'll_pay_seleter' and method 'onBindClick'");
    target.ll_pay_seleter = Utils.castView(view, R.id.ll_pay_seleter, "field 'll_pay_seleter'", LinearLayout.class);
    llPaySeleterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.iv_fee_seleter = Utils.findRequiredViewAsType(source, R.id.iv_fee_seleter, "field 'iv_fee_seleter'", ImageView.class);
    target.tv_fee_seleter = Utils.findRequiredViewAsType(source, R.id.tv_fee_seleter, "field 'tv_fee_seleter'", SourceSansTextView.class);
    target.iv_pay_seleter = Utils.findRequiredViewAsType(source, R.id.iv_pay_seleter, "field 'iv_pay_seleter'", ImageView.class);
    target.tv_pay_seleter = Utils.findRequiredViewAsType(source, R.id.tv_pay_seleter, "field 'tv_pay_seleter'", SourceSansTextView.class);
    target.tv_currency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tv_currency'", SourceSansTextView.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_is_notice, "field 'll_is_notice' and method 'onBindClick'");
    target.ll_is_notice = Utils.castView(view, R.id.ll_is_notice, "field 'll_is_notice'", LinearLayout.class);
    llIsNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.iv_is_notice = Utils.findRequiredViewAsType(source, R.id.iv_is_notice, "field 'iv_is_notice'", ImageView.class);
  }

  /**
   * Undoes the constructor. It clears the fragment's view fields, then removes the five click
   * listeners, each of which captured target. Calling it a second time throws
   * IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    BusinessEventTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeated call is stopped by the check above.
    this.target = null;

    target.view_topbar_business = null;
    target.tv_event_fee = null;
    target.tv_event_pay = null;
    target.recyclerview = null;
    target.ll_fee = null;
    target.ll_pay = null;
    target.ll_fee_seleterll_fee_seleter = null;
    target.ll_pay_seleter = null;
    target.iv_fee_seleter = null;
    target.tv_fee_seleter = null;
    target.iv_pay_seleter = null;
    target.tv_pay_seleter = null;
    target.tv_currency = null;
    target.edt_price = null;
    target.ll_is_notice = null;
    target.iv_is_notice = null;

    // Passing null drops the anonymous listener and its reference to the fragment. Nulling the
    // field afterwards releases the view itself.
    tvEventFeeView.setOnClickListener(null);
    tvEventFeeView = null;
    tvEventPayView.setOnClickListener(null);
    tvEventPayView = null;
    llFeeSeleterView.setOnClickListener(null);
    llFeeSeleterView = null;
    llPaySeleterView.setOnClickListener(null);
    llPaySeleterView = null;
    llIsNoticeView.setOnClickListener(null);
    llIsNoticeView = null;
  }
}
