/*
 * Android edit text that always sets a Source Sans Pro face loaded from the app's assets. The
 * weight comes from boolean layout attributes, and the face falls back to Regular when no flag is
 * set or when the view is built in code without attributes.
 */
package com.ixrivel.view.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ixrivel.R;

public class SourceSansEditText extends AppCompatEditText {
    public SourceSansEditText(Context context) {
        super(context);
        applyFont(null, 0);
    }

    public SourceSansEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs, 0);
    }

    public SourceSansEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs, defStyleAttr);
    }

    /**
     * Starts from Regular and replaces it only when attributes are given. Entries of the
     * SourceSansEditText styleable are read by index: 1 is Light, 2 Semibold and 0 Bold.
     */
    private void applyFont(@Nullable AttributeSet attrs, int defStyle) {

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansEditText);
            boolean isLight = typedArray.getBoolean(1, false);
            boolean isSemibold = typedArray.getBoolean(2, false);
            boolean isBold = typedArray.getBoolean(0, false);

            // The checks run in a fixed order, so the first true flag wins; with Semibold and Bold
            // both true, Semibold is used.
            if (isLight) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
            } else if (isSemibold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
            } else if (isBold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
            }

            // Must come after the reads, because recycling hands the array back to a shared pool.
            typedArray.recycle();
        }

        setTypeface(typeface);
    }
}
