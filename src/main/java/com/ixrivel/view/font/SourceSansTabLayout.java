/*
 * Tab bar whose tab labels use a Source Sans Pro face chosen at construction or later by name. The
 * chosen face is kept in one field that the constructors, setTextStyle and addTab all share. It
 * reaches the screen only when addTab walks the new tab's views and sets the face on each
 * TextView, so a face chosen after a tab is added applies only to tabs added afterwards.
 */
package com.ixrivel.view.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;

public class SourceSansTabLayout extends TabLayout {
    /**
     * Face given to tab labels in addTab. It holds Regular until applyFont or setTextStyle
     * replaces it.
     */
    private Typeface typeface;

    public SourceSansTabLayout(Context context) {
        super(context);
        applyFont(null, 0);
    }

    public SourceSansTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs, 0);
    }

    public SourceSansTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs, defStyleAttr);
    }

    /**
     * Only fills the field and applies nothing to the view itself. A true value at index 1 of the
     * SourceSansTabLayout styleable switches the face to Light.
     */
    private void applyFont(@Nullable AttributeSet attrs, int defStyle) {
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansTabLayout);
            boolean isRegular = typedArray.getBoolean(1, false);

            if (isRegular) {
                typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
            }

            typedArray.recycle();
        }
    }


    /**
     * Matches exact, case-sensitive strings. Any other value keeps the current face, and a null
     * style throws NullPointerException.
     */
    public void setTextStyle(String style) {
        if (style.equals("isLight")) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
        } else if (style.equals("isSemiBold")) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
        } else if (style.equals("isBold")) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
        }
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);

        // apply the typeface to the text views of the added tab
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        // Assumes the first child is a ViewGroup holding one view per tab in position order. Any
        // other layout fails with ClassCastException.
        ViewGroup tabViewGroup = (ViewGroup) viewGroup.getChildAt(tab.getPosition());
        int tabChildCount = tabViewGroup.getChildCount();

        for (int i = 0; i < tabChildCount; i++) {
            View tabViewChild = tabViewGroup.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }
}
