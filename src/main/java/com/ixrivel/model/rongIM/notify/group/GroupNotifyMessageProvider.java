/*
 * Turns a received GroupNotifyMessage into one line of localized system text. getContent reads the
 * operation code and picks a format string resource for it. It then fills that string with the
 * nicknames or group name the operation needs, using the device's default locale. The ProviderTag
 * annotation binds this provider to GroupNotifyMessage and sets how the notice is shown.
 */
package com.ixrivel.model.rongIM.notify.group;

import android.content.Context;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.model.rongIM.notify.BaseNotifyMessageProvider;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.MessageContent;

import java.util.Locale;

/**
 * Shows the notice centered, with no portrait, no progress indicator and no sender name in the
 * summary.
 */
@ProviderTag(
        messageContent = GroupNotifyMessage.class,
        showSummaryWithName = false,
        showPortrait = false,
        centerInHorizontal = true,
        showProgress = false)

public class GroupNotifyMessageProvider extends BaseNotifyMessageProvider{

    @Override
    public String getContent(MessageContent messageContent) {

        Context context = BaseApplication.getContext();
        // The cast relies on this provider receiving only GroupNotifyMessage content, as the
        // ProviderTag binding declares.
        GroupNotifyMessage message = (GroupNotifyMessage) messageContent;
        String groupName = message.getGroup_name();
        String operatorNickName = message.getOperatorNickname();
        String operation = message.getOperation();
        // Stays empty for an operation code outside the seven constants, since the switch has no
        // default branch.
        String messageContentString = "";
        String targetUserNickname = message.getTarget_user_nickname();
        String targetUserNicknames = message.getTarget_user_nicknames();

        // Each case passes only the fields its format string uses. add_member uses the plural
        // target_user_nicknames, while delete_member, to_admin and to_member use the single
        // target_user_nickname. For example, operation "delete_member" with operator "Ann" and
        // target "Bo" formats system_msg_group_delete_member with ("Ann", "Bo").
        switch (operation) {
            case GroupNotifyMessage.GROUP_CREATE:
                // Only the create case includes the group name, passed as the second argument
                // after the operator's nickname.
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_create), operatorNickName, groupName);
                break;
            case GroupNotifyMessage.GROUP_EDIT:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_edit), operatorNickName);
                break;
            case GroupNotifyMessage.GROUP_QUIT:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_quit), operatorNickName);
                break;
            case GroupNotifyMessage.GROUP_ADD_MEMBER:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_add_member), operatorNickName, targetUserNicknames);
                break;
            case GroupNotifyMessage.GROUP_DELETE_MEMBER:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_delete_member), operatorNickName, targetUserNickname);
                break;
            case GroupNotifyMessage.GROUP_TO_ADMIN:
                // Role changes name only the affected user, not the operator who made the change.
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_to_admin), targetUserNickname);
                break;
            case GroupNotifyMessage.GROUP_TO_MEMBER:
                messageContentString = String.format(Locale.getDefault(), context.getString(R.string.system_msg_group_to_member), targetUserNickname);
                break;
        }


        return messageContentString;
    }
}
