/*
 * ButterKnife binding for LL_TextViewArrowRow. The constructor resolves the title, end text and
 * divider views from source and stores them in the row's fields; unbind clears them and rejects a
 * second call.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class LL_TextViewArrowRow_ViewBinding implements Unbinder {
  private LL_TextViewArrowRow target;

  @UiThread
  public LL_TextViewArrowRow_ViewBinding(LL_TextViewArrowRow target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException here, with the quoted field
    // name in the message.
    target.tv_row_title = Utils.findRequiredViewAsType(source, R.id.tv_row_title, "field 'tv_row_title'", CustomTextView.class);
    target.tv_row_end_text = Utils.findRequiredViewAsType(source, R.id.tv_row_end_text, "field 'tv_row_end_text'", CustomTextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LL_TextViewArrowRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_row_title = null;
    target.tv_row_end_text = null;
    target.view_divider = null;
  }
}
