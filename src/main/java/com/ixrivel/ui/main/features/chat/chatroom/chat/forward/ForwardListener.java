package com.ixrivel.ui.main.features.chat.chatroom.chat.forward;

/** The album screens' name for a ForwardCallback. */
public interface ForwardListener extends ForwardCallback {
    void onForwardFinished();

    @Override
    default void onComplete() {
        onForwardFinished();
    }
}
