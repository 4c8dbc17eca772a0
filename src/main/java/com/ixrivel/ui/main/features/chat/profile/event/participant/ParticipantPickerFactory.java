/*
 * Builds the add-participants screen for an event chat by packing the given event strings into an
 * EventInfo and handing it to EventAddParticipantsFragment.
 */
package com.ixrivel.ui.main.features.chat.profile.event.participant;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.User;
import com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsFragment;

import java.util.ArrayList;

/** The screen that invites more people to an event chat: the event's add-participants screen. */
public final class ParticipantPickerFactory {
    private ParticipantPickerFactory() {
    }

    public static Fragment newInstance(String groupId, ArrayList<User> participants, String eventType, String eventId,
                                       String eventName, boolean isHost) {
        EventInfo info = new EventInfo();
        // eventType and eventId must be decimal numbers in text, e.g. "3" becomes 3; parseInt and
        // parseLong throw NumberFormatException otherwise.
        info.setEvent_type(Integer.parseInt(eventType));
        info.setEvent_id(Long.parseLong(eventId));
        info.setName(eventName);
        // The host gets role 1 and everyone else gets role 0.
        info.setRole(isHost ? 1 : 0);
        return EventAddParticipantsFragment.newInstance(info, false, participants);
    }
}
