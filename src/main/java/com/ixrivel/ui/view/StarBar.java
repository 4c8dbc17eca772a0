/*
 * A small, read-only rating bar of five stars, where setStarMark only sets the rating.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The five-star score shown on a comment row.
 */
public class StarBar extends RatingBar {

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        // Indicator mode, so touches do not change the score.
        setIsIndicator(true);
        setNumStars(5);
    }

    public void setStarMark(float mark) {
        setRating(mark);
    }
}
