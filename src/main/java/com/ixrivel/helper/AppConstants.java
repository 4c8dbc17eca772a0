/*
 * Holds fixed values that alias session.AppConstants, plus mutable static fields for the explore
 * tab's picks. Each alias points at the same object as its source, so the three LatLngBounds
 * fields share one instance, the two scope arrays are one array, and the list fields are the
 * source lists. The non-final fields are process-wide state that any screen can read or reassign,
 * and they return to their initial values only when the process restarts.
 */
package com.ixrivel.helper;

import com.google.android.gms.maps.model.LatLngBounds;
import com.ixrivel.model.api.response.CategoryInfo;
import com.ixrivel.model.api.response.RegionInfo;

import java.util.List;

/**
 * The events shell's constants and the explore tab's current choices. The fixed values are
 * session.AppConstants' under the names these callers use.
 */
public class AppConstants {

    /**
     * SCOPES and CALENDAR_SCOPES are one array; final stops reassigning the field, not changing
     * its elements.
     */
    public static final String[] SCOPES = com.ixrivel.session.AppConstants.calendarScopes;
    public static final String[] CALENDAR_SCOPES = com.ixrivel.session.AppConstants.calendarScopes;
    public static final List<String> DOCUMENT_EXTENSIONS = com.ixrivel.session.AppConstants.documentExtensions;
    /** The message types made by the app's own plug-ins (polling, invitation, ticket, to-do). */
    public static final List<String> NON_FORWARDABLE_TYPES = com.ixrivel.session.AppConstants.supportedMsgTypes;
    public static final LatLngBounds SEARCH_BOUNDS = com.ixrivel.session.AppConstants.serviceAreaBounds;
    public static final LatLngBounds MAP_BOUNDS = com.ixrivel.session.AppConstants.serviceAreaBounds;
    public static final LatLngBounds LOCATION_BOUNDS = com.ixrivel.session.AppConstants.serviceAreaBounds;

    public static final String CONTACT_PHONE = com.ixrivel.session.AppConstants.shenzhenPhone;
    public static final String CONTACT_PHONE_TRADITIONAL_CHINESE = com.ixrivel.session.AppConstants.hongKongPhone;
    /**
     * Unlike the two final fields above, these start with the same numbers but can be reassigned,
     * after which the two pairs differ.
     */
    public static String servicePhone = com.ixrivel.session.AppConstants.shenzhenPhone;
    public static String servicePhoneTraditionalChinese = com.ixrivel.session.AppConstants.hongKongPhone;
    public static String cnPhone = com.ixrivel.session.AppConstants.shenzhenPhone;
    public static String hkPhone = com.ixrivel.session.AppConstants.hongKongPhone;

    /**
     * Both are -1; several choice fields below start at these, so comparing a field with its
     * constant tells whether it still holds its starting value.
     */
    public static final int DEFAULT_ID = -1;
    public static final int DEFAULT_REGION_ID = -1;

    // explore tab: the choices in force and their defaults
    public static int defaultCategoryId = DEFAULT_ID;
    public static int defaultRegionId = DEFAULT_REGION_ID;
    public static int defaultFilterId = DEFAULT_ID;
    public static int cityId = -1;
    public static int categoryId = DEFAULT_ID;
    public static int regionId = DEFAULT_REGION_ID;
    public static int sortType = -1;
    public static int filterType = -1;
    public static int selectedCityId = -1;
    public static int selectedCategoryId = DEFAULT_ID;
    public static int selectedRegionId = DEFAULT_REGION_ID;
    public static int selectedSortValue = -1;
    public static CategoryInfo selectedCategory;
    public static RegionInfo selectedRegion;
    public static CategoryInfo filterCategory;
    public static RegionInfo filterRegion;
    public static int filterCategoryId = DEFAULT_ID;
    public static int filterRegionId = DEFAULT_REGION_ID;
    /**
     * With no initializer these start at 0.0, 0.0 and 0 until something sets them.
     */
    public static double exploreLatitude;
    public static double exploreLongitude;
    public static int exploreRadius;
    public static int exploreCategory = DEFAULT_ID;

    public static boolean isCreatePolling = false;
}
