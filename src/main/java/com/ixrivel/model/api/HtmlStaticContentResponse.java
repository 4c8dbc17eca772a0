package com.ixrivel.model.api;

/**
 * A static page of the app (terms, privacy policy, licences): its title and its HTML.
 */
public class HtmlStaticContentResponse {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
