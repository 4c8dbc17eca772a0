package com.ixrivel.ui.main.features.event.assign_to.group;

import com.ixrivel.model.api.User;

/**
 * Told when a group member is ticked or unticked in the assign-to-group list.
 */
public interface MemberSelectionListener {
    void onSelected(User user);

    void onDeselected(User user);
}
