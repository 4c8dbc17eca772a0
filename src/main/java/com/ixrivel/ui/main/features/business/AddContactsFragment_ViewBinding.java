/*
 * Connects AddContactsFragment's twenty-five annotated view fields to views in the inflated layout
 * and releases them. ButterKnife.bind in the fragment finds this class by its name and calls the
 * constructor with the inflated view. unbind reverses every assignment and may be called only once
 * per instance.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrivel.R;

public class AddContactsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private AddContactsFragment target;

  /**
   * Must run on the UI thread. Each lookup searches source for the id and casts the view to the
   * stated type. The quoted field name goes into the error ButterKnife throws when an id is absent
   * or the view has another type. The first failing lookup stops binding and leaves the later
   * fields unassigned.
   */
  @UiThread
  public AddContactsFragment_ViewBinding(AddContactsFragment target, View source) {
    this.target = target;

    target.tv_save = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_tag1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.tv_tag2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
    target.tv_tag5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag5, "field 'tv_tag5'", TextView.class);
    target.tv_tag6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag6, "field 'tv_tag6'", TextView.class);
    target.tv_tag7 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag7, "field 'tv_tag7'", TextView.class);
    target.tv_tag8 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag8, "field 'tv_tag8'", TextView.class);
    target.tv_tag9 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag9, "field 'tv_tag9'", TextView.class);
    target.tv_tag10 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag10, "field 'tv_tag10'", TextView.class);
    target.tv_tag11 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag11, "field 'tv_tag11'", TextView.class);
    target.tv_tag12 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tag12, "field 'tv_tag12'", TextView.class);
    // The twelve edit fields are bound in order 1 to 12. edt_tags3, the country code field, is the
    // only one without a tv_tag label.
    target.edt_tags1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags1, "field 'edt_tags1'", EditText.class);
    target.edt_tags2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags2, "field 'edt_tags2'", EditText.class);
    target.edt_tags3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags3, "field 'edt_tags3'", EditText.class);
    target.edt_tags4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags4, "field 'edt_tags4'", EditText.class);
    target.edt_tags5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags5, "field 'edt_tags5'", EditText.class);
    target.edt_tags6 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags6, "field 'edt_tags6'", EditText.class);
    target.edt_tags7 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags7, "field 'edt_tags7'", EditText.class);
    target.edt_tags8 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags8, "field 'edt_tags8'", EditText.class);
    target.edt_tags9 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags9, "field 'edt_tags9'", EditText.class);
    target.edt_tags10 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags10, "field 'edt_tags10'", EditText.class);
    target.edt_tags11 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags11, "field 'edt_tags11'", EditText.class);
    target.edt_tags12 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.edt_tags12, "field 'edt_tags12'", EditText.class);
    // tx_code is bound last; the fragment gives it the click listener that opens the country
    // picker.
    target.tx_code = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tx_code, "field 'tx_code'", TextView.class);
  }

  /**
   * Detaches the fragment. target is read and cleared before the fields are touched, so a repeated
   * call throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. Fragment code that runs after unbind,
    // such as a late network callback, therefore sees null views.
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
