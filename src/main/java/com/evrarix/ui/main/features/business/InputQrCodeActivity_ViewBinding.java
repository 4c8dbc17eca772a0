/*
 * Finds the ticket-code field and the check button in InputQrCodeActivity's layout and stores them
 * on the activity. unbind nulls both fields and throws if called a second time.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class InputQrCodeActivity_ViewBinding implements Unbinder {
  private InputQrCodeActivity target;

  @UiThread
  public InputQrCodeActivity_ViewBinding(InputQrCodeActivity target, View source) {
    this.target = target;

    target.edt_tickets = Utils.findRequiredViewAsType(source, R.id.edt_tickets, "field 'edt_tickets'", EditText.class);
    // No listener is attached here; the activity sets the check button's listener itself.
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_tickets = null;
    target.tv_check = null;
  }
}
