/*
 * An edit text that sets a Source Sans Pro font from the app's assets when it is built, choosing
 * the weight from XML flags. applyTypeface runs at the end of every constructor. With no
 * attributes it uses the regular weight.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.ixrivel.R;

public class SourceSansEditText extends com.ixrivel.view.font.SourceSansEditText {

  public SourceSansEditText(Context context) {
    super(context);
    applyTypeface(null, 0);
  }

  public SourceSansEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(attrs, 0);
  }

  public SourceSansEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyTypeface(attrs, defStyleAttr);
  }

  private void applyTypeface(AttributeSet attrs, int defStyleAttr) {
    Typeface typeface;
    // Regular is loaded first as the fallback and is replaced only when one of the flags is set.
    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Regular.otf");
    if (attrs != null) {
      final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SourceSansEditText);
      boolean textLight = typedArray.getBoolean(1, false);
      boolean textIsSemiBold = typedArray.getBoolean(2, false);
      boolean textIsBold = typedArray.getBoolean(0, false);

      // The flags are checked in a fixed order: light beats semibold, and semibold beats bold. If
      // light and bold are both true, light is used.
      if (textLight){
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Light.otf");
      } else if (textIsSemiBold) {
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Semibold.otf");
      } else if (textIsBold){
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/SourceSansPro-Bold.otf");
      }
      typedArray.recycle();
    }

    setTypeface(typeface);
  }
}
