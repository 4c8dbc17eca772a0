/*
 * Public-field holder pairing a Date with three free-text strings.
 */
package com.ixrivel.model;

import java.util.Date;

public class EventHeadMesBean {
    public Date date;
    public String festivals;
    public String appropriate;
    public String avoid;
}
