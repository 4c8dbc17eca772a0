/*
 * Connects the five view fields of EventAddParticipantsFragment to views found by id in its
 * inflated layout and sets them back to null on unbind. The constructor does the lookups and
 * unbind clears them, so the fragment's views are usable only between the two.
 */
package com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.HorizontalChatContactListView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class EventAddParticipantsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already cleared.
   */
  private EventAddParticipantsFragment target;

  @UiThread
  public EventAddParticipantsFragment_ViewBinding(EventAddParticipantsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the field name given here appears in the message.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_horizontal_chat_contact_list = Utils.findRequiredViewAsType(source, R.id.view_horizontal_chat_contact_list, "field 'view_horizontal_chat_contact_list'", HorizontalChatContactListView.class);
    target.view_chat_contact = Utils.findRequiredViewAsType(source, R.id.view_chat_contact, "field 'view_chat_contact'", ChatContactView.class);
    target.rv_chat_contact = Utils.findRequiredViewAsType(source, R.id.rv_chat_contact, "field 'rv_chat_contact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAddParticipantsFragment target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its old views after its view is
    // destroyed.
    target.view_topbar = null;
    target.view_search = null;
    target.view_horizontal_chat_contact_list = null;
    target.view_chat_contact = null;
    target.rv_chat_contact = null;
  }
}
