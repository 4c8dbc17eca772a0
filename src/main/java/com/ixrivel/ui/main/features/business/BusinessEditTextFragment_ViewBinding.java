/*
 * Connects BusinessEditTextFragment's top bar and text field to views of its layout by id, failing
 * with the field's name if one is missing, and unbind clears both fields once.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansEditText;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEditTextFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private BusinessEditTextFragment target;

  @UiThread
  public BusinessEditTextFragment_ViewBinding(BusinessEditTextFragment target, View source) {
    this.target = target;
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", SourceSansEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEditTextFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.edt_content = null;
  }
}
