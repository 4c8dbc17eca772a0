/*
 * Binds AddScreenShotsView to its layout. It finds the screenshot list and the add label in the
 * source view, assigns them to the view's fields, and sends debounced clicks on the label to
 * onViewClicked. unbind clears the fields and the listener, and it works only once; a repeat call
 * throws IllegalStateException.
 */
package com.evrarix.view.add_screenshots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.custom.CustomTextView;

public class AddScreenShotsView_ViewBinding implements Unbinder {
  private AddScreenShotsView target;

  private View addButton;

  @UiThread
  public AddScreenShotsView_ViewBinding(final AddScreenShotsView target, View source) {
    this.target = target;

    View view;
    target.rv_screenshots = Utils.findRequiredViewAsType(source, R.id.rv_screenshots, "field 'rv_screenshots'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_screenshots, "field 'tv_add_screenshots' and method 'onViewClicked'");
    target.tv_add_screenshots = Utils.castView(view, R.id.tv_add_screenshots, "field 'tv_add_screenshots'", CustomTextView.class);
    // The label is held here as well so unbind can still remove its listener after the view's own
    // field has been nulled.
    addButton = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddScreenShotsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_screenshots = null;
    target.tv_add_screenshots = null;

    addButton.setOnClickListener(null);
    addButton = null;
  }
}
