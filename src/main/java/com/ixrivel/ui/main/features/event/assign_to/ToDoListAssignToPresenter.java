/*
 * Filters chats by a case-insensitive substring of their title, or asks the view for its empty
 * state when there is nothing to search.
 */
package com.ixrivel.ui.main.features.event.assign_to;

import com.ixrivel.model.ChatContact;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the chats by the search text; an empty text brings back the tabbed chat list.
 */
public class ToDoListAssignToPresenter implements ToDoListAssignToContract.Presenter {

    private final ToDoListAssignToContract.View view;

    public ToDoListAssignToPresenter(ToDoListAssignToContract.View view) {
        this.view = view;
    }

    @Override
    public void filterChatContacts(ArrayList<ChatContact> contacts, String text) {
        // Null or blank text, such as "   ", skips filtering entirely.
        if (text == null || text.trim().isEmpty()) {
            view.showEmptyState();
            return;
        }
        // Both sides are lower-cased with the default locale, and the search text is trimmed
        // first: "  Te " becomes "te" and matches a title "Team".
        String wanted = text.trim().toLowerCase(Locale.getDefault());
        ArrayList<ChatContact> found = new ArrayList<>();
        // A null contact list gives an empty result, shown as a list rather than the empty state;
        // chats without a title never match.
        if (contacts != null) {
            for (ChatContact contact : contacts) {
                if (contact.getTitle() != null && contact.getTitle().toLowerCase(Locale.getDefault()).contains(wanted)) {
                    found.add(contact);
                }
            }
        }
        view.showChatContacts(found);
    }
}
