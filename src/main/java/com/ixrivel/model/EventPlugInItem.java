/*
 * One entry in a mixed list. view_type picks between a header row, which uses the header text, and
 * an item row, which uses a ShareableEvent.
 */
package com.ixrivel.model;

import com.ixrivel.model.api.response.ShareableEvent;

public class EventPlugInItem {
    /**
     * These are the only view types declared. The constructor does not check the value, and the
     * field the chosen type does not use may be null.
     */
    public static final int EVENT_PLUGIN_VIEW_TYPE_HEADER = 1;
    public static final int EVENT_PLUGIN_VIEW_TYPE_ITEM = 2;

    private int view_type;
    private String header;
    private ShareableEvent shareableEvent;

    public EventPlugInItem(int view_type, String header, ShareableEvent shareableEvent) {
        this.view_type = view_type;
        this.header = header;
        this.shareableEvent = shareableEvent;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ShareableEvent getShareableEvent() {
        return shareableEvent;
    }

    public void setShareableEvent(ShareableEvent shareableEvent) {
        this.shareableEvent = shareableEvent;
    }
}
