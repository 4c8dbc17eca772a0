/*
 * Holds one day entry's selection value, clickable flag and day number; isClick starts true,
 * selete and day start at 0.
 */
package com.ixrivel.model.api;

public class SeleteDayMessageBean {
    public int selete;
    public boolean isClick = true;
    public int day = 0;

}
