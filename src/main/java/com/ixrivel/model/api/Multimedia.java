package com.ixrivel.model.api;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds one media item: an int file_type, the item's URL and a separate thumbnail URL. file_type
 * is 0 until set, and the two URLs are independent strings, so either may be null.
 */
public class Multimedia implements Serializable {

    private int file_type;
    private String thumbnail_url;
    private String url;

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
