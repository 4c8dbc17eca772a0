/*
 * Wraps a single reaction count with a getter and setter; it reads as 0 until set.
 */
package com.ixrivel.model.api;

public class ReactionCount {
    private int react_count;

    public int getReact_count() {
        return react_count;
    }

    public void setReact_count(int react_count) {
        this.react_count = react_count;
    }
}
