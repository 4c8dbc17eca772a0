/*
 * Binds SelectHotelActivity's views by id and wires its three buttons, then undoes all of it on
 * unbind. The constructor fills the activity's TextView fields and gives tv_reduce, tv_add and
 * tv_next debounced listeners that call onBindClick. It keeps those three views so unbind can
 * detach their listeners. unbind may run once: it clears the target first, then nulls every bound
 * field and removes each listener.
 */
package com.ixrivel.ui.activity.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SelectHotelActivity_ViewBinding implements Unbinder {
  private SelectHotelActivity target;

  /**
   * Views kept only so unbind can remove the listeners set on them.
   */
  private View viewReduce;

  private View viewAdd;

  private View viewNext;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing or, for typed fields, if
   * the view is not a TextView, and the error message uses the quoted description.
   */
  @UiThread
  public SelectHotelActivity_ViewBinding(final SelectHotelActivity target, View source) {
    this.target = target;

    View view;
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", TextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_hotel_title = Utils.findRequiredViewAsType(source, R.id.tv_hotel_title, "field 'tv_hotel_title'", TextView.class);
    target.tv_hotel_type = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tv_hotel_type'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_day_num = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tv_day_num'", TextView.class);
    target.tv_week1 = Utils.findRequiredViewAsType(source, R.id.tv_week1, "field 'tv_week1'", TextView.class);
    target.tv_week2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tv_week2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onBindClick'");
    viewReduce = view;
    view.setOnClickListener(new SelectReduceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onBindClick'");
    viewAdd = view;
    view.setOnClickListener(new SelectAddClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBindClick'");
    viewNext = view;
    view.setOnClickListener(new SelectNextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHotelActivity target = this.target;
    // A second call finds target null and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer refers to the bound views.
    target.tv_ticket_name = null;
    target.tv_ticket_price = null;
    target.tv_price_total = null;
    target.tv_num = null;
    target.tv_hotel_title = null;
    target.tv_hotel_type = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_day_num = null;
    target.tv_week1 = null;
    target.tv_week2 = null;

    // Removing each listener drops the link from the view back to the activity through that
    // listener.
    viewReduce.setOnClickListener(null);
    viewReduce = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
