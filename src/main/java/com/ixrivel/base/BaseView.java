package com.ixrivel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The base of the app's compound views: the constructors call one init hook, which a subclass
 * overrides under one of its names (initView, initAttributes, initAttrs, init, onInitView).
 */
public class BaseView extends FrameLayout {

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    protected void initView(AttributeSet attrs, int defStyleAttr) {
        initAttributes(attrs, defStyleAttr);
    }

    protected void initAttributes(AttributeSet attrs, int defStyleAttr) {
        initAttrs(attrs, defStyleAttr);
    }

    protected void initAttrs(AttributeSet attrs, int defStyleAttr) {
        init(attrs, defStyleAttr);
    }

    protected void init(AttributeSet attrs, int defStyleAttr) {
        onInitView(attrs, defStyleAttr);
    }

    protected void onInitView(AttributeSet attrs, int defStyleAttr) {
    }

    /** The activity this view is shown in. */
    public BaseActivity getBaseActivity() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof BaseActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof BaseActivity ? (BaseActivity) context : null;
    }
}
