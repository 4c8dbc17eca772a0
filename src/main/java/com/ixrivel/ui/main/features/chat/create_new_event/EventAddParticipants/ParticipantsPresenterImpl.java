package com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants;

/** The add-participants screen's presenter (the same work as the event form's). */
public class ParticipantsPresenterImpl extends EventAddParticipantsPresenterImpl {
    public ParticipantsPresenterImpl(EventAddParticipantsContract.ParticipantsView view) {
        super(view);
    }
}
