/*
 * A row with an icon, a text label and an optional divider, filled from XML attributes after its
 * layout is inflated and its three views are bound.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class ImageTextView extends BaseCustomView {

  @BindView(R.id.iv_icon)
  ImageView iv_icon;
  @BindView(R.id.tv_text)
  SourceSansTextView tv_text;
  @BindView(R.id.view_divider)
  View view_divider;

  public ImageTextView(Context context) {
    super(context);
  }

  public ImageTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {
    inflate(getBaseActivity(),
        R.layout.view_image_text,
        this);

    ButterKnife.bind(this);

    // With no attributes, as when built from code, nothing is set and the layout's own defaults
    // remain.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextView);
      // 2, 0 and 1 are positions in the ImageTextView styleable array, so they must follow its
      // declared attribute order. The divider is shown unless its attribute is false.
      String text = a.getString(2);
      int icon = a.getResourceId(0, 0);
      boolean divider = a.getBoolean(1, true);

      tv_text.setText(text);
      iv_icon.setImageResource(icon);
      view_divider.setVisibility(divider ? VISIBLE : GONE);

      // Returns the typed array to the pool, so no reads may follow.
      a.recycle();
    }
  }
}
