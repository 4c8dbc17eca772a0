/*
 * Empty event class whose instances carry no data, only their type.
 */
package com.ixrivel.model.api.response.newBean.event;

public class ExploreMainEvent {
}
