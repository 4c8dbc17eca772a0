/*
 * Wires the group picker fragment's views: each field is found by id in the inflated layout, and
 * the select-all row gets a click listener that calls onViewClicked on the fragment. The fragment
 * gets this binding through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 * After that the fields are null and the click listener is gone.
 */
package com.evrarix.ui.main.features.event.assign_to.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ToDoListAssignToGroupFragment_ViewBinding implements Unbinder {
  private ToDoListAssignToGroupFragment target;

  /**
   * Kept so that unbind can detach the click listener it set on the select-all row.
   */
  private View selectAllView;

  @UiThread
  public ToDoListAssignToGroupFragment_ViewBinding(final ToDoListAssignToGroupFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_horizontal_assign_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_assign_list, "field 'view_horizontal_assign_list'", HorizontalParticipantList.class);
    target.rv_group_member = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rv_group_member'", RecyclerView.class);
    // The select-all row is looked up once and serves both as a field and as a click target; the
    // error text names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onViewClicked'");
    target.ll_select_all = Utils.castView(view, R.id.ll_select_all, "field 'll_select_all'", LinearLayout.class);
    selectAllView = view;
    // DebouncingClickListener ignores a second click that comes before its reset runs, so a quick
    // double tap does not select and then deselect everyone.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListAssignToGroupFragment target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_horizontal_assign_list = null;
    target.rv_group_member = null;
    target.ll_select_all = null;
    target.iv_select_all = null;
    target.tv_select_all = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are already
    // null.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
