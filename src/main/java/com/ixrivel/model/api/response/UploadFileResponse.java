package com.ixrivel.model.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadFileResponse implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
