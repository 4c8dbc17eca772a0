/*
 * Connects TicketMessageDetailFragment's eight view fields to views found by id under the given
 * root, and sets them back to null on unbind. ButterKnife.bind creates it for the fragment, and
 * the returned Unbinder is what onDestroyView calls. Any id missing from the layout makes the
 * lookup throw an exception naming the field.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;
import butterknife.internal.Utils;

public class TicketMessageDetailFragment_ViewBinding implements Unbinder {
  private TicketMessageDetailFragment target;

  @UiThread
  public TicketMessageDetailFragment_ViewBinding(TicketMessageDetailFragment target,
      View source) {
    this.target = target;

    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ticket_number = Utils.findRequiredViewAsType(source, R.id.tv_ticket_number, "field 'tv_ticket_number'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rev_message = Utils.findRequiredViewAsType(source, R.id.rev_message, "field 'rev_message'", RecyclerView.class);
    target.ll_to_phone = Utils.findRequiredViewAsType(source, R.id.ll_to_phone, "field 'll_to_phone'", LinearLayout.class);
    target.tv_message_show = Utils.findRequiredViewAsType(source, R.id.tv_message_show, "field 'tv_message_show'", TextView.class);
    // The divider is bound as a plain View, so only presence is checked and no type is enforced.
    target.v_devider = Utils.findRequiredView(source, R.id.v_devider, "field 'v_devider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketMessageDetailFragment target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed view tree while the
    // fragment object itself lives on.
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
