/*
 * Binds the extra views of an add-participants row on top of the base user row binding. The
 * superclass constructor binds the inherited fields first. This class then finds the user info
 * block, check icon, admin container and the two admin labels. The user info block and both labels
 * send clicks to the holder's onViewClicked, which uses the view id to tell them apart. unbind
 * clears this class's fields and listeners, then calls super.unbind so the base binding clears its
 * own.
 */
package com.evrarix.ui.main.features.chat.create_new.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.user_list.UserListRecyclerViewAdapter$UserViewHolder_ViewBinding;

public class AddParticipantsRecyclerViewAdapter$AddParticipantsViewHolder_ViewBinding extends UserListRecyclerViewAdapter$UserViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's target so each level can check and clear its own reference.
   */
  private AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target;

  private View userInfoView;

  private View addAdminView;

  private View adminView;

  @UiThread
  public AddParticipantsRecyclerViewAdapter$AddParticipantsViewHolder_ViewBinding(
      final AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target, View source) {
    // The base row fields must be bound before this subclass's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the row layout; the message names the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    userInfoView = view;
    // The three click listeners use the same method; onViewClicked switches on the clicked view's
    // id to choose toggle, make admin or remove admin.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_check and ll_admin get no listener; the adapter only reads and changes their state.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.ll_admin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_admin, "field 'tv_add_admin' and method 'onViewClicked'");
    target.tv_add_admin = Utils.castView(view, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
    addAdminView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both admin labels are bound even though the adapter shows at most one of them at a time.
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onViewClicked'");
    target.tv_admin = Utils.castView(view, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    adminView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_user_info = null;
    target.iv_check = null;
    target.ll_admin = null;
    target.tv_add_admin = null;
    target.tv_admin = null;

    // Each of the three stored views is unhooked so the listeners stop holding the holder.
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    addAdminView.setOnClickListener(null);
    addAdminView = null;
    adminView.setOnClickListener(null);
    adminView = null;

    // Called last, after this level's fields are cleared, so the base binding then clears the
    // inherited fields.
    super.unbind();
  }
}
