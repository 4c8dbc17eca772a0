/*
 * Wires a ChatContactView to its layout for ButterKnife: the tab bar container, the view pager and
 * three tab labels. Clicks on all three labels reach the same onViewClicked method with the
 * clicked view, so the target tells the tabs apart by that argument. unbind releases the fields
 * and listeners and can run only once.
 */
package com.evrarix.view.chat_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ChatContactView_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null here makes a second unbind throw.
     */
    private ChatContactView target;

    /**
     * Each tab view is kept so unbind can detach its listener after the target's fields are
     * cleared.
     */
    private View viewGeneralChatTab;

    private View viewEventChatTab;

    private View viewContactTab;

    @UiThread
    public ChatContactView_ViewBinding(final ChatContactView target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing from the layout, and the quoted text names
        // the field in the message.
        target.ll_chat_contact_tab = Utils.findRequiredViewAsType(source, R.id.ll_chat_contact_tab, "field 'll_chat_contact_tab'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_general_chat_tab, "field 'tv_general_chat_tab' and method 'onViewClicked'");
        target.tv_general_chat_tab = Utils.castView(view, R.id.tv_general_chat_tab, "field 'tv_general_chat_tab'", CustomTextView.class);
        viewGeneralChatTab = view;
        // The clicked view is passed on because the three tabs share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_event_chat_tab, "field 'tv_event_chat_tab' and method 'onViewClicked'");
        target.tv_event_chat_tab = Utils.castView(view, R.id.tv_event_chat_tab, "field 'tv_event_chat_tab'", CustomTextView.class);
        viewEventChatTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_tab, "field 'tv_contact_tab' and method 'onViewClicked'");
        target.tv_contact_tab = Utils.castView(view, R.id.tv_contact_tab, "field 'tv_contact_tab'", CustomTextView.class);
        viewContactTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is bound without a click handler, so unbind has no listener to clear for it.
        target.vp_contact_list = Utils.findRequiredViewAsType(source, R.id.vp_contact_list, "field 'vp_contact_list'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatContactView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_chat_contact_tab = null;
        target.tv_general_chat_tab = null;
        target.tv_event_chat_tab = null;
        target.tv_contact_tab = null;
        target.vp_contact_list = null;

        // Detaching the listeners drops their reference to the target, so the views no longer keep
        // it reachable.
        viewGeneralChatTab.setOnClickListener(null);
        viewGeneralChatTab = null;
        viewEventChatTab.setOnClickListener(null);
        viewEventChatTab = null;
        viewContactTab.setOnClickListener(null);
        viewContactTab = null;
    }
}
