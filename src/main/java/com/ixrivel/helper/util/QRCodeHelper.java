package com.ixrivel.helper.util;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * What the app's QR codes hold: "evrarix://ticket/<id>" for a ticket and "evrarix://coupon/<id>"
 * for a coupon, and reading a ticket id back from a scanned code.
 */
public class QRCodeHelper {

    public static String encode(Context context, String ticketId) {
        return "evrarix://ticket/" + ticketId;
    }

    public static String getTicketQrContent(Context context, int ticketCodeId) {
        return encode(context, String.valueOf(ticketCodeId));
    }

    public static String buildQrContent(Context context, int couponId) {
        return "evrarix://coupon/" + couponId;
    }

    /** The ticket id of a scanned ticket code; null for any other text. */
    public static String parseTicketId(Context context, String text) {
        if (text == null) {
            return null;
        }
        Uri uri = Uri.parse(text.trim());
        List<String> path = uri.getPathSegments();
        if ("evrarix".equals(uri.getScheme()) && "ticket".equals(uri.getHost()) && path.size() == 1
                && !path.get(0).isEmpty()) {
            return path.get(0);
        }
        return null;
    }
}
