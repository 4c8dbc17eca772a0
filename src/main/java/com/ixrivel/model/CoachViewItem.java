/*
 * Holds the data for one highlighted item: a target View, a padding value, a text and an int shape
 * code.
 */
package com.ixrivel.model;

import android.view.View;

public class CoachViewItem {

    /**
     * These shape codes are mutable statics. SHAPE_CIRCLE has no initializer, so it is 0, which is
     * also the shape value left by the text-only constructor.
     */
    public static int SHAPE_ROUND_RECT = 1;
    public static int SHAPE_CIRCLE;

    protected View view;
    protected int padding;
    protected String content;
    protected int shape;

    public CoachViewItem(String content) {
        this.content = content;
    }

    /**
     * Reads SHAPE_CIRCLE at construction time, so reassigning that static affects only items built
     * afterwards.
     */
    public CoachViewItem(View view, int padding, String content){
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

    public View getView() {
        return this.view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }
}
