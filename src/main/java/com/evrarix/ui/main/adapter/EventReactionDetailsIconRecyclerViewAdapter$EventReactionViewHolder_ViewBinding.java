/*
 * Binds a user row of the reaction list to an EventReactionViewHolder and sends clicks on the
 * row's root layout to its onViewClicked. Each view is found by id and checked against its class
 * at construction, failing with the quoted description if the layout lacks it. The root view is
 * also kept here so unbind can remove its listener after nulling every holder field; a second
 * unbind throws.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventReactionDetailsIconRecyclerViewAdapter$EventReactionViewHolder_ViewBinding implements Unbinder {
  private EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target;

  /**
   * Same view as the holder's llRoot, kept so its listener can still be removed after that field
   * is nulled.
   */
  private View rootView;

  @UiThread
  public EventReactionDetailsIconRecyclerViewAdapter$EventReactionViewHolder_ViewBinding(
      final EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvNicknameUl = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tvNicknameUl'", CustomTextView.class);
    target.tvUserNameUl = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tvUserNameUl'", CustomTextView.class);
    target.tvAdminUl = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tvAdminUl'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    rootView = view;
    // Debounced, so rapid repeated taps on the row reach onViewClicked once.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReactionDetailsIconRecyclerViewAdapter.EventReactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
