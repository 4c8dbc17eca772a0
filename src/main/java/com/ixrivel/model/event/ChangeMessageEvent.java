/*
 * Pairs an int type with a content string, both public and mutable.
 */
package com.ixrivel.model.event;

public class ChangeMessageEvent {
    public int type;
    public String content;

    public ChangeMessageEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
