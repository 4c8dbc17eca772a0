/*
 * Wires three views of a TestNewTabsFragment's layout into its fields and clears them again. The
 * constructor looks up each view by id under the given root and casts it to the field's type.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class TestNewTabsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TestNewTabsFragment target;

  @UiThread
  public TestNewTabsFragment_ViewBinding(TestNewTabsFragment target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.myrecycleView = Utils.findRequiredViewAsType(source, R.id.myrecycleView, "field 'myrecycleView'", RecyclerView.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNewTabsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.myrecycleView = null;
    target.framelayout = null;
  }
}
