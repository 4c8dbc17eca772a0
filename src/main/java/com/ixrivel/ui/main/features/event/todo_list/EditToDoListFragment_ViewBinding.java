/*
 * When ButterKnife.bind is called, fills EditToDoListFragment's two @BindView fields from the
 * inflated layout, and unbind sets them back to null. findRequiredViewAsType throws an exception
 * naming the field if an id is missing or the view has the wrong type.
 */
package com.ixrivel.ui.main.features.event.todo_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class EditToDoListFragment_ViewBinding implements Unbinder {
  private EditToDoListFragment target;

  @UiThread
  public EditToDoListFragment_ViewBinding(EditToDoListFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.fl_create_to_do_list = Utils.findRequiredViewAsType(source, R.id.fl_create_to_do_list, "field 'fl_create_to_do_list'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditToDoListFragment target = this.target;
    // target is cleared on the first unbind, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.fl_create_to_do_list = null;
  }
}
