package com.ixrivel.model.api;

/** A count the server returns (friends, blocked users, group albums, notes, to-dos). */
public class CountResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
