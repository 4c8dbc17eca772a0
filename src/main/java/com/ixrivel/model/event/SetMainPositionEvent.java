/*
 * Wraps a single public position index set by the constructor.
 */
package com.ixrivel.model.event;

/**
 * 设置主页的fragment位置
 */

public class SetMainPositionEvent {
    public int position;

    public SetMainPositionEvent(int position) {
        this.position = position;
    }
}
