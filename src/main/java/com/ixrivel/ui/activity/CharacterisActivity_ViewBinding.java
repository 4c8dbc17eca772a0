/*
 * Wires CharacterisActivity's six view fields to views found by id in the source view, and clears
 * them all in unbind. None of these views gets a listener here; the activity attaches its own in
 * onCreate.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import butterknife.internal.Utils;

public class CharacterisActivity_ViewBinding implements Unbinder {
  private CharacterisActivity target;

  @UiThread
  public CharacterisActivity_ViewBinding(CharacterisActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change shows up at bind time rather than as a later null.
    target.rev_hot_event = Utils.findRequiredViewAsType(source, R.id.rev_hot_event, "field 'rev_hot_event'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fl_top = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'fl_top'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharacterisActivity target = this.target;
    // Clearing target before nulling the fields means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_hot_event = null;
    target.iv_back = null;
    target.ll_nodata = null;
    target.refreshLayout = null;
    target.fl_top = null;
    target.tv_title = null;
  }
}
