/*
 * Connects the profile fragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that in unbind. The constructor looks up each id in the source view and fails
 * with a message naming the field when a view is missing or of the wrong type. Five clickable
 * views get DebouncingOnClickListener instances that forward to onViewClicked. The class keeps its
 * own references to those views so unbind can remove the listeners after the fragment's fields are
 * cleared.
 */
package com.ixrivel.ui.main.features.chat.profile.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.KeyValueTextView;
import com.ixrivel.view.ProfilePicNameView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PersonalProfileFragment_ViewBinding implements Unbinder {
  private PersonalProfileFragment target;

  private View viewIvChat;

  private View viewIvEdit;

  private View viewTvAdd;

  private View viewTvAccept;

  private View viewTvDecline;

  /**
   * Must run on the UI thread with the layout already inflated; ButterKnife.bind in the fragment's
   * onCreateView creates this binding.
   */
  @UiThread
  public PersonalProfileFragment_ViewBinding(final PersonalProfileFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_profile_pic_name = Utils.findRequiredViewAsType(source, R.id.view_profile_pic_name, "field 'view_profile_pic_name'", ProfilePicNameView.class);
    target.ll_chat_edit = Utils.findRequiredViewAsType(source, R.id.ll_chat_edit, "field 'll_chat_edit'", LinearLayout.class);
    // Clickable views are found as plain views first so the listener can be attached, then cast
    // into the typed field.
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'iv_chat' and method 'onViewClicked'");
    target.iv_chat = Utils.castView(view, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    viewIvChat = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'iv_edit' and method 'onViewClicked'");
    target.iv_edit = Utils.castView(view, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", KeyValueTextView.class);
    target.view_contact_info = Utils.findRequiredViewAsType(source, R.id.view_contact_info, "field 'view_contact_info'", ContactInfoView.class);
    target.rl_options = Utils.findRequiredViewAsType(source, R.id.rl_options, "field 'rl_options'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", SourceSansTextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'onViewClicked'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", SourceSansTextView.class);
    viewTvAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decline, "field 'tv_decline' and method 'onViewClicked'");
    target.tv_decline = Utils.castView(view, R.id.tv_decline, "field 'tv_decline'", SourceSansTextView.class);
    viewTvDecline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sent_friend_request = Utils.findRequiredViewAsType(source, R.id.tv_sent_friend_request, "field 'tv_sent_friend_request'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProfileFragment target = this.target;
    // A second unbind throws because target is cleared on the first call; the fragment calls
    // unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment object
    // lives on.
    target.view_topbar = null;
    target.view_profile_pic_name = null;
    target.ll_chat_edit = null;
    target.iv_chat = null;
    target.iv_edit = null;
    target.tv_username = null;
    target.view_contact_info = null;
    target.rl_options = null;
    target.tv_add = null;
    target.tv_accept = null;
    target.tv_decline = null;
    target.tv_sent_friend_request = null;

    // Listeners are removed through the saved views because the fragment's fields were already
    // nulled above.
    viewIvChat.setOnClickListener(null);
    viewIvChat = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvAccept.setOnClickListener(null);
    viewTvAccept = null;
    viewTvDecline.setOnClickListener(null);
    viewTvDecline = null;
  }
}
