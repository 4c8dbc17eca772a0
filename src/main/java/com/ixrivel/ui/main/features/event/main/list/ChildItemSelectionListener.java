package com.ixrivel.ui.main.features.event.main.list;

/**
 * Told which child row of which date row the agenda should scroll to.
 */
public interface ChildItemSelectionListener {
    void onChildItemSelected(int position, int childPosition);
}
