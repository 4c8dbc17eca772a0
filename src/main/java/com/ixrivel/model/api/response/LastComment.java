package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class LastComment implements Serializable {

    private String content;
    private String created_at;
    private String created_by;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public static class CreatedByBean implements Serializable {
    }

}
