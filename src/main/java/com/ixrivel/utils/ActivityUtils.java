/*
 * A utility class that declares no members at all.
 */
package com.ixrivel.utils;

public class ActivityUtils {
}
