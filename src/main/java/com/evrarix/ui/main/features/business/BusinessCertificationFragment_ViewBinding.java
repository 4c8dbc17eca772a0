/*
 * Binds tv_real_name and tv_idcard from the supplied view into BusinessCertificationFragment's
 * fields and nulls them on unbind. Construction needs both ids present as TextViews. unbind clears
 * the target reference, so a repeated unbind throws instead of running twice.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessCertificationFragment_ViewBinding implements Unbinder {
  private BusinessCertificationFragment target;

  @UiThread
  public BusinessCertificationFragment_ViewBinding(BusinessCertificationFragment target,
      View source) {
    this.target = target;

    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCertificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_real_name = null;
    target.tv_idcard = null;
  }
}
