/*
 * Links BusinessCertificationFragment's two text views to their views in the layout, and unbind
 * clears them again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessCertificationFragment_ViewBinding implements Unbinder {
  private BusinessCertificationFragment target;

  @UiThread
  public BusinessCertificationFragment_ViewBinding(BusinessCertificationFragment target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not a TextView.
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCertificationFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_real_name = null;
    target.tv_idcard = null;
  }
}
