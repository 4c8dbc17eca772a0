/*
 * Connects a BusinessEditTextFragment to its inflated layout. The constructor fills the fragment's
 * top-bar and text-input fields from views in source, and unbind later nulls them so the fragment
 * stops referencing that view tree.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.widget.AppEditText;

public class BusinessEditTextFragment_ViewBinding implements Unbinder {
  private BusinessEditTextFragment target;

  @UiThread
  public BusinessEditTextFragment_ViewBinding(BusinessEditTextFragment target, View source) {
    this.target = target;

    target.view_topbar_business = Utils.b(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.edt_content = Utils.b(source, R.id.edt_content, "field 'edt_content'", AppEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEditTextFragment target = this.target;
    // Clearing target before the fields means a second unbind call lands here and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.edt_content = null;
  }
}
