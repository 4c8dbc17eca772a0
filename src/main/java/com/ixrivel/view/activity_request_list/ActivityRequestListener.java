package com.ixrivel.view.activity_request_list;

/**
 * Told by ActivityRequestListView when its request count or selection changes. Hosts name the
 * count and update callbacks in two ways; each pair meets in one call.
 */
public interface ActivityRequestListener {
    default void onRequestCountChanged(int count) {
        onRequestingCountChanged(count);
    }

    default void onRequestingCountChanged(int count) {
    }

    default void onRequestsUpdated() {
        onRequestHandled();
    }

    default void onRequestHandled() {
    }

    default void onSelectionChanged() {
    }
}
