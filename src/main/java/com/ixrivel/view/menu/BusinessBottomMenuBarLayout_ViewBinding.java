/*
 * Fills the six view fields of BusinessBottomMenuBarLayout from source and attaches debounced
 * click listeners to scan, overview, reports and more, each passing the tapped view to
 * onViewClicked. menu_boost_event and ll_menu_bar are looked up with no listener. unbind clears
 * the layout's fields, then removes the four listeners through the view references kept here, and
 * throws if called again.
 */
package com.ixrivel.view.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessBottomMenuBarLayout_ViewBinding implements Unbinder {
  private BusinessBottomMenuBarLayout target;

  /**
   * These views received a listener and are kept only so unbind can remove it; boost has no entry
   * because it received none.
   */
  private View menuQrScanView;

  private View menuEventOverviewView;

  private View menuReportsView;

  private View menuMoreView;

  @UiThread
  public BusinessBottomMenuBarLayout_ViewBinding(final BusinessBottomMenuBarLayout target,
      View source) {
    this.target = target;

    View view;
    // Each item is found by id and cast to BottomMenuItem, and a missing id or wrong type fails
    // here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.menu_qr_scan, "field 'menu_qr_scan' and method 'onViewClicked'");
    target.menu_qr_scan = Utils.castView(view, R.id.menu_qr_scan, "field 'menu_qr_scan'", BottomMenuItem.class);
    menuQrScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on, rather than a fixed view, lets the layout's onViewClicked tell the items
        // apart by id and tag.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_event_overview, "field 'menu_event_overview' and method 'onViewClicked'");
    target.menu_event_overview = Utils.castView(view, R.id.menu_event_overview, "field 'menu_event_overview'", BottomMenuItem.class);
    menuEventOverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Boost is bound as a field only, so tapping it does not reach onViewClicked.
    target.menu_boost_event = Utils.findRequiredViewAsType(source, R.id.menu_boost_event, "field 'menu_boost_event'", BottomMenuItem.class);
    view = Utils.findRequiredView(source, R.id.menu_reports, "field 'menu_reports' and method 'onViewClicked'");
    target.menu_reports = Utils.castView(view, R.id.menu_reports, "field 'menu_reports'", BottomMenuItem.class);
    menuReportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_more, "field 'menu_more' and method 'onViewClicked'");
    target.menu_more = Utils.castView(view, R.id.menu_more, "field 'menu_more'", BottomMenuItem.class);
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_menu_bar = Utils.findRequiredViewAsType(source, R.id.ll_menu_bar, "field 'll_menu_bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessBottomMenuBarLayout target = this.target;
    // target becomes null on the first unbind, so a repeat call fails here instead of clearing the
    // fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.menu_qr_scan = null;
    target.menu_event_overview = null;
    target.menu_boost_event = null;
    target.menu_reports = null;
    target.menu_more = null;
    target.ll_menu_bar = null;

    // Detaching the listeners stops a later tap from calling into the layout, whose fields are now
    // null.
    menuQrScanView.setOnClickListener(null);
    menuQrScanView = null;
    menuEventOverviewView.setOnClickListener(null);
    menuEventOverviewView = null;
    menuReportsView.setOnClickListener(null);
    menuReportsView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
  }
}
