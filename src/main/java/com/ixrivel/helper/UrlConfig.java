/*
 * Forwards each link getter to utils.UrlConfig, some under different names, with nothing cached
 * here; each call asks utils.UrlConfig again.
 */
package com.ixrivel.helper;

/**
 * The events shell's name for utils.UrlConfig.
 */
public class UrlConfig {

    public static String getTermsUrl() {
        return com.ixrivel.utils.UrlConfig.getTermsUrl();
    }

    public static String getTermsAndConditionsUrl() {
        return com.ixrivel.utils.UrlConfig.getTermsAndConditionsUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return com.ixrivel.utils.UrlConfig.getPrivacyPolicyUrl();
    }

    public static String getHelpUrl() {
        return com.ixrivel.utils.UrlConfig.getHelpUrl();
    }

    /**
     * The three getExplainSue getters map to getProtocolUrl3, 4 and 5, getAcceptUrl to
     * getRestrictionsUrl and getAcceptAllUrl to getProtocolUrl.
     */
    public static String getExplainSue3Url() {
        return com.ixrivel.utils.UrlConfig.getProtocolUrl3();
    }

    public static String getExplainSue4Url() {
        return com.ixrivel.utils.UrlConfig.getProtocolUrl4();
    }

    public static String getExplainSue5Url() {
        return com.ixrivel.utils.UrlConfig.getProtocolUrl5();
    }

    public static String getAcceptUrl() {
        return com.ixrivel.utils.UrlConfig.getRestrictionsUrl();
    }

    public static String getAcceptAllUrl() {
        return com.ixrivel.utils.UrlConfig.getProtocolUrl();
    }
}
