/*
 * Carries one tutorial page as three values: an int named drawable, a title and body text. There
 * is no no-argument constructor, so every page must be built with all three.
 */
package com.ixrivel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TutorialPage implements Serializable {

    private String content;
    private int drawable;
    private String title;

    /** events-account: a tutorial page is built from its picture, title and text. */
    public TutorialPage(int drawable, String title, String content) {
        // Each argument is stored as given, with no null or range check; the setters below can
        // replace any of them later.
        this.drawable = drawable;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
