package com.vallezo.android.sdk.utils;

import java.util.Locale;

public class LocaleUtils {

    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    /**
     * Language and country joined by '-', e.g. "zh-CN"; the language alone without a country.
     */
    public static String getLocaleStr(Locale locale) {
        if (StringUtils.isNullOrEmpty(locale.getCountry())) {
            return locale.getLanguage();
        }
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    /**
     * Reads "zh", "zh-CN" or "zh_CN"; the default locale for an empty lang.
     */
    public static Locale getLocaleByLang(String lang) {
        if (StringUtils.isNullOrEmpty(lang)) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(lang.replace('_', '-'));
    }
}
