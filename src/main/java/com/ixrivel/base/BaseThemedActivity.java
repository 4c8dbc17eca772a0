package com.ixrivel.base;

/** The sign-in screen's base: a BaseActivity drawn under the app theme. */
public class BaseThemedActivity extends BaseActivity {
}
