package com.ixrivel.base;

/** What a screen's helpers need from the activity that hosts them. */
public interface ActivityHost {
    BaseActivity getBaseActivity2();

    boolean isActive();
}
