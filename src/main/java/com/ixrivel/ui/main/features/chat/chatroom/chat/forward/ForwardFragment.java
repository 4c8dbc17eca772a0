/*
 * Lets the user collect chat contacts as forwarding targets and forwards a list of IM messages to
 * them. The messages travel through the fragment's arguments and are read back when the view is
 * built. The completion callback is kept only in a field that newInstance sets. Bus events for
 * adding and removing a receiver keep the contact view's flags and the horizontal selection list
 * in step, and a top-bar tap forwards to whatever that list holds at that moment.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.forward;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwarding: the user picks chats, and each message's content is sent again into each of them.
 * The callback (may be null) is told when done, then the screen closes.
 */
public class ForwardFragment extends BaseMvpFragment {
    /**
     * Filled from the arguments in onCreateView, and forward reads it, so the view must be created
     * before a top-bar tap can forward.
     */
    private ArrayList<Message> messages;
    private ForwardCallback callback;
    private BusinessTopBarView view_topbar;
    private ChatContactView view_chat_contact;
    private HorizontalChatContactList view_horizontal_chat_contact_list;

    public static Fragment newInstance(ArrayList<Message> messages, ForwardCallback callback) {
        ForwardFragment fragment = new ForwardFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("messages", messages);
        fragment.setArguments(args);
        // Set directly rather than through the Bundle, so it is not part of the saved arguments.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_forward, container, false);
        messages = getArguments().getParcelableArrayList("messages");
        view_topbar = view.findViewById(R.id.view_topbar);
        view_chat_contact = view.findViewById(R.id.view_chat_contact);
        view_horizontal_chat_contact_list = view.findViewById(R.id.view_horizontal_chat_contact_list);
        // Every top-bar item, whatever its index, forwards to the currently selected receivers.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View clicked) {
                forward(view_horizontal_chat_contact_list.getSelectedList());
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactReceiverEvent event) {
        view_chat_contact.updateContactWithFlag(event.getReceiver(), true);
        view_horizontal_chat_contact_list.addContact(event.getReceiver());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveChatContactReceiverEvent(RemoveChatContactReceiverEvent event) {
        view_chat_contact.updateContactWithFlag(event.getReceiver(), false);
        // When the event says it came from the horizontal list, only the contact view's flag is
        // cleared here and that list is not touched again.
        if (!event.isFromHorizontalList()) {
            view_horizontal_chat_contact_list.removeContact(event.getReceiver());
        }
    }

    /**
     * Sends receiver by receiver, with each receiver getting the messages in their list order;
     * nulls and messages without content are skipped. Example: 2 receivers and 3 messages, one of
     * them null, give 4 sends.
     */
    private void forward(ArrayList<ChatContact> receivers) {
        for (ChatContact receiver : receivers) {
            for (Message message : messages) {
                if (message != null && message.getContent() != null) {
                    RongIM.getInstance().sendMessage(Message.obtain(receiver.getTarget_id(), receiver.getConversationType(),
                            message.getContent()), null, null, null);
                }
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
        getActivity().onBackPressed();
    }
}
