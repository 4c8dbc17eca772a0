/*
 * Serializable pair in which getReaction_name returns content and getReaction_id returns
 * contentType.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class DetailsContent implements Serializable {
    int contentType;
    String content;

    public String getReaction_name() {
        return content;
    }

    public int getReaction_id() {
        return contentType;
    }

}
