package com.ixrivel.ui.main.features.more.polling.voted_list;

/** A page of the voted-list pager asks to move to the date before or after its own (pos). */
public interface PollingDateNavigationListener {
    void moveToPrevious(int pos);

    void moveToNext(int pos);
}
