/* Stand-in for OpenCC Android's conversion kinds: the ones the app uses. */
package com.zqc.opencc.android.lib;

public enum ConversionType {
    S2T, T2S
}
