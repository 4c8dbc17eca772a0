/*
 * Connects InputNameView's edit field, counter and two divider fields to views in its layout, and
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

public class InputNameView_ViewBinding implements Unbinder {
  private InputNameView target;

  @UiThread
  public InputNameView_ViewBinding(InputNameView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a SourceSansEditText.
    this.target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", SourceSansEditText.class);
    this.target.tv_word_count = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tv_word_count'", SourceSansTextView.class);
    // The dividers are looked up as plain Views, so only the ids have to exist.
    this.target.view_top_divider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'view_top_divider'");
    this.target.view_bottom_divider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'view_bottom_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNameView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, getName, setName and updateWordCount on the view would reach null fields.
    target.et_group_name = null;
    target.tv_word_count = null;
    target.view_top_divider = null;
    target.view_bottom_divider = null;
  }
}
