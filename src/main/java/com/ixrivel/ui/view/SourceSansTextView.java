/*
 * Text view that sets a Source Sans Pro typeface, loaded from the app's font assets, right after
 * the superclass constructor runs. All three constructors share one routine. The weight comes from
 * boolean layout attributes, and the one-argument constructor always gets Regular.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixrivel.R;

public class SourceSansTextView extends com.ixrivel.view.font.SourceSansTextView {

    public SourceSansTextView(Context context) {
        super(context);
        applyTypeface(null, 0);
    }

    private void applyTypeface(AttributeSet attrs, int defStyleAttr) {
        // Regular is loaded first and kept unless an attribute picks another weight. Each view
        // reads its font file from assets anew.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansTextView);
            boolean light = a.getBoolean(1, false);
            boolean semibold = a.getBoolean(2, false);
            boolean bold = a.getBoolean(0, false);

            // Flags are tested in the order light, semibold, bold, so the first true one wins:
            // semibold and bold both set gives Semibold.
            if (light) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
            } else if (semibold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
            } else if (bold) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
            }

            a.recycle();
        }

        setTypeface(typeface);

    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs, 0);
    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs, defStyleAttr);
    }

}
