/*
 * Butter Knife view binding for the bottom sheet dialog: the constructor finds the option
 * container and the title view in the dialog's content and assigns them to the dialog's fields,
 * and unbind sets both fields back to null.
 */
package com.ixrivel.view.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CommonBottomSheetDialog_ViewBinding implements Unbinder {
  private CommonBottomSheetDialog target;

  @UiThread
  public CommonBottomSheetDialog_ViewBinding(CommonBottomSheetDialog target, View source) {
    this.target = target;

    target.ll_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'll_bottom_sheet'", LinearLayout.class);
    target.tv_bottom_sheet_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sheet_title, "field 'tv_bottom_sheet_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBottomSheetDialog target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bottom_sheet = null;
    target.tv_bottom_sheet_title = null;
  }
}
