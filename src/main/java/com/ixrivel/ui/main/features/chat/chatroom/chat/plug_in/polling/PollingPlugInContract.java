package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import com.ixrivel.model.api.response.PollingInfo;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

/** The poll plug-in: pick one of the user's polls and send it into the chat. */
public interface PollingPlugInContract {

    interface PollingView {
        void showPollings(ArrayList<PollingInfo> pollingList);

        void updatePollings(ArrayList<PollingInfo> pollingList);

        void navigateBack();
    }

    interface PollingPresenter {
        void loadPollings();

        void filterPollings(ArrayList<PollingInfo> pollings, String searchText);

        void selectPolling(String pollingId, String name, String targetId, Conversation.ConversationType type);
    }
}
