/*
 * Static values shared across the app process: a debug switch, two phone-number strings, the
 * message type names the app accepts, a map bounding box, integer "none" codes, a calendar OAuth
 * scope, and lists of document MIME types and file extensions. Most fields are non-final statics,
 * so any code can reassign them and every reader in the process sees the change.
 */
package com.ixrivel.session;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppConstants {

    public static boolean isDebug = false;
    public static String shenzhenPhone = "075500000000";
    public static String hongKongPhone = "85200000000";

    /**
     * The final modifier only fixes the reference; wrapping Arrays.asList in an ArrayList makes
     * the list itself resizable, so entries can still be added or removed at runtime.
     */
    public static final ArrayList<String> supportedMsgTypes = new ArrayList<>(
            Arrays.asList(
                    "EVRARIX:PollingMsg",
                    "EVRARIX:ChatEventInviteMsg",
                    "EVRARIX:TicketTransferMsg",
                    "EVRARIX:TodoMsg"
            )
    );

    //Service Area
    public static final LatLngBounds serviceAreaBounds = new LatLngBounds(
            new LatLng(22.150000, 113.833333),
            new LatLng(22.566667, 114.433333)
    );

    public static int noneCodeA = -1;
    public static int noneCodeB = -1;
    public static int noneCodeC = -1;
    public static int defaultOne = 1;
    public static int noneCodeD = -1;

    /**
     * These copy noneCodeA and noneCodeB once, at class initialisation, so a later reassignment of
     * noneCodeA or noneCodeB does not change initialFlagA or initialFlagB.
     */
    public static int initialFlagA = noneCodeA;
    public static int initialFlagB = noneCodeB;

    /**
     * A single Google OAuth scope that grants read and write access to the user's calendars.
     */
    public static final String[] calendarScopes = {"https://www.googleapis.com/auth/calendar"};

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Besides office and PDF types, it also accepts plain text and
     * MP3 audio.
     */
    public static List<String> documentMimeTypes = Arrays.asList(
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-excel.sheet.macroenabled.12",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
            "application/vnd.ms-excel.template.macroenabled.12",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-powerpoint.presentation.macroenabled.12",
            "application/vnd.openxmlformats-officedocument.presentationml.template",
            "application/vnd.ms-powerpoint.template.macroenabled.12",
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
            "application/vnd.ms-powerpoint.slideshow.macroenabled.12",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword",
            "application/vnd.ms-word.document.macroenabled.12",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
            "application/vnd.ms-word.template.macroenabled.12",
            "text/plain",
            "audio/mpeg3");

    /**
     * Extensions are lowercase with no leading dot, and List.contains is case-sensitive, so "PDF"
     * would not match. The 25 entries are exactly the Excel, PowerPoint and Word lists below plus
     * pdf, txt and mp3, so an extension added to a sub-list must also be added here.
     */
    public static List<String> documentExtensions = Arrays.asList(
            "xlsx",
            "xlsm",
            "xltx",
            "xltm",
            "xls",
            "xlt",
            "xlm",
            "pptx",
            "pptm",
            "potx",
            "potm",
            "ppsx",
            "ppsm",
            "ppt",
            "pot",
            "pps",
            "docx",
            "doc",
            "docm",
            "dotx",
            "dotm",
            "dot",
            "pdf",
            "txt",
            "mp3");

    /**
     * The Excel, PowerPoint and Word lists are disjoint subsets of documentExtensions and can be
     * used to pick a file-type handler.
     */
    public static List<String> excelExtensions = Arrays.asList(
            "xlsx",
            "xlsm",
            "xltx",
            "xltm",
            "xls",
            "xlt",
            "xlm");

    public static List<String> powerPointExtensions = Arrays.asList(
            "pptx",
            "pptm",
            "potx",
            "potm",
            "ppsx",
            "ppsm",
            "ppt",
            "pot",
            "pps");

    public static List<String> wordExtensions = Arrays.asList(
            "docx",
            "doc",
            "docm",
            "dotx",
            "dotm",
            "dot");

    /** Which travel-shell tab to open on return to the main screen; -1 for none. */
    public static int gotoMain = -1;
}
