package com.ixrivel.model.event;

/**
 * A row of a user list was acted on; subscribers read its position.
 */
public class ListItemEvent extends BaseAdapterEvent {
}
