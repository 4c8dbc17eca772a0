/*
 * Connects a KeyValueEditTextView to the child views it needs and later removes those links. The
 * constructor finds each required child in source by id and stores it in the target's fields.
 * unbind clears them and may run only once.
 */
package com.ixrivel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class KeyValueEditTextView_ViewBinding implements Unbinder {
  private KeyValueEditTextView target;

  @UiThread
  public KeyValueEditTextView_ViewBinding(KeyValueEditTextView target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a
    // SourceSansTextView.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", SourceSansTextView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", SourceSansEditText.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueEditTextView target = this.target;
    // A second unbind call fails here, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.et_value = null;
    target.view_divider = null;
  }
}
