/*
 * Holds one feedback item as two strings, an id and its content text, set and read through plain
 * getters and setters.
 */
package com.ixrivel.model.api;

public class FeedbackContentBean {
    private String feedback_content;
    private String id;

    public String getFeedback_content() {
        return feedback_content;
    }

    public String getId() {
        return id;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
