/*
 * Connects TestNewTabsFragment's three view fields to views found by id under the given root, and
 * sets them back to null on unbind. ButterKnife.bind builds this object for the fragment and
 * returns it as the Unbinder that onDestroyView calls.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;
import butterknife.internal.Utils;

public class TestNewTabsFragment_ViewBinding implements Unbinder {
  private TestNewTabsFragment target;

  @UiThread
  public TestNewTabsFragment_ViewBinding(TestNewTabsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.myrecycleView = Utils.findRequiredViewAsType(source, R.id.myrecycleView, "field 'myrecycleView'", RecyclerView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNewTabsFragment target = this.target;
    // target is nulled on the first unbind, so a second call on the same binding throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.myrecycleView = null;
    target.framelayout = null;
  }
}
