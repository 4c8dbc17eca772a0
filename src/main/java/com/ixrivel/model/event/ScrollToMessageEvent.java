/*
 * Event carrying the uid string of a reply message, stored exactly as given, null included.
 */
package com.ixrivel.model.event;

public class ScrollToMessageEvent {

    private String replyMsgUid;

    public ScrollToMessageEvent(String replyMsgUid) {
        this.replyMsgUid = replyMsgUid;
    }

    public String getReplyMsgUid() {
        return replyMsgUid;
    }

    public void setReplyMsgUid(String replyMsgUid) {
        this.replyMsgUid = replyMsgUid;
    }
}
