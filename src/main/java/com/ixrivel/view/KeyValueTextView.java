/*
 * A read-only label and value row with optional dividers. XML attributes set both texts, the label
 * colour and size, semi-bold fonts and divider visibility. Setters later change the texts, the
 * bottom divider, link detection and the padding.
 */
package com.ixrivel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class KeyValueTextView extends BaseCustomView {

  @BindView(R.id.ll_root)
  LinearLayout ll_root;
  @BindView(R.id.view_top_divider)
  View view_top_divider;
  @BindView(R.id.tv_key)
  SourceSansTextView tv_key;
  @BindView(R.id.tv_value)
  SourceSansTextView tv_value;
  @BindView(R.id.view_bottom_divider)
  View view_bottom_divider;

  public KeyValueTextView(Context context) {
    super(context);
  }

  public KeyValueTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public KeyValueTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void initView(AttributeSet attrs, int defStyleAttr) {
    inflate(getBaseActivity(),
        R.layout.view_key_value_text,
        this);

    ButterKnife.bind(this);

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KeyValueTextView);
      // Indices are positions in the KeyValueTextView styleable array. Defaults are top divider
      // hidden, bottom divider shown and both fonts regular.
      boolean showTopDivider = a.getBoolean(3, false);
      boolean showBottomDivider = a.getBoolean(2, true);
      String key = a.getString(6);
      String value = a.getString(7);
      // Falls back to the label's current colour, so the setTextColor below changes nothing when
      // the attribute is absent.
      int keyColor = a.getColor(5, tv_key.getCurrentTextColor());
      boolean largeValue = a.getBoolean(4, false);
      boolean largeKeyValue = a.getBoolean(0, false);
      // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX; 0 means unset and
      // keeps the layout's size.
      float keyTextSize = a.getDimension(1, 0);

      if (keyTextSize != 0)
        tv_key.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize);

      if (largeValue) {
        tv_value.setSemiBoldFont();
      }
      if (largeKeyValue) tv_key.setSemiBoldFont();

      view_top_divider.setVisibility(showTopDivider ? VISIBLE : GONE);
      view_bottom_divider.setVisibility(showBottomDivider ? VISIBLE : GONE);
      tv_key.setText(key);
      tv_value.setText(value);
      tv_key.setTextColor(keyColor);
      a.recycle();
    }
  }

  public void setBottomDividerVisible(boolean visible) {
    view_bottom_divider.setVisibility(visible ? VISIBLE : GONE);
  }

  public void setKey(String _key) {
    tv_key.setText(_key);
  }

  public void setValue(String value) {
    tv_value.setText(value);
  }

  public void setValueAutoLink(int autoLinkMask) {
    // Link detection applies only to text set afterwards, so call this before setValue.
    tv_value.setAutoLinkMask(autoLinkMask);
  }

  public void clearValueLinks() {
    // Only styled text is passed on; plain strings are left alone.
    if (tv_value != null && tv_value.getText() instanceof Spannable) {
      CurrencyUtil.formatSpannable((Spannable) tv_value.getText());
    }
  }

  public void addRootPadding() {
    // Adds the 5dp amount to the existing top and bottom padding. Each call adds it again, so two
    // calls give 10dp extra on each side.
    int padding = DensityUtil.dpToPx(5.0F, getBaseActivity());
    ll_root.setPadding(ll_root.getPaddingLeft(),
        ll_root.getPaddingTop() + padding,
        ll_root.getPaddingRight(),
        ll_root.getPaddingBottom() + padding);
  }
}
