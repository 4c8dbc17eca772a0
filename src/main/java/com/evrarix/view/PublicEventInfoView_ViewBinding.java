/*
 * Wires a PublicEventInfoView to its layout by finding each required child id in the source view
 * and storing it in the matching field of the target. unbind clears those fields again. It can run
 * only once, because it sets the stored target to null before clearing.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class PublicEventInfoView_ViewBinding implements Unbinder {
  private PublicEventInfoView target;

  @UiThread
  public PublicEventInfoView_ViewBinding(PublicEventInfoView target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is absent from source. It also fails when
    // the view found is not the requested class, so a layout change surfaces at bind time.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", CustomTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
    // The divider field is a plain View, so this lookup does no type cast.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicEventInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes a second unbind hit the check above instead of
    // nulling fields twice.
    this.target = null;

    target.ll_root = null;
    target.tv_event_name = null;
    target.tv_organizer = null;
    target.tv_date = null;
    target.tv_location = null;
    target.view_divider = null;
  }
}
