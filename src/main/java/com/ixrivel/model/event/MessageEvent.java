package com.ixrivel.model.event;

/**
 * A list row's reaction state: the reaction chosen at a position, whether it is selected, whether
 * the picker is to be dismissed, and whether the pager may page.
 */
public class MessageEvent extends BaseAdapterEvent {

    private int reactionIndex = -1;
    private boolean selected;
    private boolean dismiss;
    private boolean pagingEnabled = true;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public int getReactionIndex() {
        return reactionIndex;
    }

    public void setReactionIndex(int reactionIndex) {
        this.reactionIndex = reactionIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean shouldDismiss() {
        return dismiss;
    }

    public void setDismiss(boolean dismiss) {
        this.dismiss = dismiss;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
