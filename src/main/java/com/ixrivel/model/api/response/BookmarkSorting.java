/*
 * Read-only sorting option made of a numeric id, a display name and a flag saying whether it is
 * the default choice.
 */
package com.ixrivel.model.api.response;

public class BookmarkSorting {

    int id;
    String name;
    boolean is_default;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return is_default;
    }
}
