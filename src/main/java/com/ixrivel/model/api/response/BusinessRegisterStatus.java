/*
 * Mutable holder for a business registration check: whether a record exists, a status string, and
 * a message typed as Object, so callers must cast or inspect it before use.
 */
package com.ixrivel.model.api.response;

public class BusinessRegisterStatus {

    private boolean is_exits;
    private String check_status;
    private Object check_msg;

    public boolean isIs_exits() {
        return is_exits;
    }

    public void setIs_exits(boolean is_exits) {
        this.is_exits = is_exits;
    }

    public String getCheck_status() {
        return check_status;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public Object getCheck_msg() {
        return check_msg;
    }

    public void setCheck_msg(Object check_msg) {
        this.check_msg = check_msg;
    }
}
