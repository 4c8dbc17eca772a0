/*
 * Text view whose every constructor sets one of four bundled Source Sans Pro typefaces, chosen
 * from boolean layout attributes.
 */
package io.rong.imkit.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import io.rong.imkit.R;

public class SourceSansTextView extends TextView {
    public SourceSansTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SourceSansTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Regular is the fallback, kept when attrs is null or no weight flag is true. Each call
        // reads the asset again, so every instance loads its own Typeface.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansTextView);

            boolean light = a.getBoolean(R.styleable.SourceSansTextView_light, false);
            boolean semiBold = a.getBoolean(R.styleable.SourceSansTextView_semiBold, false);
            boolean bold = a.getBoolean(R.styleable.SourceSansTextView_bold, false);

            // Flags are checked in order and the first true one wins, so setting both light and
            // bold gives the light face.
            if (light) {
                tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
            } else if (semiBold) {
                tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
            } else if (bold) {
                tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
            }

            // Returns the TypedArray to the framework, so it must come after all the reads and
            // must not be used afterwards.
            a.recycle();
        }
        setTypeface(tf);
    }
}
