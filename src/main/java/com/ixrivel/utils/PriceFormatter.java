package com.ixrivel.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;

import com.ixrivel.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Texts the travel screens send and show: typed input cleaned before it is sent (phone numbers,
 * codes, passwords), currency symbols and prices, the dates the API takes, and the names of order
 * states and identity document types.
 */
public class PriceFormatter {

    // --- typed input

    /**
     * Trims, and turns full-width characters (as a CJK keyboard types digits and letters) into
     * their ASCII forms. Null gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            if (c == '\u3000') {
                builder.append(' ');
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                builder.append((char) (c - 0xFEE0));
            } else {
                builder.append(c);
            }
        }
        return builder.toString().trim();
    }

    public static String encode(String text) {
        return normalize(text);
    }

    public static String convert(String text) {
        return normalize(text);
    }

    public static String format(String text) {
        return normalize(text);
    }

    /** Drops the styling that pasted text brings along. */
    public static void formatSpannable(Spannable text) {
        if (text != null) {
            for (Object span : text.getSpans(0, text.length(), Object.class)) {
                text.removeSpan(span);
            }
        }
    }

    // --- money

    /** "¥" for renminbi, "HK$" for Hong Kong dollars, "$" for US dollars, else the code itself. */
    public static String getCurrencySymbol(String currency) {
        if (TextUtils.isEmpty(currency)) {
            return "";
        }
        switch (currency.trim().toUpperCase(Locale.US)) {
            case "RMB":
            case "CNY":
            case "¥":
                return "¥";
            case "HK":
            case "HKD":
            case "HK$":
                return "HK$";
            case "USD":
            case "$":
                return "$";
            case "MOP":
                return "MOP$";
            default:
                return currency;
        }
    }

    public static String currencySymbol(String currency) {
        return getCurrencySymbol(currency);
    }

    public static String getSymbol(String currency) {
        return getCurrencySymbol(currency);
    }

    /** A price without trailing zeros: "120.00" gives "120", "12.50" gives "12.5". */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** A price with two decimals and thousands separators. */
    public static String formatCurrency(String price) {
        try {
            return new DecimalFormat("#,##0.00").format(new BigDecimal(TextUtils.isEmpty(price) ? "0" : price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    public static String formatAmount(String price) {
        return formatCurrency(price);
    }

    public static String formatPriceWithCurrency(Context context, String currency, String price) {
        return getCurrencySymbol(currency) + formatPrice(price);
    }

    // --- dates the API takes

    /** A picked date ("yyyy-M-d", "yyyy/MM/dd" or with a time) as "yyyy-MM-dd". */
    public static String formatDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String[] parts = date.trim().split("[ T]")[0].split("[-/.]");
        if (parts.length != 3) {
            return date;
        }
        try {
            return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(parts[0]),
                    Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return date;
        }
    }

    /** A month number as two digits: "3" gives "03". */
    public static String formatMonth(String month) {
        try {
            return String.format(Locale.US, "%02d", Integer.parseInt(month.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return month;
        }
    }

    // --- orders

    /** An order's state: 0 awaiting payment, 1 paid, 2 used, 3 cancelled, 4 refunded. */
    public static String getStatusName(Context context, int status) {
        switch (status) {
            case 0:
                return context.getString(R.string.order_status_payment_not_settled);
            case 1:
                return context.getString(R.string.price_order_status_paid);
            case 2:
                return context.getString(R.string.price_order_status_used);
            case 3:
                return context.getString(R.string.price_order_status_cancelled);
            case 4:
                return context.getString(R.string.price_order_status_refunded);
            default:
                return "";
        }
    }

    public static String getStatusText(Context context, int status) {
        return getStatusName(context, status);
    }

    public static String statusText(Context context, int status) {
        return getStatusName(context, status);
    }

    /** A car order's service: 1 pick-up, 2 drop-off, else a car service. */
    public static String getOperateName(Context context, int operateId) {
        switch (operateId) {
            case 1:
                return context.getString(R.string.price_car_pick_up);
            case 2:
                return context.getString(R.string.price_car_drop_off);
            default:
                return context.getString(R.string.travel_car_service);
        }
    }

    public static String carServiceName(Context context, int operateId) {
        return getOperateName(context, operateId);
    }

    // --- identity documents: codes 1 ID card, 2 passport, 3 certificate, 4 Hong Kong/Macao
    // permit, 7 Taiwan permit, -1 home-return permit, -2 compatriot permit

    private static final String[] ID_TYPE_CODES = {"1", "2", "3", "4", "7", "-1", "-2"};
    private static final int[] ID_TYPE_NAMES = {R.string.new_id, R.string.new_passport, R.string.new_certificate,
            R.string.new_hk_macao, R.string.new_taiwan, R.string.new_hometown, R.string.new_compatriots};

    public static String getIdTypeName(Context context, String code) {
        for (int i = 0; i < ID_TYPE_CODES.length; i++) {
            if (ID_TYPE_CODES[i].equals(code)) {
                return context.getString(ID_TYPE_NAMES[i]);
            }
        }
        return "";
    }

    /** Whether a sign-up field is named after a document type, so it holds the document number. */
    public static boolean isIdTypeName(Context context, String name) {
        for (int id : ID_TYPE_NAMES) {
            if (context.getString(id).equals(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCertificateField(Context context, String name) {
        return isIdTypeName(context, name);
    }

    /** The document type code sent for the picked type; an ID card when none was picked. */
    public static String getCertificateType(Context context, String code) {
        return TextUtils.isEmpty(code) ? ID_TYPE_CODES[0] : code;
    }
}
