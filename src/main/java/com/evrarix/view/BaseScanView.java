/*
 * Builds an icon-and-text row with an optional divider, filled from the ImageTextView XML
 * attributes. init inflates the layout, binds the three views and, when attributes are present,
 * applies the text, image and divider visibility in one pass.
 */
package com.evrarix.view;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.view.widget.CustomTextView;

public class BaseScanView extends BaseCustomView {

	@BindView(R.id.iv_icon)
	ImageView                    iv_icon;
	@BindView(R.id.tv_text)
	CustomTextView               tv_text;
	@BindView(R.id.view_divider)
	View                         view_divider;

	/**
	 * Passes a null context to the base class.
	 */
	protected BaseScanView() {
		super(null);
	}

	/*================================================================================
    **  Initialization
    ** ==============================================================================*/

	@Override
	protected void init(AttributeSet attrs, int defStyleAttr) {
		// Inflation comes first so that bind and the attribute code below find the views.
		inflate(getBaseActivity(), R.layout.view_image_text, this);
		ButterKnife.bind(this);

		// Without attributes, the inflated layout defaults are left in place.
		if (attrs != null) {
			// ImageTextView attribute indices: 0 = image, 1 = divider, 2 = text
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextView);
			String text = ta.getString(2);
			int imageResId = ta.getResourceId(0, 0);
			// The divider is shown unless the attribute explicitly sets it to false.
			boolean showDivider = ta.getBoolean(1, true);

			tv_text.setText(text);
			iv_icon.setImageResource(imageResId);
			view_divider.setVisibility(showDivider ? VISIBLE : GONE);
			// Recycled only after all values have been read, since reading a recycled array is not
			// allowed.
			ta.recycle();
		}
	}

}
