package com.ixrivel.helper;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The text of a scanned QR code, with URL escapes ("%3D", "+") turned back into characters.
 */
public class QrCodeDecoder {

    public static String decode(Context context, String contents) throws UnsupportedEncodingException {
        return contents == null ? null : URLDecoder.decode(contents, "UTF-8");
    }
}
