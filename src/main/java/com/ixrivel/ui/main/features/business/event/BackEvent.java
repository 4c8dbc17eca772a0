package com.ixrivel.ui.main.features.business.event;

/**
 * Posted when a business settings change is saved: the events main screen returns to its first tab.
 */
public class BackEvent {
}
