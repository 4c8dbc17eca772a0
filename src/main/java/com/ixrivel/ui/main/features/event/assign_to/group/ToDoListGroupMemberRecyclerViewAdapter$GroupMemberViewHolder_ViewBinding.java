/*
 * Looks up the views of one group-member row and assigns them to the view holder's fields. The
 * root layout's debounced click listener passes the clicked view to the holder's onViewClicked,
 * which toggles selection for that row. The root is kept in viewRoot so unbind() can remove the
 * listener. unbind() nulls every field and throws IllegalStateException if it is called again.
 */
package com.ixrivel.ui.main.features.event.assign_to.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ToDoListGroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding implements Unbinder {
  private ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target;

  private View viewRoot;

  @UiThread
  public ToDoListGroupMemberRecyclerViewAdapter$GroupMemberViewHolder_ViewBinding(final ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target,
      View source) {
    this.target = target;

    // The root is fetched as a plain View so the listener can be attached before it is cast for
    // the typed ll_root field.
    View view = Utils.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onViewClicked'");
    target.ll_root = Utils.castView(view, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    viewRoot = view;
    // Debouncing drops a rapid second tap, which would otherwise select and then deselect the same
    // member.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_display_name = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tv_display_name'", SourceSansTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", SourceSansTextView.class);
    target.tv_admin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tv_admin'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToDoListGroupMemberRecyclerViewAdapter.GroupMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_check = null;
    target.iv_pic = null;
    target.tv_display_name = null;
    target.tv_user_name = null;
    target.tv_admin = null;

    // Removing the listener stops clicks from reaching a holder whose fields have already been
    // nulled.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
