/*
 * A TabLayout that gives the text of each added tab a Source Sans Pro typeface. The chosen
 * typeface is kept in a field. applyTypeface sets it during construction from the XML light flag,
 * setTextStyle can replace it, and addTab applies whatever it holds when each tab is added. Tabs
 * added earlier keep their typeface when the style changes later.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrivel.R;

public class SourceSansTabLayout extends TabLayout {

  /**
   * Regular weight unless the light flag or setTextStyle chose another. Every addTab call reads
   * it.
   */
  private Typeface typeface;

  public SourceSansTabLayout(Context context) {
    super(context);
    applyTypeface(null, 0);
  }

  public SourceSansTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(attrs, 0);
  }

  public SourceSansTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyTypeface(attrs, defStyleAttr);
  }

  private void applyTypeface(AttributeSet attrs, int defStyleAttr) {
    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
    if (attrs != null) {
      final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansTabLayout);
      boolean textLight = typedArray.getBoolean(1, false);

      if (textLight){
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
      }
      typedArray.recycle();
    }
  }

  @Override
  public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
    super.addTab(tab, position, setSelected);
    // Treats the first child as the strip that holds one view per tab in tab order, so the new
    // tab's position indexes its view.
    ViewGroup layout = (ViewGroup) getChildAt(0);
    ViewGroup child = (ViewGroup) layout.getChildAt(tab.getPosition());
    int tabChildCount = child.getChildCount();
    // Only TextView children get the typeface. Icons and other children are left unchanged.
    for (int i=0; i < tabChildCount; i++) {
      View tabViewChild = child.getChildAt(i);
      if (tabViewChild instanceof TextView) {
        ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
      }
    }
  }

  public void setTextStyle(String style) {
    // Accepts "isLight", "isSemiBold" or "isBold". Any other string keeps the current typeface,
    // and a null style throws a NullPointerException.
    if (style.equals("isLight")) {
      typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
    } else if (style.equals("isSemiBold")) {
      typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
    } else if (style.equals("isBold")) {
      typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
    }
  }
}
