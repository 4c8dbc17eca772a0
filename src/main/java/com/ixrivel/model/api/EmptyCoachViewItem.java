/*
 * CoachViewItem with no View that adds a locations array and a centerText flag. The super(content)
 * call leaves view null and padding and shape at 0.
 */
package com.ixrivel.model.api;

public class EmptyCoachViewItem extends CoachViewItem {
    /**
     * Holds the caller's array itself, not a copy, so later changes to that array show through
     * getLocations.
     */
    private int[] locations;
    private boolean centerText;

    public int[] getLocations() {
        return locations;
    }

    public boolean isCenterText() {
        return centerText;
    }

    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }

    public void setLocations(int[] locations) {
        this.locations = locations;
    }

    public EmptyCoachViewItem(int[] locations, String content, boolean centerText) {
        super(content);
        this.locations = locations;
        this.centerText = centerText;
    }
}
