package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.page;

import android.support.v4.app.Fragment;

import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.dialog.PlugInDialogFragment;

import io.rong.imlib.model.Conversation;

/** The "more" plug-in page: the plug-in panel shown as a page instead of a dialog. */
public final class PlugInFragmentFactory {
    private PlugInFragmentFactory() {
    }

    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        return PlugInDialogFragment.newInstance(targetId, conversationType);
    }
}
