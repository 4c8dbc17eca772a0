/* Stand-in for the AMap (Gaode) SDK, which is not served: called members only. The language asked of AMap's
 * search services (here: the language of the place table that Inputtips answers from). */
package com.amap.api.services.core;

public class ServiceSettings {
    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private String language = "zh-CN";

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
