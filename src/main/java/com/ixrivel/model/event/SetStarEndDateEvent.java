/*
 * Holds public start and end Date fields plus a day count.
 */
package com.ixrivel.model.event;

import java.util.Date;

public class SetStarEndDateEvent {
    public Date starDate;
    public Date endDate;

    public int dayNumber;

    public SetStarEndDateEvent() {

    }
}
