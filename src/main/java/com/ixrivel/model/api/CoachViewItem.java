/*
 * Describes one item: an optional View, a padding, a text and a shape code. The String-only
 * constructor leaves view null and padding and shape at 0. The three-argument constructor takes
 * its shape from SHAPE_CIRCLE, and the four-argument one takes it from the caller.
 */
package com.ixrivel.model.api;

import android.view.View;

public class CoachViewItem {

    protected View view;
    protected int padding;
    protected String content;
    /**
     * 显示的图形样式
     */
    public static int SHAPE_CIRCLE;
    public static int SHAPE_ROUND_RECT = 1;

    protected int shape;

    public CoachViewItem(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getPadding() {
        return padding;
    }

    public int getShape() {
        return shape;
    }

    public View getView() {
        return view;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setView(View view) {
        this.view = view;
    }

    public CoachViewItem(View view, int padding, String content) {
        this.view = view;
        this.padding = padding;
        this.content = content;
        this.shape = SHAPE_CIRCLE;
    }

    public CoachViewItem(View view, int padding, String content, int shape) {
        this.view = view;
        this.padding = padding;
        this.content = content;
        this.shape = shape;
    }

}
