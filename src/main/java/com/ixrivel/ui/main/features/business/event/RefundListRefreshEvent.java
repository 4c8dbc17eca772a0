package com.ixrivel.ui.main.features.business.event;

/**
 * Posted when a refund request is decided: the refund lists reload.
 */
public class RefundListRefreshEvent {
}
