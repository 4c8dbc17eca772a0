/*
 * Static forwarders: each method hands its text, spannable, context or code unchanged to the
 * matching PriceFormatter method and returns that method's result. Callers in this package reach
 * that one implementation under these names. The class keeps no state and needs no call order.
 */
package com.ixrivel.helper.util;

import android.text.Spannable;

import com.ixrivel.utils.PriceFormatter;

/**
 * The events shell's name for utils.PriceFormatter.
 */
public class CurrencyUtil {

    public static String normalize(String text) {
        return PriceFormatter.normalize(text);
    }

    public static String encode(String text) {
        return PriceFormatter.encode(text);
    }

    public static String convert(String text) {
        return PriceFormatter.convert(text);
    }

    public static String format(String text) {
        return PriceFormatter.format(text);
    }

    public static void formatSpannable(Spannable text) {
        PriceFormatter.formatSpannable(text);
    }

    public static String getSymbol(String currency) {
        return PriceFormatter.getSymbol(currency);
    }

    public static String getCurrencySymbol(String currency) {
        return PriceFormatter.getCurrencySymbol(currency);
    }

    public static String formatPrice(String price) {
        return PriceFormatter.formatPrice(price);
    }

    public static String formatCurrency(String price) {
        return PriceFormatter.formatCurrency(price);
    }

    public static String formatAmount(String price) {
        return PriceFormatter.formatAmount(price);
    }

    /** The ID-type code of a document name's position, as the sign-up forms send it. */
    public static String getIdTypeValue(android.content.Context context, String code) {
        // Forwards to PriceFormatter.getCertificateType, whose name differs from this method's,
        // with the context and code as given.
        return PriceFormatter.getCertificateType(context, code);
    }

    public static boolean isIdNumberName(android.content.Context context, String name) {
        // Forwards to PriceFormatter.isIdTypeName, so the answer is whatever that method decides
        // for the name.
        return PriceFormatter.isIdTypeName(context, name);
    }
}
