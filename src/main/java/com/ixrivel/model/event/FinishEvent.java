/*
 * An empty class with no members, so only its type carries meaning.
 */
package com.ixrivel.model.event;

public class FinishEvent {
}
