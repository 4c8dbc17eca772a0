/*
 * One sort choice of the explore menu: a display name paired with a separate value string. Both
 * stay null until their setters run.
 */
package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExploreMenuSorting implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
