/*
 * Event tag listener that only holds its CreateEventOrderActivity and declares no methods of its
 * own.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.ui.adapter.EventJoinAdapter;

class OrderEventListener implements EventJoinAdapter.OnEventTagListener {
    final CreateEventOrderActivity activity;

    OrderEventListener(CreateEventOrderActivity createeventorderactivity) {
        activity = createeventorderactivity;
    }
}
