/* RongCloud IM stand-in (imkit): told when "@" is typed in a conversation's input; true if it handles it. */
package io.rong.imkit.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId);
}
