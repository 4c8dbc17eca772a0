/*
 * Pairs an int icon with a name; both fields are public and can change after construction.
 */
package com.ixrivel.model.api;

public class MoreMainBean {
    public int icon;
    public String name;

    public MoreMainBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
