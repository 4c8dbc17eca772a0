/*
 * Connects AddContactsActivity's view fields to the views of its layout and releases them again.
 * The constructor looks up each view by id in source and stores it in the matching field. unbind
 * sets those fields back to null. The binding holds its target only between those two calls, so a
 * second unbind is rejected.
 */
package com.ixrivel.ui.activity.my.contacts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class AddContactsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect that it has already run.
   */
  private AddContactsActivity target;

  @UiThread
  public AddContactsActivity_ViewBinding(AddContactsActivity target, View source) {
    this.target = target;

    // tv_save is the view that receives SaveContactListener in onCreate.
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
    target.tv_tag5 = Utils.findRequiredViewAsType(source, R.id.tv_tag5, "field 'tv_tag5'", TextView.class);
    target.tv_tag6 = Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tv_tag6'", TextView.class);
    target.tv_tag7 = Utils.findRequiredViewAsType(source, R.id.tv_tag7, "field 'tv_tag7'", TextView.class);
    target.tv_tag8 = Utils.findRequiredViewAsType(source, R.id.tv_tag8, "field 'tv_tag8'", TextView.class);
    target.tv_tag9 = Utils.findRequiredViewAsType(source, R.id.tv_tag9, "field 'tv_tag9'", TextView.class);
    target.tv_tag10 = Utils.findRequiredViewAsType(source, R.id.tv_tag10, "field 'tv_tag10'", TextView.class);
    target.tv_tag11 = Utils.findRequiredViewAsType(source, R.id.tv_tag11, "field 'tv_tag11'", TextView.class);
    target.tv_tag12 = Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tv_tag12'", TextView.class);
    // edt_tags3 is bound like the others even though it has no label field, since the country-code
    // dialog writes into it.
    target.edt_tags1 = Utils.findRequiredViewAsType(source, R.id.edt_tags1, "field 'edt_tags1'", EditText.class);
    target.edt_tags2 = Utils.findRequiredViewAsType(source, R.id.edt_tags2, "field 'edt_tags2'", EditText.class);
    target.edt_tags3 = Utils.findRequiredViewAsType(source, R.id.edt_tags3, "field 'edt_tags3'", EditText.class);
    target.edt_tags4 = Utils.findRequiredViewAsType(source, R.id.edt_tags4, "field 'edt_tags4'", EditText.class);
    target.edt_tags5 = Utils.findRequiredViewAsType(source, R.id.edt_tags5, "field 'edt_tags5'", EditText.class);
    target.edt_tags6 = Utils.findRequiredViewAsType(source, R.id.edt_tags6, "field 'edt_tags6'", EditText.class);
    target.edt_tags7 = Utils.findRequiredViewAsType(source, R.id.edt_tags7, "field 'edt_tags7'", EditText.class);
    target.edt_tags8 = Utils.findRequiredViewAsType(source, R.id.edt_tags8, "field 'edt_tags8'", EditText.class);
    target.edt_tags9 = Utils.findRequiredViewAsType(source, R.id.edt_tags9, "field 'edt_tags9'", EditText.class);
    target.edt_tags10 = Utils.findRequiredViewAsType(source, R.id.edt_tags10, "field 'edt_tags10'", EditText.class);
    target.edt_tags11 = Utils.findRequiredViewAsType(source, R.id.edt_tags11, "field 'edt_tags11'", EditText.class);
    target.edt_tags12 = Utils.findRequiredViewAsType(source, R.id.edt_tags12, "field 'edt_tags12'", EditText.class);
    // tx_code is the view whose click opens the country-code dialog.
    target.tx_code = Utils.findRequiredViewAsType(source, R.id.tx_code, "field 'tx_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local first lets this.target be marked cleared before the fields are
    // nulled.
    AddContactsActivity target = this.target;
    // A second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so nothing may read them after unbind,
    // including listeners such as SaveContactListener.
    target.tv_save = null;
    target.tv_tag1 = null;
    target.tv_tag2 = null;
    target.tv_tag4 = null;
    target.tv_tag5 = null;
    target.tv_tag6 = null;
    target.tv_tag7 = null;
    target.tv_tag8 = null;
    target.tv_tag9 = null;
    target.tv_tag10 = null;
    target.tv_tag11 = null;
    target.tv_tag12 = null;
    target.edt_tags1 = null;
    target.edt_tags2 = null;
    target.edt_tags3 = null;
    target.edt_tags4 = null;
    target.edt_tags5 = null;
    target.edt_tags6 = null;
    target.edt_tags7 = null;
    target.edt_tags8 = null;
    target.edt_tags9 = null;
    target.edt_tags10 = null;
    target.edt_tags11 = null;
    target.edt_tags12 = null;
    target.tx_code = null;
  }
}
