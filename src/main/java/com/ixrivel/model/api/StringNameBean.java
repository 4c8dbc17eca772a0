/*
 * Wraps a single public name string, with no accessors.
 */
package com.ixrivel.model.api;

public class StringNameBean {
    public String name;
}
