/*
 * Fills the eight view fields of a TicketMessageDetailFragment from its inflated layout and
 * empties them again on unbind. Each lookup is by resource id under the given root. A view that is
 * missing or of the wrong type is reported by Utils using the quoted field name.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class TicketMessageDetailFragment_ViewBinding implements Unbinder {
  private TicketMessageDetailFragment target;

  @UiThread
  public TicketMessageDetailFragment_ViewBinding(TicketMessageDetailFragment target, View source) {
    this.target = target;

    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rev_message = Utils.findRequiredViewAsType(source, R.id.rev_message, "field 'rev_message'", RecyclerView.class);
    target.ll_to_phone = Utils.findRequiredViewAsType(source, R.id.ll_to_phone, "field 'll_to_phone'", LinearLayout.class);
    target.tv_message_show = Utils.findRequiredViewAsType(source, R.id.tv_message_show, "field 'tv_message_show'", TextView.class);
    // The divider is kept as a plain View, so it is looked up without a type cast.
    target.v_devider = Utils.findRequiredView(source, R.id.v_devider, "field 'v_devider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketMessageDetailFragment target = this.target;
    // A second call is refused: the first one already nulled target, so clearing twice fails at
    // once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_name = null;
    target.tv_ticket_number = null;
    target.tv_time = null;
    target.rev_message = null;
    target.ll_to_phone = null;
    target.tv_message_show = null;
    target.v_devider = null;
  }
}
