/*
 * Text view that always gets a Source Sans Pro face from the app's assets. It picks Light,
 * Semibold or Bold from boolean layout attributes and otherwise uses Regular. Two public methods
 * swap between Semibold and Regular at runtime and ask for a new layout, so the view's size
 * follows the new glyphs.
 */
package com.ixrivel.view.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ixrivel.R;
import com.zqc.opencc.android.lib.ConversionType;

public class SourceSansTextView extends AppCompatTextView {
    private ConversionType conversionMode = ConversionType.S2T;
    Context context;


    public SourceSansTextView(Context context) {
        super(context);
        this.context = context;
        applyFont(null, 0);
    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyFont(attrs, 0);
    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        applyFont(attrs, defStyleAttr);

    }

    private void applyFont(@Nullable AttributeSet attrs, int defStyle) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");

        if (attrs != null) {
            // Uses the same index scheme as the edit text: 1 is Light, 2 Semibold and 0 Bold. The
            // flags are checked in that order, so with Light and Bold both true, Light is used.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansTextView);
            boolean isLight = typedArray.getBoolean(1, false);
            boolean isSemibold = typedArray.getBoolean(2, false);
            boolean isBold = typedArray.getBoolean(0, false);

            if (isLight) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
            } else if (isSemibold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
            } else if (isBold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
            }

            // Must follow the reads, because the array goes back to a shared pool.
            typedArray.recycle();
        }

        setTypeface(typeface);
    }

    public void setSemiBoldFont() {

        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf"));
        // Remeasures the view, since a different weight can change how wide the text is.
        requestLayout();
    }


    public void setRegularFont() {

        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf"));
        // Remeasures for the same reason as setSemiBoldFont, after going back to the default
        // weight.
        requestLayout();
    }
}
