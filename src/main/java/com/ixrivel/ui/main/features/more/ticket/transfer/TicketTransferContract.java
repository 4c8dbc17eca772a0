package com.ixrivel.ui.main.features.more.ticket.transfer;

import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.User;

import java.util.ArrayList;

/** Picking the friend a ticket goes to (the screen names the contract so). */
public interface TicketTransferContract {

    interface View {
        BaseActivity getBaseActivity();

        void updateFriendList(ArrayList<User> userArrayList);
    }

    interface Presenter {
        void loadFriendList();

        void searchFriends(String text);
    }
}
