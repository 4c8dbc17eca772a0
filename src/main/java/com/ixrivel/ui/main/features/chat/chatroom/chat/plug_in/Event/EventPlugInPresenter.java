/*
 * Keeps the last loaded list of shareable events in a field. loadEvents refills it and
 * searchEvents builds the view's rows from it, so a search before the first response shows only
 * the header. Sending wraps the chosen event in an invitation message and leaves the screen.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event;

import android.support.v4.app.Fragment;

import com.ixrivel.R;
import com.ixrivel.model.EventPlugInItem;
import com.ixrivel.model.api.response.ShareableEvent;
import com.ixrivel.model.rongIM.message.invitation.InvitationMessage;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

/** Loads the events the user can share, filters them by name, and sends the picked one's invitation. */
public class EventPlugInPresenter implements EventPlugInContract.Presenter {
    private final EventPlugInContract.View view;
    private final Fragment fragment;
    private final ArrayList<ShareableEvent> events = new ArrayList<>();

    public EventPlugInPresenter(EventPlugInContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadEvents(String friendId) {
        APIManager.getInstance().getShareableEvents(new BaseCallback<ArrayList<ShareableEvent>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<ShareableEvent> data) {
                // The cache is replaced even when the fragment is gone; a null response empties
                // it.
                events.clear();
                if (data != null) {
                    events.addAll(data);
                }
                if (fragment.isAdded()) {
                    // An empty query lists every cached event.
                    searchEvents("");
                }
            }
        }, friendId);
    }

    @Override
    public void searchEvents(String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.getDefault());
        ArrayList<EventPlugInItem> items = new ArrayList<>();
        // The header row comes first every time, even when nothing matches; getString needs the
        // fragment attached.
        items.add(new EventPlugInItem(EventPlugInItem.EVENT_PLUGIN_VIEW_TYPE_HEADER, fragment.getString(R.string.event_plugin_my_events), null));
        for (ShareableEvent event : events) {
            // Case-insensitive substring match in the default locale; for example, query "Run"
            // matches "Morning run". Events without a name show only for an empty query.
            if (q.isEmpty() || event.getName() != null && event.getName().toLowerCase(Locale.getDefault()).contains(q)) {
                items.add(new EventPlugInItem(EventPlugInItem.EVENT_PLUGIN_VIEW_TYPE_ITEM, null, event));
            }
        }
        view.showEvents(items);
    }

    @Override
    public void sendEvent(String targetId, Conversation.ConversationType type, ShareableEvent event) {
        // A null event sends nothing and stays on the screen.
        if (event == null) {
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type,
                InvitationMessage.obtain(event.getItem_type(), event.getEvent_id(), event.getName())), null, null, null);
        view.goBack();
    }
}
