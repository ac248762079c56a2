/*
 * Reads the default locale's language code, either to return it or to test it against the Chinese
 * Locale constants.
 */
package com.android.dahua.dhcommon.utils;

import java.util.Locale;

public class LanguageUtils {
    public static boolean isChinese() {
        String lag = Locale.getDefault().getLanguage().toString();
        // getLanguage gives only the language code, so a default locale of zh_CN yields "zh",
        // which equals Locale.CHINESE.toString().
        if (lag.equals(Locale.CHINESE.toString()) || lag.equals(Locale.CHINA.toString())
                || lag.equals(Locale.SIMPLIFIED_CHINESE.toString()) || lag.equals(Locale.TRADITIONAL_CHINESE.toString())) {
            return true;
        }
        return false;
    }

    public static String getLag() {
        return Locale.getDefault().getLanguage().toString();
    }
}
