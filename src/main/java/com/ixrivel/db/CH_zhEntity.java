/*
 * Holds one stored row pairing a date string with holiday text and a count. Apart from setId,
 * which the store uses to write back the assigned id, the class offers only getters.
 */
package com.ixrivel.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class CH_zhEntity {

    @Id
    private long id;
    private String dateStr;
    private String holiday;
    private int count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDateStr() {
        return dateStr;
    }

    public String getHoliday() {
        return holiday;
    }

    public int getCount() {
        return count;
    }
}
