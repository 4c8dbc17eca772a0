/*
 * Connects a ChatContactView to its tab bar, three tab labels and the ViewPager of contact lists,
 * storing each found view on the view's fields. All three tabs get debounced listeners that call
 * the same onViewClicked(View), passing the tapped view so one handler can tell the tabs apart.
 * unbind may be called once: it clears the fields and detaches the three listeners.
 */
package com.ixrivel.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class ChatContactView_ViewBinding implements Unbinder {
  private ChatContactView target;

  /**
   * The three tab views are kept so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View generalChatTabView;
  private View eventChatTabView;
  private View contactTabView;

  @UiThread
  public ChatContactView_ViewBinding(ChatContactView target, View source) {
    this.target = target;

    View view;
    target.ll_chat_contact_tab = Utils.findRequiredViewAsType(source, R.id.ll_chat_contact_tab, "field 'll_chat_contact_tab'", LinearLayout.class);
    // A missing id fails the lookup, and the message names both the field and its click method.
    view = Utils.findRequiredView(source, R.id.tv_general_chat_tab, "field 'tv_general_chat_tab' and method 'onViewClicked'");
    target.tv_general_chat_tab = Utils.castView(view, R.id.tv_general_chat_tab, "field 'tv_general_chat_tab'", SourceSansTextView.class);
    generalChatTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the handler can compare it with the three tab
        // fields.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_event_chat_tab, "field 'tv_event_chat_tab' and method 'onViewClicked'");
    target.tv_event_chat_tab = Utils.castView(view, R.id.tv_event_chat_tab, "field 'tv_event_chat_tab'", SourceSansTextView.class);
    eventChatTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_tab, "field 'tv_contact_tab' and method 'onViewClicked'");
    target.tv_contact_tab = Utils.castView(view, R.id.tv_contact_tab, "field 'tv_contact_tab'", SourceSansTextView.class);
    contactTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp_contact_list = Utils.findRequiredViewAsType(source, R.id.vp_contact_list, "field 'vp_contact_list'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatContactView target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_chat_contact_tab = null;
    target.tv_general_chat_tab = null;
    target.tv_event_chat_tab = null;
    target.tv_contact_tab = null;
    target.vp_contact_list = null;

    // Detaching the listeners removes each listener's reference to the ChatContactView.
    generalChatTabView.setOnClickListener(null);
    generalChatTabView = null;
    eventChatTabView.setOnClickListener(null);
    eventChatTabView = null;
    contactTabView.setOnClickListener(null);
    contactTabView = null;
  }
}
