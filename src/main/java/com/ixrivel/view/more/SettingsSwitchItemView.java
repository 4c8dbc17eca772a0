/*
 * A settings row with a title, optional icon, divider and a toggle drawn by an ImageView whose
 * selected state holds the checked value. It inflates its layout, binds its children, and reads
 * the SettingsItemView styleable by the same raw indices as that view. A click on the toggle flips
 * the selected state and then reports the new value to the registered listener. Setting the state
 * from code does not notify the listener.
 */
package com.ixrivel.view.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.view.font.SourceSansTextView;

public class SettingsSwitchItemView extends BaseCustomView {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_toggle)
    ImageView iv_toggle;
    @BindView(R.id.tv_text)
    SourceSansTextView tv_text;
    @BindView(R.id.view_divider)
    View view_divider;

    private Context context;


    public SettingsSwitchItemView(Context context) {
        super(context);
        this.context = context;
    }

    public SettingsSwitchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SettingsSwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_setting_switch_item_events, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);

            // Reads the same indices that SettingsItemView uses for title, icon, divider and font
            // weight.
            String title = typedArray.getString(7);
            int icon = typedArray.getResourceId(4, 0);
            boolean shouldDrawDivider = typedArray.getBoolean(6, true);
            boolean semiBoldFont = typedArray.getBoolean(1, false);

            setTitle(title);

            if (icon != 0) {
                iv_icon.setVisibility(VISIBLE);
                setImage(icon);
            }
            // Only the semi-bold case is applied; when the flag is false, the font stays as the
            // layout sets it.
            if (semiBoldFont) tv_text.setSemiBoldFont();
            setDivider(shouldDrawDivider);

            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        tv_text.setText(title);
    }

    public void setImage(int resId) {
        iv_icon.setImageResource(resId);
    }

    public void setImage(String url) {
        Glide.with(context).load(url).into(iv_icon);
    }

    /**
     * Null until a listener is set; clicks still toggle without one.
     */
    private SwitchCheckedListener switchListener;

    public interface SwitchCheckedListener {
        void onCheckedChanged(boolean isChecked);
    }

    public void setSwitchOnCheckedChangeListener(SwitchCheckedListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * Changes only the selected state and skips the listener, so code can restore a saved value
     * without triggering a callback.
     */
    public void setSwitchChecked(boolean isChecked) {
        setToggled(isChecked);
    }
    public boolean isChecked() {
        return iv_toggle.isSelected();
    }

    public void setDivider(boolean shouldDisplayDivider) {
        view_divider.setVisibility(shouldDisplayDivider ? View.VISIBLE : View.GONE);
    }

    private void setToggled(boolean toggle) {
        iv_toggle.setSelected(toggle);
    }

    /**
     * Wired by the generated binding to iv_toggle's click. The state is flipped first so
     * isChecked() returns the new value; for example, false becomes true and the listener receives
     * true.
     */
    @OnClick
    public void onSwitchClicked() {
        setToggled(!isChecked());
        if (switchListener != null)
            switchListener.onCheckedChanged(isChecked());
    }
}
