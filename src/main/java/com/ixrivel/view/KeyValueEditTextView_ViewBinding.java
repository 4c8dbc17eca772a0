/*
 * Connects KeyValueEditTextView's label, value field and divider to views in its layout, and
 * clears them on unbind.
 */
package com.ixrivel.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.font.SourceSansTextView;

public class KeyValueEditTextView_ViewBinding implements Unbinder {
  private KeyValueEditTextView target;

  @UiThread
  public KeyValueEditTextView_ViewBinding(KeyValueEditTextView target, View source) {
    this.target = target;

    this.target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", SourceSansTextView.class);
    // Throws, naming the field, if the id is missing or the view is not a SourceSansEditText.
    this.target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", SourceSansEditText.class);
    this.target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueEditTextView target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.et_value = null;
    // Afterwards, getValue and setValue on the view would reach null fields.
    target.view_divider = null;
  }
}
