/*
 * Persistent holiday row holding a date string, a holiday text and an int count, keyed by a long
 * id that alone has a setter.
 */
package com.evrarix.db;

import io.objectbox.annotation.Entity;

@Entity
public class HK_enEntity {
    private long id;
    private String dateStr;
    private String holiday;
    private int count;

    public int getCount() { return count; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getDateStr() { return dateStr; }
    public String getHoliday() {return holiday; }

}
