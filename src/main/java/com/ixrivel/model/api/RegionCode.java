/*
 * Pairs a region's display name with its code string, through a getter and setter for each.
 */
package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

public class RegionCode implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    // travel-account: the fixed regions of SelectRegionActivity ("香港", "+852", "852")
    public RegionCode() {
    }

    /**
     * Takes name before code, the reverse of the field order, so callers must pass name first. The
     * no-argument constructor above leaves both fields null.
     */
    public RegionCode(String name, String code, String number) {
        this.name = name;
        this.code = code;
    }
}
