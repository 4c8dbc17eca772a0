/*
 * Binds EditToDoListFragment's top bar and frame container from an inflated view, and clears them
 * again on unbind. The constructor fails through findRequiredViewAsType if either id is missing or
 * of the wrong type. Unbinding nulls the stored target first, so a second unbind throws instead of
 * silently running twice.
 */
package com.evrarix.ui.main.features.event.todo_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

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
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.fl_create_to_do_list = null;
  }
}
