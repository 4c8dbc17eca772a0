package com.ixrivel.listener;

/**
 * Interface for handling text queries
 */

public interface OnQueryTextListener {

    /**
     * Called when a user submits a query
     * @param query the query text being submitted
     */
    void onQueryTextSubmit(String query);

    /**
     * Called when the query text is changed by the user
     * @param newText the new content of the query text field
     */
    void onQueryTextChange(String newText);
}
