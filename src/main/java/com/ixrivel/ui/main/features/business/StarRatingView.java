/*
 * A horizontal row of five star ImageViews showing a rating from 0 to 10 in half-star steps: rate
 * r shows r/2 full stars plus a half star when r is odd. Drawables, spacing and editability come
 * from the StarRatingView styleable attributes. When editable, each touch is turned into a rate by
 * comparing its x against starBounds. The result goes through setRate, which redraws the stars and
 * notifies the listener.
 */
package com.ixrivel.ui.main.features.business;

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

	/**
	 * The width of half star
	 */
	private float halfStarWidth;

	/**
	 * The width of full star
	 */
	private float starWidth;

	/**
	 * The space between stars
	 */
	private float starSpacing;

	private int leftPadding;
	/**
	 * For star i, entry 2i holds its left edge and entry 2i+1 its middle; entry 10 lies a quarter
	 * star past the last middle. With a 40-pixel star and spacing 12, the bounds are 0, 20, 52,
	 * 72, 104, 124, 156, 176, 208, 228, 238.
	 */
	private float[] starBounds = new float[11];
	private List<ImageView> starViews = new ArrayList<ImageView>();
	private Drawable fullStar;
	private Drawable emptyStar;
	private Drawable halfStar;
	private boolean editable;
	private OnRateChangeListener rateChangeListener;

	public StarRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.StarRatingView);
		// Attributes are read by index. The full-star drawable is required, because its width is
		// read right below.
		fullStar = a.getDrawable(4);
		emptyStar = a.getDrawable(3);
		halfStar = a.getDrawable(2);
		editable = a.getBoolean(0, false);
		// Integer division before conversion: a 41-pixel star gives 20, not 20.5.
		halfStarWidth = fullStar.getIntrinsicWidth() / 2;
		starWidth = fullStar.getIntrinsicWidth();
		// Without the attribute, spacing defaults to a third of the star width.
		starSpacing = a.getDimension(1,
				starWidth / 3);
		// Captured once, so a later padding change does not shift the touch mapping.
		leftPadding = getPaddingLeft();

		starViews = new ArrayList<ImageView>();
		for (int index = 0; index < 5; index++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// set star margin
			if ((index != 0) && (index != 4)) {
				params.setMargins((int) starSpacing / 2, 0,
						(int) starSpacing / 2, 0);
				// Example with width 40 and spacing 12: star 2 starts at 80 + 24 = 104, and its
				// half mark is at 124.
				starBounds[index * 2] = index * starWidth + index * starSpacing;
				starBounds[index * 2 + 1] = starBounds[index * 2]
						+ halfStarWidth;
			}
			if (index == 0) {
				params.setMargins(0, 0, (int) starSpacing / 2, 0);
				starBounds[0] = 0;
				starBounds[1] = halfStarWidth;
			}
			if (index == 4) {
				params.setMargins((int) starSpacing / 2, 0, 0, 0);
				starBounds[index * 2] = index * starWidth + index * starSpacing;
				starBounds[index * 2 + 1] = starBounds[index * 2]
						+ halfStarWidth;
				// Extra threshold a quarter star past the middle of star 4: 228 + 10 = 238 in the
				// example.
				starBounds[10] = starBounds[9] + halfStarWidth / 2;
			}
			imageView.setLayoutParams(params);
			imageView.setImageDrawable(emptyStar);
			starViews.add(imageView);
			addView(starViews.get(index));
		}
		setOrientation(HORIZONTAL);

		a.recycle();
	}

	/**
	 * Builds no star views, so setRate on a view made this way shows no stars.
	 */
	public StarRatingView(Context context) {
		super(context);
	}

	/**
	 * Example: rate 7 gives 3 full stars, star index 3 half and star 4 empty. A rate of 10 or more
	 * fills all five. Views are removed and added back in the same order.
	 */
	public void setRate(int rate) {
		this.removeAllViews();

		int currentFullStar = rate / 2;
		int currentHalfStar = rate % 2 == 0 ? 0 : 1;

		for (int i = 0; i < starViews.size(); i++) {
			if (i < currentFullStar) { // full star
				starViews.get(i).setImageDrawable(fullStar);
			} else {// empty star
				starViews.get(i).setImageDrawable(emptyStar);
			}
			// change empty & full star to half full star
			if (currentHalfStar != 0) {
				if (i == currentFullStar)
					starViews.get(i).setImageDrawable(halfStar);
			}
			addView(starViews.get(i));
		}

		// The listener fires only when editable, and on every call, whether from a touch or from
		// code.
		if (editable && rateChangeListener != null) {
			rateChangeListener.onRateChanged(rate);
		}
	}

	public void setOnRateChangeListener(OnRateChangeListener listener) {
		this.rateChangeListener = listener;
	}

	public interface OnRateChangeListener {
		void onRateChanged(int rate);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!editable)
			return super.onTouchEvent(event);
		// Handles every touch action, down, move and up alike, so dragging updates the rating
		// continuously; returning true keeps the events coming.
		setRate(getRateFromX(event.getX()));
		return true;
	}

	/**
	 * Get the rating from touch position
	 * 
	 * @param x
	 *            x position of touch
	 */
	private int getRateFromX(float x) {
		// Returns the index of the first bound greater than the touch x. With the example bounds,
		// x 30 gives 2, one full star; x left of the padding gives 0; x past 238 gives 10.
		float relX = x - leftPadding;
		int index = 0;
		while (index < starBounds.length) {
			if (starBounds[index] > relX)
				return index;
			index++;
		}
		// 5.0 rate
		return 10;
	}
}
