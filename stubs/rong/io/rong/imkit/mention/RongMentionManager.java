/*
 * RongCloud IM stand-in (imkit): the "@" mentions of a conversation input. The group members come
 * from the IM server's group; names from RongUserInfoManager. A mentioned member is appended to the
 * open conversation's input.
 */
package io.rong.imkit.mention;

import android.widget.EditText;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IMServer;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, RongIM.IGroupMemberCallback callback);
    }

    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IMentionedInputListener mentionedInputListener;
    private EditText input;
    private final List<UserInfo> mentioned = new ArrayList<>();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setMentionedInputListener(IMentionedInputListener listener) {
        mentionedInputListener = listener;
    }

    public IMentionedInputListener getMentionedInputListener() {
        return mentionedInputListener;
    }

    /** The kit's conversation input that mentions go into. */
    public void setInput(EditText input) {
        this.input = input;
        mentioned.clear();
    }

    public IGroupMembersProvider getGroupMembersProvider() {
        return new IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback callback) {
                List<UserInfo> members = new ArrayList<>();
                for (String id : IMServer.get().getGroupMembers(groupId)) {
                    UserInfo info = RongUserInfoManager.getInstance().getUserInfo(id);
                    members.add(info != null ? info : new UserInfo(id, id, null));
                }
                callback.onGetGroupMembersResult(members);
            }
        };
    }

    public void mentionMember(UserInfo userInfo) {
        mentioned.add(userInfo);
        if (input != null) {
            // The mention takes the place of an "@" typed just before it.
            if (input.getText().toString().endsWith("@")) {
                input.getText().delete(input.length() - 1, input.length());
            }
            input.append("@" + userInfo.getName() + " ");
        }
    }

    public List<UserInfo> getMentioned() {
        return mentioned;
    }
}
