/*
 * Copies the top bar, search box, selected-contact strip, full contact view and result list of the
 * invitation layout into BusinessEventInvitationFragment's public fields, then nulls them again.
 * ButterKnife.bind creates it, and the fragment calls unbind from onDestroyView when unbinder is
 * set.
 */
package com.ixrivel.ui.main.features;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessEventInvitationFragment_ViewBinding implements Unbinder {

  private BusinessEventInvitationFragment target;

  @UiThread
  public BusinessEventInvitationFragment_ViewBinding(BusinessEventInvitationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or its view has a different type.
    // All five views are required, so a layout change that drops any one fails at bind time, not
    // later.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_horizontal_chat_contact_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_chat_contact_list, "field 'view_horizontal_chat_contact_list'", HorizontalChatContactList.class);
    target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    BusinessEventInvitationFragment target = this.target;
    // A second unbind throws because target was already cleared. The fragment guards only against
    // unbinder being null, not against a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five bound fields are nulled. Any callback touching them after onDestroyView, such as an
    // EventBus handler, would then find null views.
    target.view_topbar = null;
    target.view_search = null;
    target.view_horizontal_chat_contact_list = null;
    target.view_chat_contact = null;
    target.rv_chat_contact = null;
  }
}
