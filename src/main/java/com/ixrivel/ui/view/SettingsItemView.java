/*
 * A settings row with a title, a right-side text, optional left and right icons and a divider,
 * filled in from XML attributes. initAttributes inflates the row layout into this view and binds
 * the child fields through ButterKnife before it reads any attribute, so the setters only work
 * after that has run. The setters write straight to the bound views. The String overloads of the
 * image setters load a URL through Glide, using the context saved by the constructor.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;
import com.ixrivel.utils.DensityUtils;

public class SettingsItemView extends BaseLinearView {

  /**
   * Saved by whichever constructor ran. It is used only as the Glide context for URL images.
   */
  Context viewContext;

  ImageView     iv_icon;
  ImageView     iv_icon_right;
  SourceSansTextView    tv_text;
  SourceSansTextView    tv_text_right;
  View          view_divider;

  public SettingsItemView(Context context) {
    super(context);
    viewContext = context;
  }

  public SettingsItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    viewContext = context;
  }

  public SettingsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    viewContext = context;
  }

  @Override
  protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
    // The layout must be inflated before ButterKnife.bind, because binding looks up the children
    // this layout adds.
    LinearLayout.inflate(getBaseActivity(), R.layout.view_settings_item, this);
    ButterKnife.bind(this);
    // When no attributes are given, the row keeps whatever the inflated layout defines.
    if (attrs != null) {
      final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
      String title = typedArray.getString(7);
      String text = typedArray.getString(2);
      // The right-side text falls back to the app's blue color when no color attribute is set.
      int color = typedArray.getColor(3, getBaseActivity().getResources().getColor(R.color.blue));
      int res = typedArray.getResourceId(4, 0);
      int resRight = typedArray.getResourceId(5, 0);
      boolean showDivider = typedArray.getBoolean(6, true);
      // A size of 0, which is the default, leaves the title at the layout's text size. Any other
      // value is applied in pixels.
      int textSizePx = typedArray.getDimensionPixelSize(0, 0);
      typedArray.getBoolean(1, false);
      if (textSizePx != 0) {
        tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
      }
      setTitle(title);
      setContent(text);
      setContentColor(color);

      // An icon keeps its layout visibility unless a resource id is given. A nonzero id makes the
      // icon visible and sets its image.
      if (res != 0) {
        iv_icon.setVisibility(VISIBLE);
        setImage(res);
      }
      if (resRight != 0){
        iv_icon_right.setVisibility(VISIBLE);
        setImageRight(resRight);
        // Sets the right icon's start margin to 10 dp converted to pixels. The cast assumes the
        // icon's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_icon_right.getLayoutParams();
        layoutParams.setMarginStart(DensityUtils.dpToPx(10.0F, getBaseActivity()));
        iv_icon_right.setLayoutParams(layoutParams);
      }

      setDivider(showDivider);

      typedArray.recycle();
    }
  }

  public void setContent(String text) {
    tv_text_right.setText(text);
  }

  public void setContentColor(int color) {
    tv_text_right.setTextColor(color);
  }

  /**
   * true shows the divider. false sets it to GONE, which removes it from layout rather than only
   * hiding it.
   */
  public void setDivider(boolean br) {
    view_divider.setVisibility(br ? VISIBLE : GONE);
  }

  public void setImage(int res) {
    iv_icon.setImageResource(res);
  }
  public void setImageRight(int res) {
    iv_icon_right.setImageResource(res);
  }

  public void setImage(String url) {
    Glide.with(viewContext).load(url).into(iv_icon);
  }

  public void setImageRight(String url) {
    Glide.with(viewContext).load(url).into(iv_icon_right);
  }

  public void setTitle(String title) {
    tv_text.setText(title);
  }
}
