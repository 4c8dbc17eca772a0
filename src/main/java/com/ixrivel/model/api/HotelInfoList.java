package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one hotel entry: a string id, start and end times kept as unparsed strings, and an int
 * nums that reads 0 until set.
 */
public class HotelInfoList implements Serializable {

    /**
     * Nothing here checks this count against the start and end times, and a negative value is
     * stored as given.
     */
    private int nums;
    private String end_time;
    private String id;
    private String start_time;

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

}
