package com.ixrivel.ui.main.features.business.event;

/**
 * Picks which tickets an order list shows (its status filter).
 */
public class TicketEvent {
    public String status;
}
