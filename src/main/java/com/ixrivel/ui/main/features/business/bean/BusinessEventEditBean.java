/*
 * One edit entry held in public fields: a text flag, a content string and an img string.
 */
package com.ixrivel.ui.main.features.business.bean;

/**
 * @Description: BUSINESS
 */

public class BusinessEventEditBean {

    public boolean isText;
    public String content;
    public String img;
}
