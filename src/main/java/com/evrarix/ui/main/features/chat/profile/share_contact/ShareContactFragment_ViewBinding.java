/*
 * Binds the share-contact fragment's six view fields from the inflated layout and clears them
 * again when unbound. The constructor looks up each id in the source view and assigns it straight
 * into the fragment's fields. unbind works once only.
 */
package com.evrarix.ui.main.features.chat.profile.share_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.HorizontalChatContactListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class ShareContactFragment_ViewBinding implements Unbinder {
  /**
   * A null value here means the bindings were already cleared; unbind relies on this.
   */
  private ShareContactFragment target;

  @UiThread
  public ShareContactFragment_ViewBinding(ShareContactFragment target, View source) {
    this.target = target;

    // Fails when the id is absent from the layout or holds a view of another type, and puts the
    // quoted field name into the error.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_horizontal_chat_contact_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_chat_contact_list, "field 'view_horizontal_chat_contact_list'", HorizontalChatContactListView.class);
    target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", EmptyRecyclerView.class);
    // empty_view is bound as a plain View, so there is no type check.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareContactFragment target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field goes back to null, so code in the fragment that runs after unbind sees null
    // views.
    target.view_topbar = null;
    target.view_search = null;
    target.view_horizontal_chat_contact_list = null;
    target.view_chat_contact = null;
    target.rv_chat_contact = null;
    target.empty_view = null;
  }
}
