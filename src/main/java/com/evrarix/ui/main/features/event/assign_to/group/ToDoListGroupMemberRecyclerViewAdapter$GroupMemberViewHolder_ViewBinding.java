/*
 * Connects one member row's views to a GroupMemberViewHolder. Each field is looked up by id in the
 * row view, and clicks on the ll_root layout call the holder's onViewClicked with the clicked
 * view. A lookup throws when an id is missing or has another type, so the row layout must contain
 * all six ids. unbind may run only once; it nulls the fields and removes the click listener.
 */
package com.evrarix.ui.main.features.event.assign_to.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToDoListGroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding implements Unbinder {
  private ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the root layout.
   */
  private View rootLayoutView;

  @UiThread
  public ToDoListGroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding(
      final ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    rootLayoutView = view;
    // Clicks are debounced, so a rapid second tap before the listener resets is ignored and a
    // member is not toggled twice.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, matching the holder's onViewClicked(View) signature.
        target.onViewClicked(clickedView);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_display_name = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tv_display_name'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_check = null;
    target.iv_pic = null;
    target.tv_display_name = null;
    target.tv_user_name = null;
    target.tv_admin = null;

    // Detaching the listener keeps a late click from reaching a holder whose fields are already
    // null.
    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
