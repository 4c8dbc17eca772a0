/*
 * Has no fields, so an instance conveys meaning only by its type.
 */
package com.ixrivel.model.event;

public class UpdateActivityCountEvent {

    public UpdateActivityCountEvent(){

    }
}
