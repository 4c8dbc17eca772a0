/*
 * Binds the participant row holder's views and click handlers on top of the base user row binding.
 * The row area, the add-admin text and the admin text all go to the holder's single onViewClicked,
 * which tells them apart by view id. unbind clears this level's fields and listeners and then
 * hands over to the base unbind.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.user_list.UserListRecyclerViewAdapter$UserViewHolder_ViewBinding;

public class AddParticipantsRecyclerViewAdapter$AddParticipantsViewHolder_ViewBinding extends UserListRecyclerViewAdapter$UserViewHolder_ViewBinding {
  private AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target;

  private View llUserInfoView;

  private View tvAddAdminView;

  private View tvAdminView;

  @UiThread
  public AddParticipantsRecyclerViewAdapter$AddParticipantsViewHolder_ViewBinding(final AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target,
      View source) {
    // The base binding is built first, so the shared user row fields are set before the
    // participant-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if ll_user_info is absent from the row layout; the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    llUserInfoView = view;
    // Debounced so a quick double tap does not toggle the selection on and straight back off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // iv_check and ll_admin get no listener. iv_check's selected state is what onViewClicked reads
    // to choose between adding and removing.
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.ll_admin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_admin, "field 'tv_add_admin' and method 'onViewClicked'");
    target.tv_add_admin = Utils.castView(view, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
    tvAddAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onViewClicked'");
    target.tv_admin = Utils.castView(view, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    tvAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddParticipantsRecyclerViewAdapter.AddParticipantsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call throw before anything else is released.
    this.target = null;

    target.ll_user_info = null;
    target.iv_check = null;
    target.ll_admin = null;
    target.tv_add_admin = null;
    target.tv_admin = null;

    // Listeners are removed through the kept View references because the holder's fields were
    // nulled just above.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvAddAdminView.setOnClickListener(null);
    tvAddAdminView = null;
    tvAdminView.setOnClickListener(null);
    tvAdminView = null;

    // The base fields are released last, after this level is fully cleared.
    super.unbind();
  }
}
