/*
 * Serializable pair of a car type string and a count, nums. The count starts at 0 and is not
 * checked for negative values.
 */
package com.ixrivel.model.api;

import java.io.Serializable;

public class CarInfoBean implements Serializable {
    private String car_type;
    private int    nums;

    public String getCar_type() {
        return car_type;
    }

    public int getNums() {
        return nums;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
