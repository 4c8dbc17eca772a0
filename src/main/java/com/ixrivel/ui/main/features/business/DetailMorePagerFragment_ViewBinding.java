/*
 * Binds the fragment's view fields from its root view and also wires the three section headers to
 * the fragment's onBindClick. Each header is found once, cast to FrameLayout for its field, and
 * given a debouncing click listener that passes the clicked view on, so onBindClick can switch on
 * its id. The header views are also kept in this object so that unbind can detach their listeners
 * after clearing the fragment's fields. Debouncing means a rapid second tap on a header does not
 * trigger a second scroll.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class DetailMorePagerFragment_ViewBinding implements Unbinder {
  private DetailMorePagerFragment target;

  /**
   * Hold the three clickable header views separately from the fragment's fields, so their
   * listeners can still be removed after those fields are nulled.
   */
  private View detail1ClickView;

  private View detail2ClickView;

  private View detail3ClickView;

  @UiThread
  public DetailMorePagerFragment_ViewBinding(final DetailMorePagerFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rev_content = Utils.findRequiredViewAsType(source, R.id.rev_content, "field 'rev_content'", ListView.class);
    View view;
    // The view is found first and cast in a separate step so the same instance serves both the
    // field and the listener; the description names both the field and the method, so a failure
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.fl_detail_1, "field 'fl_detail_1' and method 'onBindClick'");
    target.fl_detail_1 = Utils.castView(view, R.id.fl_detail_1, "field 'fl_detail_1'", FrameLayout.class);
    detail1ClickView = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_detail_2, "field 'fl_detail_2' and method 'onBindClick'");
    target.fl_detail_2 = Utils.castView(view, R.id.fl_detail_2, "field 'fl_detail_2'", FrameLayout.class);
    detail2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_detail_3, "field 'fl_detail_3' and method 'onBindClick'");
    target.fl_detail_3 = Utils.castView(view, R.id.fl_detail_3, "field 'fl_detail_3'", FrameLayout.class);
    detail3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    target.tv_detail_1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_1, "field 'tv_detail_1'", TextView.class);
    target.tv_detail_2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_2, "field 'tv_detail_2'", TextView.class);
    target.tv_detail_3 = Utils.findRequiredViewAsType(source, R.id.tv_detail_3, "field 'tv_detail_3'", TextView.class);
    target.webview_content1 = Utils.findRequiredViewAsType(source, R.id.webview_content1, "field 'webview_content1'", WebView.class);
    target.webview_content2 = Utils.findRequiredViewAsType(source, R.id.webview_content2, "field 'webview_content2'", WebView.class);
    target.webview_content3 = Utils.findRequiredViewAsType(source, R.id.webview_content3, "field 'webview_content3'", WebView.class);
    target.sv_content = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'sv_content'", ObservableScrollView.class);
    // tv_div is declared as a plain View, so it is bound without a type cast.
    target.tv_div = Utils.findRequiredView(source, R.id.tv_div, "field 'tv_div'");
    target.tv_detail_10 = Utils.findRequiredViewAsType(source, R.id.tv_detail_10, "field 'tv_detail_10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMorePagerFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rev_content = null;
    target.fl_detail_1 = null;
    target.fl_detail_2 = null;
    target.fl_detail_3 = null;
    target.tv_detail_1 = null;
    target.tv_detail_2 = null;
    target.tv_detail_3 = null;
    target.webview_content1 = null;
    target.webview_content2 = null;
    target.webview_content3 = null;
    target.sv_content = null;
    target.tv_div = null;
    target.tv_detail_10 = null;

    // Removing the listeners drops their reference to the fragment, and the views are then
    // released from this binding.
    detail1ClickView.setOnClickListener(null);
    detail1ClickView = null;
    detail2ClickView.setOnClickListener(null);
    detail2ClickView = null;
    detail3ClickView.setOnClickListener(null);
    detail3ClickView = null;
  }
}
