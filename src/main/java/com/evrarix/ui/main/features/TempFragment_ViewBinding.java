/*
 * Connects TempFragment's text view and button to the layout and routes button clicks to
 * onViewClicked. unbind clears both fields and detaches the click listener.
 */
package com.evrarix.ui.main.features;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class TempFragment_ViewBinding implements Unbinder {
  private TempFragment target;

  /**
   * Kept so unbind can remove the listener from the same view after the fragment's fields are
   * nulled.
   */
  private View btnAddFragmentView;

  @UiThread
  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    target.tv_frag_name = Utils.findRequiredViewAsType(source, R.id.tv_frag_name, "field 'tv_frag_name'", TextView.class);
    // The lookup and the cast are separate steps, so the same view is kept both as the field and
    // as the click target.
    View view = Utils.findRequiredView(source, R.id.btn_add_fragment, "field 'btn_add_fragment' and method 'onViewClicked'");
    target.btn_add_fragment = Utils.castView(view, R.id.btn_add_fragment, "field 'btn_add_fragment'", Button.class);
    btnAddFragmentView = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked, so one
    // burst of taps opens one copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TempFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_frag_name = null;
    target.btn_add_fragment = null;

    // Detaching the listener stops a later click from reaching a fragment whose fields are already
    // null.
    btnAddFragmentView.setOnClickListener(null);
    btnAddFragmentView = null;
  }
}
