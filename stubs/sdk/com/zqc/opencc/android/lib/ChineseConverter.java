/*
 * Stand-in for OpenCC Android's converter (a native library, not served): hands the conversion on
 * to opencc4j, which does the same Simplified/Traditional conversion in Java.
 */
package com.zqc.opencc.android.lib;

import android.content.Context;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

public final class ChineseConverter {
    private ChineseConverter() {
    }

    public static String convert(String text, ConversionType type, Context context) {
        if (text == null) {
            return null;
        }
        return type == ConversionType.T2S ? ZhConverterUtil.toSimple(text) : ZhConverterUtil.toTraditional(text);
    }
}
