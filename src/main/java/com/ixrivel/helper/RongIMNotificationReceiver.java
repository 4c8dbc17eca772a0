/*
 * Receives push notifications from the RongIM push library. Each arriving notification raises the
 * stored badge count by one and shows it on the launcher icon through ShortcutBadger. It then
 * passes the push text on to MessageSummaryUtil.
 */
package com.ixrivel.helper;

import android.content.Context;

import com.ixrivel.helper.util.MessageSummaryUtil;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import me.leolin.shortcutbadger.ShortcutBadger;

public class RongIMNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // The count is read, increased and stored before ShortcutBadger reads it back. For
        // example, a stored 4 becomes 5, and the icon shows 5.
        int badgeCount = UserSession.getBadgeCount() + 1;
        UserSession.setBadgeCount(badgeCount);
        ShortcutBadger.applyCount(context, UserSession.getBadgeCount());

        MessageSummaryUtil.updateSummary(context, pushNotificationMessage.getPushContent());

        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
