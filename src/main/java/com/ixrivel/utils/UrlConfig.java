/*
 * Builds web page URLs by appending a path to one base URL. The help, privacy and
 * service-agreement paths carry a suffix chosen from the app locale in AppPreferences, read again
 * at each call. The other pages use fixed suffixes, and the remaining methods are other names that
 * return one of these.
 */
package com.ixrivel.utils;

import com.ixrivel.session.AppPreferences;

import java.util.Locale;

public class UrlConfig {
    // The pages' host is one setting, the system property web_base_url (the starts and the tests point it at the stand-in).
    private static String baseUrl = System.getProperty("web_base_url", "https://www.travelapp.example/");
    private static String serviceAgreementPath = "webapi/serviceagreement_%s";
    private static String privacyAgreementPath = "webapi/privacyagreement_%s";
    private static String helpPath = "about-us/help-and-support-%s.html";

    public static String getHelpUrl() {
        // Help uses the language code; for example, a simplified Chinese app locale gives
        // "about-us/help-and-support-sc.html" after the base URL.
        return baseUrl + String.format(Locale.getDefault(), helpPath, localeLanguageCode());
    }

    public static String getPrivacyUrl() {
        return baseUrl + String.format(Locale.getDefault(), privacyAgreementPath, localeRegionCode());
    }

    public static String getServiceAgreementUrl() {
        return baseUrl + String.format(Locale.getDefault(), serviceAgreementPath, localeRegionCode());
    }

    /**
     * Locale.equals compares language, country and variant, so only exact zh_TW or zh_CN match.
     * Any other locale, zh_HK included, falls back to "hk" here and to "en" in localeLanguageCode.
     */
    private static String localeRegionCode() {
        if (AppPreferences.getAppLocale().equals(Locale.TRADITIONAL_CHINESE))
            return "hk";
        else if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            return "sc";
        } else {
            return "hk";
        }
    }

    private static String localeLanguageCode() {
        if (AppPreferences.getAppLocale().equals(Locale.TRADITIONAL_CHINESE))
            return "tc";
        else if (AppPreferences.getAppLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
            return "sc";
        } else {
            return "en";
        }
    }

    public static String getNotesAndNoticesUrl() {
        // These pages ignore the app locale; each suffix is fixed.
        return baseUrl + "webapi/notesandnotices_hk";
    }

    public static String getPassengerSafetyUrl() {
        return baseUrl + "webapi/passengersafety_hk";
    }

    public static String getSafetyTipsUrl() {
        return baseUrl + "webapi/safetytips_sc";
    }

    public static String getTeamTerritoryContractUrl() {
        return baseUrl + "webapi/teamterritorycontract_sc";
    }

    public static String getTravelLimitUrl() {
        return baseUrl + "webapi/travellimit_sc";
    }

    // Callers' names for the pages above (the "explain" pages 3 to 8 of a booking).

    public static String getTermsUrl() {
        return getServiceAgreementUrl();
    }

    public static String getTermsAndConditionsUrl() {
        return getServiceAgreementUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return getPrivacyUrl();
    }

    public static String getProtocolUrl3() {
        return getNotesAndNoticesUrl();
    }

    public static String getProtocolUrl4() {
        return getPassengerSafetyUrl();
    }

    public static String getProtocolUrl5() {
        return getSafetyTipsUrl();
    }

    public static String getRestrictionsUrl() {
        return getTravelLimitUrl();
    }

    public static String getProtocolUrl() {
        return getTeamTerritoryContractUrl();
    }
}
