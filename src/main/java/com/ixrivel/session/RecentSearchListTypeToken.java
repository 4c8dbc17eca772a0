/*
 * Gson type token for ArrayList<LocationInfo>, used to read back the recent-location list.
 */
package com.ixrivel.session;

import com.google.gson.reflect.TypeToken;
import com.ixrivel.ui.contract.LocationInfo;

import java.util.ArrayList;

final class RecentSearchListTypeToken extends TypeToken<ArrayList<LocationInfo>> { }
