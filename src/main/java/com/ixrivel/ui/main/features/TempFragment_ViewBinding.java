/*
 * Looks up the fragment's text view and button in an inflated view tree and assigns them to the
 * fragment's fields. Debounced button clicks are forwarded to onViewClicked. unbind undoes all of
 * this, and it may run only once for each binding.
 */
package com.ixrivel.ui.main.features;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class TempFragment_ViewBinding implements Unbinder {
  private TempFragment target;

  private View btnAddFragmentView;

  @UiThread
  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    View view;
    target.tv_frag_name = Utils.findRequiredViewAsType(source, R.id.tv_frag_name, "field 'tv_frag_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_fragment, "field 'btn_add_fragment' and method 'onViewClicked'");
    target.btn_add_fragment = Utils.castView(view, R.id.btn_add_fragment, "field 'btn_add_fragment'", Button.class);
    // Kept separately because unbind must still detach the click listener after the fragment's
    // button field has been cleared.
    btnAddFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the views means a second unbind call hits the check above and throws.
    this.target = null;

    target.tv_frag_name = null;
    target.btn_add_fragment = null;

    btnAddFragmentView.setOnClickListener(null);
    btnAddFragmentView = null;
  }
}
