/*
 * A CoachViewItem with no target View. It carries only text, an int array of locations in place of
 * the view, and a centring flag. The inherited padding and shape stay at 0.
 */
package com.ixrivel.model;

public class EmptyCoachViewItem extends CoachViewItem{

    /**
     * The array is stored by reference, so later changes the caller makes to it show through here.
     */
    private int [] locations;
    private boolean centerText;

    public EmptyCoachViewItem(int [] locations, String content, boolean centerText) {
        super(content);
        this.locations = locations;
        this.centerText = centerText;
    }

    public int[] getLocations() {
        return locations;
    }

    public void setLocations(int[] locations) {
        this.locations = locations;
    }

    public boolean isCenterText() {
        return centerText;
    }

    public void setCenterText(boolean centerText) {
        this.centerText = centerText;
    }
}
