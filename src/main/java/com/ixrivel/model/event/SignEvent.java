/*
 * Carries no data, and its no-argument constructor does nothing.
 */
package com.ixrivel.model.event;

/**
 * 签到签出
 */

public class SignEvent {


    public SignEvent() {

    }

}
