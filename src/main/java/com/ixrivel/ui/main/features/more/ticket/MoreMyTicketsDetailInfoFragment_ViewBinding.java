/*
 * Fills the four view fields of MoreMyTicketsDetailInfoFragment from its inflated layout, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws if an id is missing or has the
 * wrong view type, so a layout change shows up as soon as the fragment binds.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class MoreMyTicketsDetailInfoFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsDetailInfoFragment target;

  @UiThread
  public MoreMyTicketsDetailInfoFragment_ViewBinding(MoreMyTicketsDetailInfoFragment target,
      View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", SourceSansTextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", SourceSansTextView.class);
    target.ll_fields = Utils.findRequiredViewAsType(source, R.id.ll_fields, "field 'll_fields'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsDetailInfoFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topBar = null;
    target.tv_ticket_name = null;
    target.tv_ticket_price = null;
    target.ll_fields = null;
  }
}
