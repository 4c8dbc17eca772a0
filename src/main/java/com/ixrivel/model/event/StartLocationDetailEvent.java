/*
 * Event wrapping one CustomLocationMessage, set in the constructor and replaceable through the
 * setter. The message object itself is stored, not a copy of it.
 */
package com.ixrivel.model.event;

import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;

public class StartLocationDetailEvent {

    private CustomLocationMessage content;

    public StartLocationDetailEvent(CustomLocationMessage content) {
        this.content = content;
    }

    public CustomLocationMessage getContent() {
        return content;
    }

    public void setContent(CustomLocationMessage content) {
        this.content = content;
    }
}
