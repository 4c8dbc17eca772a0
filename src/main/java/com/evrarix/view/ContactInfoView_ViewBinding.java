/*
 * Wires a ContactInfoView to its inflated layout: the constructor looks up each required child by
 * resource id, casts it where needed, and stores it in the target's fields. For each of the six
 * clickable rows it also installs a debouncing click listener that forwards the clicked view to
 * the target's single onViewClicked handler. Those six views are kept in this object's own fields
 * as well, so unbind can detach their listeners after the target's fields are gone. unbind may run
 * once; it nulls the target's fields and the listeners, and a second call throws.
 */
package com.evrarix.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class ContactInfoView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ContactInfoView target;

    /**
     * Held apart from target.view_gallery so unbind can still reach the view to remove its
     * listener after the target field has been nulled; the other view fields below serve the same
     * role for their rows.
     */
    private View viewGallery;

    private View viewNotes;

    private View viewToDoList;

    private View viewMuteSwitch;

    private View viewClearChat;

    private View viewExitGroup;

    @UiThread
    public ContactInfoView_ViewBinding(ContactInfoView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string only
        // names the field in that error message.
        target.view_top_margin = Utils.findRequiredView(source, R.id.view_top_margin, "field 'view_top_margin'");
        view = Utils.findRequiredView(source, R.id.view_gallery, "field 'view_gallery' and method 'onViewClicked'");
        target.view_gallery = Utils.castView(view, R.id.view_gallery, "field 'view_gallery'", KeyValueTextView.class);
        viewGallery = view;
        // The debouncing listener ignores rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six rows share this handler and pass the clicked view, so the target must
                // tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_notes, "field 'view_notes' and method 'onViewClicked'");
        target.view_notes = Utils.castView(view, R.id.view_notes, "field 'view_notes'", KeyValueTextView.class);
        viewNotes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_to_do_list, "field 'view_to_do_list' and method 'onViewClicked'");
        target.view_to_do_list = Utils.castView(view, R.id.view_to_do_list, "field 'view_to_do_list'", KeyValueTextView.class);
        viewToDoList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mute_switch, "field 'iv_mute_switch' and method 'onViewClicked'");
        target.iv_mute_switch = Utils.castView(view, R.id.iv_mute_switch, "field 'iv_mute_switch'", ImageView.class);
        viewMuteSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_clear_chat, "field 'view_clear_chat' and method 'onViewClicked'");
        target.view_clear_chat = Utils.castView(view, R.id.view_clear_chat, "field 'view_clear_chat'", KeyValueTextView.class);
        viewClearChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_exit_group, "field 'view_exit_group' and method 'onViewClicked'");
        target.view_exit_group = Utils.castView(view, R.id.view_exit_group, "field 'view_exit_group'", KeyValueTextView.class);
        viewExitGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The margin views are bound as fields only and get no click listener.
        target.view_bottom_margin = Utils.findRequiredView(source, R.id.view_bottom_margin, "field 'view_bottom_margin'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactInfoView target = this.target;
        // Fails fast on a second unbind instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind hits the guard above.
        this.target = null;

        target.view_top_margin = null;
        target.view_gallery = null;
        target.view_notes = null;
        target.view_to_do_list = null;
        target.iv_mute_switch = null;
        target.view_clear_chat = null;
        target.view_exit_group = null;
        target.view_bottom_margin = null;

        // Listeners are removed through the views stored in this object, because the target's
        // fields were already set to null above.
        viewGallery.setOnClickListener(null);
        viewGallery = null;
        viewNotes.setOnClickListener(null);
        viewNotes = null;
        viewToDoList.setOnClickListener(null);
        viewToDoList = null;
        viewMuteSwitch.setOnClickListener(null);
        viewMuteSwitch = null;
        viewClearChat.setOnClickListener(null);
        viewClearChat = null;
        viewExitGroup.setOnClickListener(null);
        viewExitGroup = null;
    }
}
