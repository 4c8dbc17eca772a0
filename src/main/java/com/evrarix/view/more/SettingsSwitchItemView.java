/*
 * A settings row with an icon, a title, a divider and an on/off toggle whose state is held as the
 * selected flag of the toggle ImageView. initView inflates the layout, binds it and applies the
 * title, icon, bold and divider values from the SettingsItemView attribute set. A tap on the
 * toggle flips that flag and reports the new value to the registered SwitchCheckedListener, while
 * setSwitchChecked changes it with no callback.
 */
package com.evrarix.view.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class SettingsSwitchItemView extends BaseCustomView {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_text)
    CustomTextView tv_text;
    @BindView(R.id.iv_toggle)
    ImageView iv_toggle;
    @BindView(R.id.view_divider)
    View view_divider;

    private Context context;
    private SwitchCheckedListener switchListener;

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_setting_switch_item, this);
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
            String title = typedArray.getString(7);

            int defImage = typedArray.getResourceId(4, 0);

            boolean showDivider = typedArray.getBoolean(6, true);

            final boolean titleBold = typedArray.getBoolean(1, false);

            setTitle(title);

            if (defImage != 0) {
                iv_icon.setVisibility(VISIBLE);
                setImage(defImage);
            }

            // This only turns bold on; when the attribute is false the title keeps whatever weight
            // the layout gives it.
            if (titleBold) {
                tv_text.setBold();
            }

            setDivider(showDivider);

            typedArray.recycle();
        }
    }

    /**
     * Receives the toggle state after a user tap has already flipped it.
     */
    public interface SwitchCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public void setTitle(String title) {
        tv_text.setText(title);
    }

    public void setImage(int image) {
        iv_icon.setImageResource(image);
    }

    public void setImage(String url_image) {
        Glide.with(getContext()).load(url_image).into(iv_icon);
    }

    public void setSwitchOnCheckedChangeListener(SwitchCheckedListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Programmatic changes never reach switchListener, so code that sets the initial state is not
     * notified of its own change.
     */
    public void setSwitchChecked(boolean checked) {
        setToggleSelected(checked);
    }

    public boolean isSwitchOn() {
        return iv_toggle.isSelected();
    }

    public void setDivider(boolean showDivider) {
        view_divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    private void setToggleSelected(boolean selected) {
        iv_toggle.setSelected(selected);
    }

    /**
     * The toggle is flipped before the listener runs, so the value passed on is the new state: a
     * switch that was off reports true.
     */
    @OnClick
    public void onSwitchClicked() {
        setToggleSelected(!isSwitchOn());
        if (switchListener != null) switchListener.onCheckedChanged(isSwitchOn());
    }

    protected SettingsSwitchItemView() {
        super(null);
    }

    public SettingsSwitchItemView(Context context) {
        this(context, null);
    }

    public SettingsSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
