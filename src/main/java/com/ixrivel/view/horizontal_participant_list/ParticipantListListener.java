package com.ixrivel.view.horizontal_participant_list;

/**
 * Told how many participants the horizontal list holds after each change.
 */
public interface ParticipantListListener {
    void onItemCountChanged(int count);
}
