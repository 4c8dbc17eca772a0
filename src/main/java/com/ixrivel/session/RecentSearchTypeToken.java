/*
 * Gson type token for ArrayList<LocationInfo>, used to write the recent-location list.
 */
package com.ixrivel.session;

import com.google.gson.reflect.TypeToken;
import com.ixrivel.ui.contract.LocationInfo;

import java.util.ArrayList;

final class RecentSearchTypeToken extends TypeToken<ArrayList<LocationInfo>> { }
