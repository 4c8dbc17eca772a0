/*
 * A reusable settings row with a left icon, a title, right-hand content text, an optional right
 * icon and a bottom divider. initView inflates the row layout, binds the child views, then applies
 * the XML attributes through the same public setters callers use later, so attribute values and
 * runtime changes follow one path. Images come either from a drawable resource id or from a URL
 * that Glide loads into the same ImageView.
 */
package com.evrarix.view.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.view.widget.CustomTextView;

public class SettingsItemView extends BaseCustomView {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_icon_right)
    ImageView iv_icon_right;
    @BindView(R.id.tv_text)
    CustomTextView tv_text;
    @BindView(R.id.tv_text_right)
    CustomTextView tv_text_right;
    @BindView(R.id.view_divider)
    View view_divider;

    /**
     * Set in initView to the base activity and used as the Glide context by both URL setters, so
     * those setters must not run before initView.
     */
    Context context;

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_settings_item, this);
        ButterKnife.bind(this);
        context = getBaseActivity();
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
            String title = typedArray.getString(7);
            String content = typedArray.getString(2);
            int content_color = typedArray.getColor(3,
                getBaseActivity().getResources().getColor(R.color.blue));

            int defImage = typedArray.getResourceId(4, 0);
            int defImageRight = typedArray.getResourceId(5, 0);

            boolean showDivider = typedArray.getBoolean(6, true);
            int textSize = typedArray.getDimensionPixelSize(0, 0);

            boolean titleBold = typedArray.getBoolean(1, false);
            if (titleBold) {
                tv_text.setBold();
            } else {
                tv_text.setNormal();
            }

            // A size of 0 means the attribute was not given, so the layout's own title size is
            // kept; a value such as 48 is applied as 48 raw pixels, not sp.
            if (textSize != 0) {
                tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            setTitle(title);
            setContent(content);

            setContentColor(content_color);
            // The icons are made visible only when a resource is given; otherwise their visibility
            // stays as the layout defines it.
            if (defImage != 0) {
                iv_icon.setVisibility(VISIBLE);
                setImage(defImage);
            }

            if (defImageRight != 0) {
                iv_icon_right.setVisibility(VISIBLE);
                setImageRight(defImageRight);
                // The 10dp start margin is added only when a right icon is present, and the cast
                // requires the icon's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_icon_right.getLayoutParams();
                layoutParams.setMarginStart(DensityUtil.dpToPx(10.0F, getBaseActivity()));
                iv_icon_right.setLayoutParams(layoutParams);
            }

            setDivider(showDivider);

            // recycle releases the TypedArray, so every attribute must be read above this line.
            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        tv_text.setText(title);
    }

    public void setContent(String content) {
        tv_text_right.setText(content);
    }

    public void setContentColor(int content_color){
        tv_text_right.setTextColor(content_color);
    }

    public void setImage(int image) {
        iv_icon.setImageResource(image);
    }

    public void setImage(String url_image) {
        Glide.with(context).load(url_image).into(iv_icon);
    }

    public void setImageRight(int image) {
        iv_icon_right.setImageResource(image);
    }

    public void setImageRight(String url_image) {
        Glide.with(context).load(url_image).into(iv_icon_right);
    }

    public void setDivider(boolean showDivider) {
        view_divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    protected SettingsItemView() {
        super(null);
    }
}
