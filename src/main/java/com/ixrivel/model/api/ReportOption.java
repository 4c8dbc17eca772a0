package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs a report option's string id with its display content. Both are stored unchecked and start
 * null.
 */
public class ReportOption implements Serializable {

    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
