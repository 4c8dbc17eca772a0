/*
 * Adds nothing to MoreUpdateEvent, so only the subclass type sets it apart.
 */
package com.ixrivel.model.event;

public class UpdateMoreMainFragmentEvent extends MoreUpdateEvent {

    public UpdateMoreMainFragmentEvent(){

    }
}
