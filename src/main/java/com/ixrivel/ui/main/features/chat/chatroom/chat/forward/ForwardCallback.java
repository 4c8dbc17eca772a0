package com.ixrivel.ui.main.features.chat.chatroom.chat.forward;

/** Told when the forwarded messages have been sent. */
public interface ForwardCallback {
    void onComplete();
}
