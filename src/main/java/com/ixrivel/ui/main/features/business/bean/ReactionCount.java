/*
 * Holds one int react_count with a getter and setter; it reads 0 until set.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: 点赞数
 */

public class ReactionCount {

    private int react_count;

    public int getReact_count() {
        return react_count;
    }

    public void setReact_count(int react_count) {
        this.react_count = react_count;
    }
}
