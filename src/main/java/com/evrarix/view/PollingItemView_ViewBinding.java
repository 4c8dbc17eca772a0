/*
 * ButterKnife binding for PollingItemView. The constructor resolves all nine bound views from
 * source. For the root, the pending badge and the info icon it also installs debouncing click
 * listeners that forward the tapped view to onViewClicked, which tells them apart by id. Those
 * three views are kept in fields so unbind can detach their listeners after nulling the target's
 * view fields.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class PollingItemView_ViewBinding implements Unbinder {
  private PollingItemView target;

  /**
   * Kept only so unbind can remove the click listener from the root; the two fields below serve
   * the same purpose for their views.
   */
  private View rootView;

  private View pendingStatusView;

  private View pollingInfoView;

  @UiThread
  public PollingItemView_ViewBinding(final PollingItemView target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused both for the field cast and for the click listener.
    // The description names both the field and the method, so a missing id is reported for either.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    rootView = view;
    // ButterKnife's DebouncingClickListener disables clicks, across all its instances, until a
    // re-enable posted to the main thread runs. As a result, a rapid double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because onViewClicked switches on its id to choose the
        // action.
        target.onViewClicked(v);
      }
    });
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_time_section = Utils.findRequiredViewAsType(source, R.id.tv_time_section, "field 'tv_time_section'", CustomTextView.class);
    target.tv_voted = Utils.findRequiredViewAsType(source, R.id.tv_voted, "field 'tv_voted'", CustomTextView.class);
    target.ll_polling_status = Utils.findRequiredViewAsType(source, R.id.ll_polling_status, "field 'll_polling_status'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_polling_status_pending, "field 'tv_polling_status_pending' and method 'onViewClicked'");
    target.tv_polling_status_pending = Utils.castView(view, R.id.tv_polling_status_pending, "field 'tv_polling_status_pending'", CustomTextView.class);
    pendingStatusView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_polling_status_voted = Utils.findRequiredViewAsType(source, R.id.tv_polling_status_voted, "field 'tv_polling_status_voted'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_polling_info, "field 'iv_polling_info' and method 'onViewClicked'");
    target.iv_polling_info = Utils.castView(view, R.id.iv_polling_info, "field 'iv_polling_info'", ImageView.class);
    pollingInfoView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingItemView target = this.target;
    // The target is cleared first, so a repeated unbind throws IllegalStateException before
    // touching the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_event_name = null;
    target.tv_time_section = null;
    target.tv_voted = null;
    target.ll_polling_status = null;
    target.tv_polling_status_pending = null;
    target.tv_polling_status_voted = null;
    target.iv_polling_info = null;
    target.iv_arrow = null;

    // Removing the listeners drops their references to the target, since each anonymous listener
    // captured it.
    rootView.setOnClickListener(null);
    rootView = null;
    pendingStatusView.setOnClickListener(null);
    pendingStatusView = null;
    pollingInfoView.setOnClickListener(null);
    pollingInfoView = null;
  }
}
