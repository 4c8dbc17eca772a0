/*
 * Narrows the chat list by a typed name, sends a contact-card message to each chosen chat through
 * RongIM, then closes the screen.
 */
package com.ixrivel.ui.main.features.chat.profile.share_contact;

import android.text.TextUtils;

import com.ixrivel.model.ChatContact;
import com.ixrivel.model.rongIM.message.contact.ContactMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

/** Filters the chats by name and sends the contact card to each picked chat. */
public class ShareContactPresenter implements ShareContactContract.Presenter {
    private final ShareContactContract.View view;

    public ShareContactPresenter(ShareContactContract.View view) {
        this.view = view;
    }

    @Override
    public void filterContacts(ArrayList<ChatContact> contacts, String input) {
        // Empty input restores the full chat list instead of filtering.
        if (TextUtils.isEmpty(input)) {
            view.showChatContacts();
            return;
        }
        ArrayList<ChatContact> shown = new ArrayList<>();
        String q = input.toLowerCase(Locale.getDefault());
        for (ChatContact contact : contacts) {
            // Matching is a case-insensitive substring search in the default locale, e.g. "ann"
            // matches "Joanna"; chats with no title never match.
            if (contact.getTitle() != null && contact.getTitle().toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(contact);
            }
        }
        view.showFilteredContacts(shown);
    }

    @Override
    public void shareContacts(ArrayList<ChatContact> receivers, String userId, String nickname) {
        for (ChatContact receiver : receivers) {
            Message message = Message.obtain(receiver.getTarget_id(), receiver.getConversationType(),
                    ContactMessage.obtain(userId, nickname));
            // Sends are fire-and-forget with no callbacks, and goBack runs without waiting for any
            // of them.
            RongIM.getInstance().sendMessage(message, null, null, null);
        }
        view.goBack();
    }
}
