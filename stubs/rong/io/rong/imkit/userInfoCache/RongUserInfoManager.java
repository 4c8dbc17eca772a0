/* RongCloud IM stand-in (imkit): the names and portraits of users and groups the app has told the kit. */
package io.rong.imkit.userInfoCache;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        return users.get(userId);
    }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null) {
            users.put(info.getUserId(), info);
        }
    }

    public synchronized Group getGroupInfo(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null) {
            groups.put(group.getId(), group);
        }
    }
}
