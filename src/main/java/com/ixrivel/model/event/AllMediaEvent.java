/*
 * Event class with no fields, so only its type carries meaning.
 */
package com.ixrivel.model.event;

public class AllMediaEvent {
}
