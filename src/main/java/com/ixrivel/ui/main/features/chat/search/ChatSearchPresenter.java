/*
 * Builds search results as one flat list in which a header String precedes each non-empty section.
 * start caches the friend list from the server, and search matches friends by display name against
 * that cache. Groups are matched by title and messages by searchable words, both taken from
 * RongIM's local conversations and history. Empty text shows the group chats instead. All matching
 * is a case-insensitive substring search in the default locale.
 */
package com.ixrivel.ui.main.features.chat.search;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.ixrivel.R;
import com.ixrivel.model.ChatSearchMessage;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Finds friends by name, group chats by name and messages by their searchable words. */
public class ChatSearchPresenter implements ChatSearchContract.Presenter {
    private final ChatSearchContract.View view;
    private final Fragment fragment;
    /**
     * Filled by start; until its reply arrives, or if the reply is null, search finds no friends.
     */
    private final ArrayList<User> friends = new ArrayList<>();

    public ChatSearchPresenter(ChatSearchContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void start() {
        APIManager.getInstance().getFriendList(new BaseCallback<ArrayList<User>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<User> data) {
                friends.clear();
                if (data != null) {
                    friends.addAll(data);
                }
            }
        }, false);
    }

    @Override
    public void loadHistory() {
        ArrayList<Object> rows = new ArrayList<>();
        // Only group chats are listed, with a header only when there is at least one.
        List<Conversation> chats = RongIMClient.getInstance().getConversationList(Conversation.ConversationType.GROUP);
        if (!chats.isEmpty()) {
            rows.add(fragment.getString(R.string.chat_search_groups));
            rows.addAll(chats);
        }
        view.showSearchResults(rows);
    }

    @Override
    public void search(String text) {
        if (TextUtils.isEmpty(text)) {
            loadHistory();
            return;
        }
        // Lowercasing both sides in the same locale makes "Ann" match a group titled "Tanning
        // club".
        String q = text.toLowerCase(Locale.getDefault());
        ArrayList<Object> rows = new ArrayList<>();
        ArrayList<Object> found = new ArrayList<>();
        for (User friend : friends) {
            String name = friend.getDisplayNameOrNickName();
            if (name != null && name.toLowerCase(Locale.getDefault()).contains(q)) {
                found.add(friend);
            }
        }
        // Sections are added in a fixed order: friends, then groups, then messages.
        section(rows, R.string.chat_search_friends, found);
        found = new ArrayList<>();
        ArrayList<Object> messages = new ArrayList<>();
        // Private and group chats are both scanned for messages, but only group chats can match by
        // title.
        for (Conversation chat : RongIMClient.getInstance().getConversationList(Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP)) {
            String title = title(chat);
            if (chat.getConversationType() == Conversation.ConversationType.GROUP && title != null
                    && title.toLowerCase(Locale.getDefault()).contains(q)) {
                found.add(chat);
            }
            // Each message yields at most one row.
            for (Message message : RongIMClient.getInstance().getHistoryMessages(chat.getConversationType(), chat.getTargetId())) {
                List<String> words = message.getContent() == null ? null : message.getContent().getSearchableWord();
                String hit = null;
                if (words != null) {
                    // The loop keeps going, so when several words match, the last one is shown.
                    for (String word : words) {
                        if (word != null && word.toLowerCase(Locale.getDefault()).contains(q)) {
                            hit = word;
                        }
                    }
                }
                if (hit != null) {
                    ChatSearchMessage row = new ChatSearchMessage();
                    row.setConversationType(chat.getConversationType());
                    row.setTargetId(chat.getTargetId());
                    // The row's name is the chat's title, not the sender's name.
                    row.setName(title);
                    row.setMessage(hit);
                    row.setSenderUserId(message.getSenderUserId());
                    row.setSentTime(message.getSentTime());
                    messages.add(row);
                }
            }
        }
        section(rows, R.string.chat_search_groups, found);
        section(rows, R.string.chat_search_messages, messages);
        view.showSearchResults(rows);
    }

    /**
     * header is a string resource id; an empty section adds neither a header nor rows.
     */
    private void section(ArrayList<Object> rows, int header, ArrayList<Object> found) {
        if (!found.isEmpty()) {
            rows.add(fragment.getString(header));
            rows.addAll(found);
        }
    }

    /**
     * Group titles come from RongIM's cached group info and private ones from its cached user
     * info. When nothing is cached, the conversation's own title is used, which may be null.
     */
    private static String title(Conversation chat) {
        if (chat.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(chat.getTargetId());
            return group != null ? group.getName() : chat.getConversationTitle();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(chat.getTargetId());
        return user != null ? user.getName() : chat.getConversationTitle();
    }
}
