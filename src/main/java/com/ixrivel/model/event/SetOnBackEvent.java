/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.ixrivel.model.event;

/**
 * 点击了detail的返回按钮，直接到了main topics页面，事前的fragment都不要了
 */

public class SetOnBackEvent {

    public SetOnBackEvent() {

    }

}
