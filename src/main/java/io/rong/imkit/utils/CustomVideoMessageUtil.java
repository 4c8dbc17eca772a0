/*
 * Tracks pending temporary video messages in a process-wide static list, keyed by target id,
 * conversation type and message id. Entries added by addToPendingList stay until
 * removeFromPendingList drops them, and isMessageInPendingList reports whether one is present.
 */
package io.rong.imkit.utils;

import io.rong.imkit.model.PendingTempVideoMessage;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomVideoMessageUtil {
    private static ArrayList<PendingTempVideoMessage> pendingList = new ArrayList<PendingTempVideoMessage>();

    /**
     * There is no duplicate check, so adding the same triple twice stores two entries.
     */
    public static void addToPendingList(String targetId, Conversation.ConversationType conversationType, int pendingTempVideoMsgId) {
        pendingList.add(new PendingTempVideoMessage(targetId, conversationType, pendingTempVideoMsgId));
    }

    public static void removeFromPendingList(String targetId, Conversation.ConversationType conversationType, int pendingTempVideoMsgId) {
        // The iterator's remove lets the list shrink while it is walked, and every matching entry
        // is removed, duplicates included.
        Iterator<PendingTempVideoMessage> iterator = pendingList.iterator();
        while (iterator.hasNext()) {
            PendingTempVideoMessage pendingMsg = iterator.next();
            if (pendingMsg.getTargetId().equals(targetId) && pendingMsg.getConversationType() == conversationType && pendingMsg.getPendingTempVideoMsgId() == pendingTempVideoMsgId) {
                iterator.remove();
            }
        }
    }

    public static boolean isMessageInPendingList(String targetId, Conversation.ConversationType conversationType, int pendingTempVideoMsgId) {
        for (PendingTempVideoMessage pendingMsg : pendingList) {
            // Conversation types are enum constants compared by identity, and the search stops at
            // the first match.
            if (pendingMsg.getTargetId().equals(targetId) && pendingMsg.getConversationType() == conversationType && pendingMsg.getPendingTempVideoMsgId() == pendingTempVideoMsgId) {
                return true;
            }
        }
        return false;
    }
}
