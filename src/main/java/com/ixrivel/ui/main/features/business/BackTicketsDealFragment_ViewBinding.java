/*
 * Binds BackTicketsDealFragment's five view fields and three click targets to the views of the
 * layout it inflates, and undoes both in unbind. All three clickable views route to the same
 * onViewClicked, which decides the action from the clicked view's id. Each uses ButterKnife's
 * DebouncingOnClickListener, which filters out rapid repeated clicks.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BackTicketsDealFragment_ViewBinding implements Unbinder {
  private BackTicketsDealFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. The fragment's
   * own fields are only set to null.
   */
  private View checkView;

  private View throughView;

  private View noThroughView;

  @UiThread
  public BackTicketsDealFragment_ViewBinding(final BackTicketsDealFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rev_back_item = Utils.findRequiredViewAsType(source, R.id.rev_back_item, "field 'rev_back_item'", RecyclerView.class);
    target.iv_show_check = Utils.findRequiredViewAsType(source, R.id.iv_show_check, "field 'iv_show_check'", ImageView.class);
    target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the layout lacks the id. The description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_through, "method 'onViewClicked'");
    throughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_through, "method 'onViewClicked'");
    noThroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind is single-use: target is cleared before anything else, so a second call throws
    // IllegalStateException. Removing the listeners stops clicks from reaching a fragment whose
    // views are gone.
    BackTicketsDealFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rev_back_item = null;
    target.iv_show_check = null;
    target.ll_bottom_sheet = null;
    target.refreshLayout = null;

    checkView.setOnClickListener(null);
    checkView = null;
    throughView.setOnClickListener(null);
    throughView = null;
    noThroughView.setOnClickListener(null);
    noThroughView = null;
  }
}
