/*
 * Binds a reaction-list user row. The picture, nickname, username and admin-label views are looked
 * up by id into the holder's fields, and the whole row root becomes clickable through the holder's
 * onViewClicked. unbind clears those fields and removes the listener, and it throws if called a
 * second time.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventReactionDetailsIconRecyclerViewAdapter$EventReactionViewHolder_ViewBinding implements Unbinder {
  private EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target;

  private View rootView;

  @UiThread
  public EventReactionDetailsIconRecyclerViewAdapter$EventReactionViewHolder_ViewBinding(final EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is not of the stated type, so a
    // mismatch with the layout fails as soon as the holder is created.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvNicknameUl = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tvNicknameUl'", SourceSansTextView.class);
    target.tvUserNameUl = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tvUserNameUl'", SourceSansTextView.class);
    target.tvAdminUl = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tvAdminUl'", SourceSansTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The root view is kept separately so unbind can detach its listener after the holder's llRoot
    // field is nulled.
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so a repeat call fails the check above.
    this.target = null;

    target.ivPic = null;
    target.tvNicknameUl = null;
    target.tvUserNameUl = null;
    target.tvAdminUl = null;
    target.llRoot = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
