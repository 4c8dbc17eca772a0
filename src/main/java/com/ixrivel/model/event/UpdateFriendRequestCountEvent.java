/*
 * Holds no fields, so only its type tells it apart from other classes.
 */
package com.ixrivel.model.event;

public class UpdateFriendRequestCountEvent {

    public UpdateFriendRequestCountEvent(){

    }


}
