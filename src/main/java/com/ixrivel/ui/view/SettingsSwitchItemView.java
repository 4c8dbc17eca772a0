/*
 * A settings row whose on/off state is the selected flag of its toggle image, with an optional
 * icon, a title and a divider. initAttributes inflates and binds the children, then applies the
 * title, icon and divider from the SettingsItemView attribute set. A click on the toggle, wired up
 * by the binding class, reaches onSwitchClicked, which flips the state and then tells the
 * listener. setSwitchChecked changes the state without notifying anyone.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivel.R;
import com.ixrivel.base.BaseLinearView;

public class SettingsSwitchItemView extends BaseLinearView {

  ImageView iv_icon;
  SourceSansTextView tv_text;
  ImageView iv_toggle;
  View view_divider;

  /**
   * Set by the two-argument constructor, which the one-argument constructor also calls, and used
   * as the Glide context. The protected no-argument constructor leaves it null.
   */
  private Context viewContext;
  private OnSwitchCheckedListener switchListener;

  protected SettingsSwitchItemView() {
    super(null);
  }

  public SettingsSwitchItemView(Context context) {
    this(context, null);
  }

  public SettingsSwitchItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    viewContext = context;
  }

  /**
   * The checked state lives only in the toggle's selected flag. This view keeps no separate
   * boolean.
   */
  public boolean isChecked() {
    return iv_toggle.isSelected();
  }

  private void setChecked(boolean checked) {
    iv_toggle.setSelected(checked);
  }

  /**
   * Flips the state first and then reports the new value, so the listener gets the state after the
   * click. For example, a toggle that was off reports true.
   */
  public void onSwitchClicked() {
    setChecked(!isChecked());
    if (switchListener != null) {
      switchListener.onCheckedChanged(isChecked());
    }
  }

  @Override
  protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
    LinearLayout.inflate(getBaseActivity(), R.layout.view_setting_switch_item, this);
    ButterKnife.bind(this);
    if (attrs != null) {
      // Reads the SettingsItemView styleable with the same indexes that view uses: 7 for the
      // title, 4 for the icon and 6 for the divider.
      final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
      String title = typedArray.getString(7);
      int res = typedArray.getResourceId(4, 0);
      boolean showDivider = typedArray.getBoolean(6, true);
      typedArray.getBoolean(1, false);

      setTitle(title);
      if (res != 0) {
        iv_icon.setVisibility(VISIBLE);
        setImage(res);
      }

      setDivider(showDivider);

      typedArray.recycle();
    }
  }

  public void setDivider(boolean br) {
    view_divider.setVisibility(br ? VISIBLE : GONE);
  }

  public void setSwitchOnCheckedChangeListener(OnSwitchCheckedListener listener) {
    this.switchListener = listener;
  }

  /**
   * Unlike a click, this does not call the listener.
   */
  public void setSwitchChecked(boolean checked) {
    setChecked(checked);
  }

  public void setImage(int res) {
    iv_icon.setImageResource(res);
  }

  public void setImage(String url) {
    Glide.with(viewContext).load(url).into(iv_icon);
  }

  public void setTitle(String title) {
    tv_text.setText(title);
  }

  public interface OnSwitchCheckedListener {
    void onCheckedChanged(boolean checked);
  }
}
