/*
 * Stand-in for the OpenCC Android library's conversion kinds (the library is not served): the
 * direction of a Simplified/Traditional Chinese conversion.
 */
package com.zqc.opencc.android.lib;

public enum ConversionType {
    /** Simplified to Traditional. */
    S2T
}
