/*
 * Connects a ChatContactViewHolder to the views of its inflated row. The constructor looks up each
 * required child by id, casts it to the holder field's type and stores it there. It also gives
 * three of those views debounced click listeners that call the holder's onViewClicked,
 * onAddAdminClicked and onAdminClicked. unbind may be called once after construction: it nulls
 * every holder field and detaches the three listeners.
 */
package com.ixrivel.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatContactViewTabListRecyclerViewAdapter$ChatContactViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and the null check at the top of unbind relies on
   * that.
   */
  private ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target;

  /**
   * The three clickable views are kept here so that unbind can still reach them to remove their
   * listeners after the holder's fields have been nulled.
   */
  private View shareContactReceiverInfoView;
  private View addAdminView;
  private View adminView;

  @UiThread
  public ChatContactViewTabListRecyclerViewAdapter$ChatContactViewHolder_ViewBinding(final ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    // This view is looked up once and used both as the field value and as the click source. The
    // description string names both the field and the method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.ll_share_contact_receiver_info, "field 'll_share_contact_receiver_info' and method 'onViewClicked'");
    target.ll_share_contact_receiver_info = Utils.castView(view, R.id.ll_share_contact_receiver_info, "field 'll_share_contact_receiver_info'", LinearLayout.class);
    shareContactReceiverInfoView = view;
    // Clicks go through ButterKnife's debouncing listener, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", SourceSansTextView.class);
    target.ll_admin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'll_admin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_admin, "field 'tv_add_admin' and method 'onAddAdminClicked'");
    target.tv_add_admin = Utils.castView(view, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
    addAdminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAdminClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_admin, "field 'tv_admin' and method 'onAdminClicked'");
    target.tv_admin = Utils.castView(view, R.id.tv_admin, "field 'tv_admin'", TextView.class);
    adminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdminClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactViewTabListRecyclerViewAdapter.ChatContactViewHolder target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_divider = null;
    target.tv_index = null;
    target.ll_share_contact_receiver_info = null;
    target.iv_check = null;
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.ll_admin = null;
    target.tv_add_admin = null;
    target.tv_admin = null;

    // Removing the listeners drops each anonymous listener's reference to the holder, so the views
    // no longer keep the holder reachable.
    shareContactReceiverInfoView.setOnClickListener(null);
    shareContactReceiverInfoView = null;
    addAdminView.setOnClickListener(null);
    addAdminView = null;
    adminView.setOnClickListener(null);
    adminView = null;
  }
}
