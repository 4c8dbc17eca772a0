/*
 * Unbinder that ButterKnife.bind returns for EditNickNameFragment. The constructor finds the top
 * bar and the nickname input in the inflated view and assigns them to the fragment's fields,
 * failing if either id is missing or has another type. unbind nulls both fields and its own
 * target, so calling it a second time throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.chat.profile.personal.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.InputNameView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EditNickNameFragment_ViewBinding implements Unbinder {
  private EditNickNameFragment target;

  @UiThread
  public EditNickNameFragment_ViewBinding(EditNickNameFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_nickname = Utils.findRequiredViewAsType(source, R.id.view_nickname, "field 'view_nickname'", InputNameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_nickname = null;
  }
}
