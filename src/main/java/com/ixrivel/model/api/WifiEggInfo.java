/*
 * Holds a title, an int count and a price as text. It is Serializable, and an unset count reads as
 * 0.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class WifiEggInfo implements Serializable{

    private String title;
    private int nums;
    private String price;


    public int getNums() {
        return nums;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
