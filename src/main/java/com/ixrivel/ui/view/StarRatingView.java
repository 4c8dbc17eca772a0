/*
 * Horizontal row of five star images showing a rating in half-star steps from 0 to 10. The
 * attribute constructor builds the stars with margins and records x-boundaries that match that
 * layout. When the view is editable, touches map through those boundaries to a rate, and setRate
 * redraws the stars and notifies the listener.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivel.R;

import java.util.ArrayList;
import java.util.List;

public class StarRatingView extends LinearLayout {

    private int paddingStart;
    /**
     * Eleven x-boundaries measured from the left padding: entries 2i and 2i+1 are the start and
     * the midpoint of star i, and entry 10 lies a quarter star past the last midpoint.
     */
    private float[] starPositions = new float[11];
    private float halfStarWidth;
    private float starWidth;
    private float starSpacing;
    private Drawable filledStar;
    private Drawable emptyStar;
    private Drawable halfStar;
    private boolean editable;
    private List<ImageView> starViews = new ArrayList<>();
    private OnRateChangeListener rateListener;

    public interface OnRateChangeListener {

        void onRateChanged(int rate);
    }

    public StarRatingView(Context context) {
        super(context);
    }

    public StarRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView);
        filledStar = a.getDrawable(4);
        emptyStar = a.getDrawable(3);
        halfStar = a.getDrawable(2);
        editable = a.getBoolean(0, false);

        // Integer division, so a 31-pixel star gives a half width of 15. The filled-star drawable
        // must be set in the layout, because every width is taken from it.
        halfStarWidth = filledStar.getIntrinsicWidth() / 2;
        starWidth = filledStar.getIntrinsicWidth();
        // Default spacing is a third of a star, for example 10 for a 30-pixel star.
        starSpacing = a.getDimension(1, starWidth / 3);
        paddingStart = getPaddingLeft();

        starViews = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ImageView starView = new ImageView(context);

            LayoutParams startParam = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);

            // Inner stars get half the spacing on each side and edge stars get it only on their
            // inner side, so neighbouring stars sit exactly starSpacing apart, as the boundaries
            // assume.
            if (i != 0 && i != 4) {
                startParam.setMargins((int) starSpacing / 2, 0, (int) starSpacing / 2, 0);
                // With starWidth 30 and spacing 10, star 2 starts at 80 and its half boundary sits
                // at 80 + 15 = 95.
                starPositions[i * 2] = i * starWidth + i * starSpacing;
                starPositions[i * 2 + 1] = starPositions[i * 2] + halfStarWidth;
            }

            if (i == 0) {
                startParam.setMargins(0, 0, (int) starSpacing / 2, 0);
                starPositions[0] = 0;
                starPositions[1] = halfStarWidth;
            }

            if (i == 4) {
                startParam.setMargins((int) starSpacing / 2, 0, 0, 0);
                starPositions[i * 2] = i * starWidth + i * starSpacing;
                starPositions[i * 2 + 1] = starPositions[i * 2] + halfStarWidth;
                starPositions[i * 2 + 1 + 1] = starPositions[i * 2 + 1] + halfStarWidth / 2;

            }

            starView.setLayoutParams(startParam);
            starView.setImageDrawable(emptyStar);

            starViews.add(starView);
            addView(starViews.get(i));
        }

        setOrientation(HORIZONTAL);


        a.recycle();
    }

    /**
     * Returns the index of the first boundary to the right of the touch, and that index is the
     * rate in half stars. With boundaries 0, 15, 40, 55…, a touch 50 pixels past the padding gives
     * 3, which is one and a half stars. A touch past every boundary gives 10.
     */
    private int computeRate(float x) {
        int index = 0;
        float offsetX = x - paddingStart;
        for (index = 0; index < starPositions.length; index++) {
            if (starPositions[index] > offsetX) {
                return index;
            }
        }
        return 10;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, moves included, resets the rate, so dragging updates it live. A
        // non-editable view falls back to default touch handling.
        if (!editable) return super.onTouchEvent(event);

        setRate(computeRate(event.getX()));
        return true;
    }

    public void setOnRateChangeListener(OnRateChangeListener rateChangeListener){
        this.rateListener = rateChangeListener;
    }

    /**
     * rate counts half stars: 7 gives three filled stars, a half star in the fourth slot and one
     * empty star, while 0 empties all five.
     */
    public void setRate(int rate) {
        this.removeAllViews();
        int fullStars = rate / 2;

        boolean isHalfStar;
        isHalfStar = rate % 2 == 0 ? false : true;

        for (int i = 0; i < starViews.size(); i++) {
            if (i < fullStars) {//نجوم مكتملة
                starViews.get(i).setImageDrawable(filledStar);
            } else {
                starViews.get(i).setImageDrawable(emptyStar);
            }

            if (isHalfStar && i == fullStars) {
                starViews.get(i).setImageDrawable(halfStar);
            }

            addView(starViews.get(i));
        }

        // The listener also hears rates set from code, but only on an editable view.
        if (editable && rateListener != null){
            rateListener.onRateChanged(rate);
        }
    }
}
