/*
 * Fills the dialog fragment's title, picker and confirm fields from the inflated dialog view and
 * clears them on unbind. A second unbind throws, because the stored target is nulled first.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class SimpleNumberPickerDialogFragment_ViewBinding implements Unbinder {
  private SimpleNumberPickerDialogFragment target;

  @UiThread
  public SimpleNumberPickerDialogFragment_ViewBinding(SimpleNumberPickerDialogFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the view or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    target.gbConfirm = Utils.findRequiredViewAsType(source, R.id.gbConfirm, "field 'gbConfirm'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleNumberPickerDialogFragment target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.numberPicker = null;
    target.gbConfirm = null;
  }
}
