/*
 * Attaches the dialog fragment's title, picker and confirm views from the inflated dialog layout
 * and clears them on unbind.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class SimpleNumberPickerDialogFragment_ViewBinding implements Unbinder {
  private SimpleNumberPickerDialogFragment target;

  @UiThread
  public SimpleNumberPickerDialogFragment_ViewBinding(SimpleNumberPickerDialogFragment target,
      View source) {
    this.target = target;

    // The source is the view passed to ButterKnife.bind in onCreateDialog; a missing id or a wrong
    // type throws here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    target.gbConfirm = Utils.findRequiredViewAsType(source, R.id.gbConfirm, "field 'gbConfirm'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleNumberPickerDialogFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.numberPicker = null;
    target.gbConfirm = null;
  }
}
