/*
 * ButterKnife binding for KeyValueEditTextView. The constructor finds the three required child
 * views in the source view by id and stores them in the target's fields, and unbind clears them
 * again.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.AppEditText;
import com.evrarix.view.widget.CustomTextView;

public class KeyValueEditTextView_ViewBinding implements Unbinder {
  private KeyValueEditTextView target;

  @UiThread
  public KeyValueEditTextView_ViewBinding(KeyValueEditTextView target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException when the id is missing from source, and the
    // AsType variants also fail when the view has another class; the quoted field name goes into
    // the message.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", CustomTextView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", AppEditText.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueEditTextView target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.et_value = null;
    target.view_divider = null;
  }
}
