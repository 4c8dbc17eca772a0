/*
 * Connects a BusinessEventToJoinFragment to its layout. The constructor assigns each required view
 * to the fragment's fields and attaches a debounced listener to the minus, plus and next buttons,
 * all forwarding to onBindClick. Those three views are also held here, so that unbind can detach
 * their listeners after clearing the fragment's fields.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEventToJoinFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which makes a second unbind throw.
   */
  private BusinessEventToJoinFragment target;

  /**
   * This field and the two below hold the views that carry listeners, kept for unbind.
   */
  private View tvReduceView;

  private View tvAddView;

  private View tvNextView;

  @UiThread
  public BusinessEventToJoinFragment_ViewBinding(final BusinessEventToJoinFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_back_tik = Utils.findRequiredViewAsType(source, R.id.tv_back_tik, "field 'tv_back_tik'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price_all = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tv_price_all'", TextView.class);
    target.tv_add_price = Utils.findRequiredViewAsType(source, R.id.tv_add_price, "field 'tv_add_price'", TextView.class);
    target.tv_message_show = Utils.findRequiredViewAsType(source, R.id.tv_message_show, "field 'tv_message_show'", TextView.class);
    // The minus button is fetched as a plain View, so the same reference gets both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tv_reduce' and method 'onBindClick'");
    target.tv_reduce = Utils.castView(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    tvReduceView = view;
    // Debouncing drops a click that follows an accepted click too closely, so a quick double tap
    // changes the count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onBindClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.rev_message = Utils.findRequiredViewAsType(source, R.id.rev_message, "field 'rev_message'", RecyclerView.class);
    // tv_next has no fragment field. It is found just to receive the listener, so onBindClick
    // recognises it by id alone.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onBindClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BusinessEventToJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so a repeated call fails at the check above.
    this.target = null;

    target.view_topbar_business = null;
    target.iv_posters = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_address = null;
    target.tv_back_tik = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_price_all = null;
    target.tv_add_price = null;
    target.tv_message_show = null;
    target.tv_reduce = null;
    target.tv_add = null;
    target.rev_message = null;

    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
