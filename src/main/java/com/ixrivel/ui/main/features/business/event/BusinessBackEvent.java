package com.ixrivel.ui.main.features.business.event;

/**
 * Posted to send the event creation form back to its first page with the name and people count
 * cleared.
 */
public class BusinessBackEvent {
}
