/*
 * Wraps a calendar-head result that holds two almanac texts; the nested ResultBean has getters
 * only, so no method here sets its fields.
 */
package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CalendarHeadBean implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        // The almanac's "yi" (appropriate) and "ji" (avoid) texts. (calendar part)
        private String yi;
        private String ji;

        public String getYi() {
            return yi;
        }

        public String getJi() {
            return ji;
        }
    }

}
