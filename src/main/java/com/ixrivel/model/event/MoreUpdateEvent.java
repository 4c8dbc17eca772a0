package com.ixrivel.model.event;

/**
 * Asks the More tab to reload the user and the counts. UpdateMoreMainFragmentEvent is one, so a
 * post of either reaches the subscriber.
 */
public class MoreUpdateEvent {
}
