package com.ixrivel.view.topbar;

/**
 * Text typed into a top bar's search view: each change, and the submitted query.
 */
public interface TopBarQueryListener {
    void onQuerySubmit(String query);

    void onQueryChange(String query);
}
