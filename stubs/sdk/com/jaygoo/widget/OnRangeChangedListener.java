/*
 * Stand-in for the RangeSeekBar library's OnRangeChangedListener (com.jaygoo.widget is not served
 * on Maven Central): told when either thumb moves.
 */
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
