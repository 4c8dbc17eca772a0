/*
 * A settings row that inflates its own layout into itself and binds its child views with
 * ButterKnife. When XML attributes are given, it applies a title, right-hand content text and
 * colour, optional left and right icons, title font weight and size, and a divider. The public
 * setters are the same ones initAttributes uses, so rows set up in code and rows set up from XML
 * end in the same state. Images come either from a drawable id or from a URL loaded through Glide
 * with the stored context.
 */
package com.ixrivel.view.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.DensityUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class SettingsItemView extends BaseCustomView {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.iv_icon_right)
    ImageView iv_icon_right;
    @BindView(R.id.tv_text)
    SourceSansTextView tv_text;
    @BindView(R.id.tv_text_right)
    SourceSansTextView tv_text_right;
    @BindView(R.id.view_divider)
    View view_divider;


    /**
     * Used only by the Glide calls in the URL image setters; each constructor sets it after its
     * super call returns.
     */
    Context context;
    public SettingsItemView(Context context) {
        super(context);
        this.context = context;
    }

    public SettingsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SettingsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Inflating must come before ButterKnife.bind, because binding looks up the child ids
        // inside this view and throws on a required view that is not there yet.
        inflate(getBaseActivity(), R.layout.view_settings_item_events, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            // Values are read by raw index into the SettingsItemView styleable array, so these
            // indices must follow that array's order.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);

            String title = typedArray.getString(7);
            String content = typedArray.getString(2);
            // An absent colour falls back to the blue colour resource, and an absent icon reads as
            // 0, meaning no icon.
            int contentColor = typedArray.getColor(3, getBaseActivity().getResources().getColor(R.color.blue));
            int icon = typedArray.getResourceId(4, 0);
            int iconRight = typedArray.getResourceId(5, 0);
            boolean shouldDrawDivider = typedArray.getBoolean(6, true);
            int titleSize = typedArray.getDimensionPixelSize(0, 0);
            boolean semiBoldFont = typedArray.getBoolean(1, false);

            if (semiBoldFont)
                tv_text.setSemiBoldFont();
            else
                tv_text.setRegularFont();

            // A size of 0 is the unset default, so the layout's text size is kept; any other value
            // is already in pixels, hence COMPLEX_UNIT_PX.
            if (titleSize != 0)
                tv_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);


            setTitle(title);
            setContent(content);
            setContentColor(contentColor);

            // Each icon is made visible only for a non-zero id; otherwise its visibility is left
            // as the layout sets it.
            if (icon != 0) {
                iv_icon.setVisibility(VISIBLE);
                setImage(icon);
            }
            if (iconRight != 0) {
                iv_icon_right.setVisibility(VISIBLE);
                setImageRight(iconRight);

                // The cast assumes the right icon sits in a RelativeLayout. The 10 dp start margin
                // is added only when a right icon exists.
                RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams)
                        iv_icon_right.getLayoutParams();
                imageParams.setMarginStart(DensityUtil.dpToPx(10.0F, getBaseActivity()));
                iv_icon_right.setLayoutParams(imageParams);
            }
            setDivider(shouldDrawDivider);

            typedArray.recycle();
        }
    }

    public void setTitle(String title) {
        tv_text.setText(title);
    }

    public void setContent(String content) {
        tv_text_right.setText(content);
    }

    public void setContentColor(int color) {
        tv_text_right.setTextColor(color);
    }

    public void setImage(int resId) {
        iv_icon.setImageResource(resId);
    }

    /**
     * Loads asynchronously and, unlike the attribute path, leaves the icon's visibility unchanged.
     */
    public void setImage(String url) {
        Glide.with(context).load(url).into(iv_icon);
    }

    public void setImageRight(int resId) {
        iv_icon_right.setImageResource(resId);
    }

    public void setImageRight(String url) {
        Glide.with(context).load(url).into(iv_icon_right);
    }


    public void setDivider(boolean shouldDisplayDivider) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        view_divider.setVisibility(shouldDisplayDivider ? View.VISIBLE : View.GONE);
    }
}
