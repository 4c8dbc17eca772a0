/*
 * Binds the top bar, ticket name, price and field list views of MoreMyTicketsDetailInfoFragment
 * and clears them on unbind; the top-bar click handler is set by the fragment, not here.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class MoreMyTicketsDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; a null target means the bindings are already cleared.
   */
  private MoreMyTicketsDetailInfoFragment target;

  @UiThread
  public MoreMyTicketsDetailInfoFragment_ViewBinding(MoreMyTicketsDetailInfoFragment target,
      View source) {
    this.target = target;

    // Throws if a view is missing or of another type, so a layout change must keep these ids and
    // classes.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", CustomTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", CustomTextView.class);
    target.ll_fields = Utils.findRequiredViewAsType(source, R.id.ll_fields, "field 'll_fields'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsDetailInfoFragment target = this.target;
    // A second unbind throws rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so its callbacks must not touch them once
    // onDestroyView has run.
    target.view_topBar = null;
    target.tv_ticket_name = null;
    target.tv_ticket_price = null;
    target.ll_fields = null;
  }
}
