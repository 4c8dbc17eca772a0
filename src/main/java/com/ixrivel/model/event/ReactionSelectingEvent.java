/*
 * Adds reaction-selection state on top of BaseAdapterEvent: whether a touch already happened,
 * which reaction position is chosen, and whether other item views may be clicked.
 */
package com.ixrivel.model.event;

public class ReactionSelectingEvent extends BaseAdapterEvent {

    boolean isTouchedBefore;
    // default is -1
    int selectedReactionPos = -1;

    /**
     * set item view can be clickable
     */
    boolean isEnableOtherViews;

    /**
     * Leaves both flags false and the selected position at -1.
     */
    public ReactionSelectingEvent() {

    }

    /**
     * Sets only the clickability flag; isTouchedBefore stays false and the position stays -1.
     */
    public ReactionSelectingEvent(boolean isEnableOtherViews) {
        this.isEnableOtherViews = isEnableOtherViews;
    }

    public int getSelectedReactionPos() {
        return selectedReactionPos;
    }

    public boolean isEnableOtherViews() {
        return isEnableOtherViews;
    }

    public boolean isTouchedBefore() {
        return isTouchedBefore;
    }

    public void setEnableOtherViews(boolean enableOtherViews) {
        isEnableOtherViews = enableOtherViews;
    }

    public void setSelectedReactionPos(int selectedReactionPos) {
        this.selectedReactionPos = selectedReactionPos;
    }

    public void setTouchedBefore(boolean touchedBefore) {
        isTouchedBefore = touchedBefore;
    }
}
