/*
 * Looks up the group fragment's seven views by id and assigns them to its fields. The select-all
 * row also gets a debounced click listener that forwards to onViewClicked. That row is kept in
 * viewSelectAll so unbind() can detach the listener, which would otherwise keep a reference to the
 * fragment after its fields are cleared.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class ToDoListAssignToGroupFragment_ViewBinding implements Unbinder {
  private ToDoListAssignToGroupFragment target;

  private View viewSelectAll;

  @UiThread
  public ToDoListAssignToGroupFragment_ViewBinding(final ToDoListAssignToGroupFragment target,
      View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_horizontal_assign_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_assign_list, "field 'view_horizontal_assign_list'", HorizontalParticipantList.class);
    target.rv_group_member = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rv_group_member'", RecyclerView.class);
    // The row is first fetched as a plain View, which receives the click listener below, and then
    // cast separately for the typed field.
    View view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onViewClicked'");
    target.ll_select_all = Utils.castView(view, R.id.ll_select_all, "field 'll_select_all'", LinearLayout.class);
    viewSelectAll = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // cannot select all and then deselect all straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is declared final in the constructor so that this anonymous listener can capture
        // it.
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
    // Clearing this.target first makes a second unbind() throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_horizontal_assign_list = null;
    target.rv_group_member = null;
    target.ll_select_all = null;
    target.iv_select_all = null;
    target.tv_select_all = null;

    // Detaching the listener drops the click path back into the fragment once its view fields are
    // null.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
  }
}
