package com.ixrivel.ui.main.features.business.event;

/**
 * Posted when a refund request has been sent: the ticket and order screens reload.
 */
public class ApplyTicketSuccessEvent {
}
