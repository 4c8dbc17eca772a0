package com.ixrivel.ui.main.features.more.polling.create.available_date;

/**
 * Taps and selection changes in the poll date lists. The adapters and their screens name the same
 * two events differently, so each name hands on to the next until a screen's own override takes it.
 */
public interface AvailableDateListener {

    /** A date row at the position was tapped (the detail list). */
    default void onItemClicked(int position) {
        onDateClicked(position);
    }

    default void onDateClicked(int position) {
        onDateClick(position);
    }

    default void onDateClick(int position) {
        onVotedListClick(position);
    }

    default void onVotedListClick(int position) {
        onAvailableDateSelected(position);
    }

    default void onAvailableDateSelected(int position) {
    }

    /** The set of chosen dates changed. */
    default void onSelectionChanged() {
        onDateListChanged();
    }

    default void onDateListChanged() {
        onAvailableDateChanged();
    }

    default void onAvailableDateChanged() {
        onSelectionCleared();
    }

    default void onSelectionCleared() {
    }
}
