/*
 * Backs a chat room with server data and message actions. Loading a user or a group first
 * refreshes the Rong kit's caches so names and avatars show, then hands the result to the view.
 * loadGroupAdmins fills adminIds, which buildAdminMap later reads to flag admins in member lists.
 * handleOption turns long-press options into copy, reply, forward, delete, multi-select or info.
 * Replies and uploaded files go through one send helper, which reports only failures. The Rong
 * callbacks check isAdded() before touching the fragment.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.text.TextUtils;

import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.GroupMember;
import com.ixrivel.model.api.UploadFileResponse;
import com.ixrivel.model.api.User;
import com.ixrivel.model.rongIM.message.document.DocumentMessage;
import com.ixrivel.model.rongIM.message.reply.ReplyMessage;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The chat room's work: the other user's or the group's details (which decide the input bar), the
 * group's members and admins for mentions, the long-press options, deleting, replying and files.
 */
public class ChatRoomPresenterImpl implements ChatRoomContract.Presenter {
    private final ChatRoomContract.View view;
    private final Fragment fragment;
    /**
     * User ids of members whose role is 1, which the code treats as admins. The list is cleared
     * and refilled on each response, so it stays empty before the first one.
     */
    private final ArrayList<String> adminIds = new ArrayList<>();

    public ChatRoomPresenterImpl(ChatRoomContract.View view) {
        this.view = view;
        // The view must also be a Fragment. Deletion and send errors cast it further to
        // BaseFragment to call showError.
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadUserInfo(final String userId) {
        APIManager.getInstance().getProfile(new BaseCallback<User>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(User user) {
                if (user == null) {
                    return;
                }
                // The cache entry is keyed by the requested userId, not by the id in the returned
                // user.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, user.getDisplayNameOrNickName(),
                        TextUtils.isEmpty(user.getProfile_pic_url()) ? null : Uri.parse(user.getProfile_pic_url())));
                view.onUserLoaded(user);
            }
        }, userId, false);
    }

    @Override
    public void loadGroupMembers(String groupId) {
        // Two independent requests follow. The member list only feeds the kit's user cache, while
        // the group detail goes to the view. Either may finish first.
        APIManager.getInstance().getGroupMemberList(new BaseCallback<ArrayList<GroupMember>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupMember> members) {
                for (GroupMember member : members) {
                    User user = member.getUser_info();
                    if (user != null) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUser_id(), user.getDisplayNameOrNickName(),
                                TextUtils.isEmpty(user.getProfile_pic_url()) ? null : Uri.parse(user.getProfile_pic_url())));
                    }
                }
            }
        }, groupId);
        APIManager.getInstance().getGroupDetail(new BaseCallback<GroupDetail>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(GroupDetail group) {
                if (group != null) {
                    view.onGroupLoaded(group);
                }
            }
        }, groupId, false);
    }

    @Override
    public void loadGroupAdmins(String groupId) {
        APIManager.getInstance().getGroupMemberList(new BaseCallback<ArrayList<GroupMember>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<GroupMember> members) {
                // Cleared when the response arrives, not when the request is made. Until then,
                // buildAdminMap keeps using the previous ids.
                adminIds.clear();
                for (GroupMember member : members) {
                    if (member.getRole() == 1 && member.getUser_info() != null) {
                        adminIds.add(member.getUser_info().getUser_id());
                    }
                }
            }
        }, groupId);
    }

    @Override
    public HashMap<UserInfo, Boolean> buildAdminMap(ArrayList<UserInfo> members) {
        // A linked map keeps the members in their input order for the caller's list.
        LinkedHashMap<UserInfo, Boolean> map = new LinkedHashMap<>();
        for (UserInfo member : members) {
            map.put(member, adminIds.contains(member.getUserId()));
        }
        return map;
    }

    @Override
    public HashMap<UserInfo, Boolean> filterAdmins(HashMap<UserInfo, Boolean> members, String keyword) {
        LinkedHashMap<UserInfo, Boolean> map = new LinkedHashMap<>();
        // Both sides are lowercased with the default locale, so the keyword "an" matches "Anna". A
        // member with a null name is dropped unless the keyword is empty.
        String q = keyword == null ? "" : keyword.toLowerCase(Locale.getDefault());
        for (Map.Entry<UserInfo, Boolean> member : members.entrySet()) {
            String name = member.getKey().getName();
            if (q.isEmpty() || name != null && name.toLowerCase(Locale.getDefault()).contains(q)) {
                map.put(member.getKey(), member.getValue());
            }
        }
        return map;
    }

    @Override
    public void handleOption(ConversationFragment conversationFragment, Message message, Pair<Integer, String> option) {
        if (message == null || option == null) {
            return;
        }
        // option.first is the id set by ConversationBehaviorListener. option.second is passed on
        // only to showReplyBar.
        switch (option.first) {
            case ConversationBehaviorListener.OPTION_COPY:
                // Copy acts only on text messages, which are also the only ones offered the copy
                // row.
                if (message.getContent() instanceof TextMessage) {
                    view.copyToClipboard(((TextMessage) message.getContent()).getContent());
                }
                break;
            case ConversationBehaviorListener.OPTION_REPLY:
                conversationFragment.showReplyBar(message, option.second);
                break;
            case ConversationBehaviorListener.OPTION_FORWARD:
                view.forwardMessage(message);
                break;
            case ConversationBehaviorListener.OPTION_DELETE:
                // A single delete reuses the batch path with a one-element list.
                ArrayList<Message> one = new ArrayList<>();
                one.add(message);
                deleteMessages(one);
                break;
            case ConversationBehaviorListener.OPTION_SELECT:
                // The kit fragment marks this message as selected before the view enters selection
                // mode.
                conversationFragment.updateMultiSelect(true, message);
                view.enterMultiSelectMode();
                break;
            case ConversationBehaviorListener.OPTION_INFO:
                view.showMessageInfo(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteMessages(List<Message> messages) {
        // Local message ids are collected in list order. An empty list sends an empty array to the
        // kit.
        int[] ids = new int[messages.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = messages.get(i).getMessageId();
        }
        RongIM.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean done) {
                // Selection mode is left and the list redrawn only on success. On error the room
                // stays as it was and shows the message.
                if (fragment.isAdded()) {
                    view.exitMultiSelectMode();
                    view.refreshMessageAdapter();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (fragment.isAdded()) {
                    ((com.ixrivel.base.BaseFragment) fragment).showError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void sendFile(final String targetId, final Conversation.ConversationType type, String path, final String fileName) {
        APIManager.getInstance().uploadFile(new BaseCallback<UploadFileResponse>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(UploadFileResponse data) {
                if (data != null) {
                    // The file is uploaded first. Only a non-null response sends a document
                    // message, carrying the returned url and the given file name. A failed upload
                    // sends nothing from here.
                    send(Message.obtain(targetId, type, DocumentMessage.obtain(data.getUrl(), fileName)));
                }
            }
        }, path);
    }

    @Override
    public void sendReply(String targetId, Conversation.ConversationType type, Message replyMessage, String content) {
        // The quoted message's content is serialised to JSON with the app's Gson. It travels
        // inside the reply together with the original's uid, sender id and object name.
        String quoted = BaseApplication.getInstance().getGson().toJson(replyMessage.getContent());
        send(Message.obtain(targetId, type, ReplyMessage.obtain(replyMessage.getUId(), replyMessage.getSenderUserId(),
                quoted, replyMessage.getObjectName(), content)));
        // The reply bar is hidden right after the send is queued, without waiting for the result.
        view.hideReplyBar();
    }

    private void send(Message message) {
        // Success needs no handling here. Errors are shown only while the fragment is attached.
        RongIM.getInstance().sendMessage(message, null, null, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (fragment.isAdded()) {
                    ((com.ixrivel.base.BaseFragment) fragment).showError(e.getMessage());
                }
            }
        });
    }
}
