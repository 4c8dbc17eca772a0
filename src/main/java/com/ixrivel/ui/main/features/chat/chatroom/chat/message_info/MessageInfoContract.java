package com.ixrivel.ui.main.features.chat.chatroom.chat.message_info;

import com.ixrivel.model.MessageInfoUser;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/** Who has read a message the user sent, and to whom it was only delivered. */
public interface MessageInfoContract {

    interface View {
        void showUsers(ArrayList<MessageInfoUser> users);
    }

    interface Presenter {
        void loadPrivateReadStatus(Message message, String targetId);

        void loadGroupReadStatus(Message message, String groupId);
    }
}
