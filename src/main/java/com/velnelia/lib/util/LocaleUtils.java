/*
 * Tracks the device language across launches. getCurrentLocale reads the device locale and saves
 * its tag, and getUserLocale rebuilds a Locale from the saved tag. needUpdateLocale compares both
 * through the same tag form, so equivalent locales match.
 */
package com.velnelia.lib.util;

import android.content.Context;

import java.util.Locale;

/**
 * The device language, remembered in preference "currentLanguage" as a lower-case tag such as
 * "zh-cn", "id-id" or "en-us" (language, then country when there is one).
 */
public final class LocaleUtils {

    public static final String KEY_CURRENT_LANGUAGE = "currentLanguage";

    private LocaleUtils() {
    }

    /** The language last stored by {@link #getCurrentLocale}, or null before the first store. */
    public static Locale getUserLocale(Context context) {
        String tag = PreferenceUtils.getString(context, KEY_CURRENT_LANGUAGE, "");
        if (StringUtils.isEmpty(tag)) {
            return null;
        }
        // "zh-cn" splits into "zh" and "cn", giving Locale("zh", "CN"); a tag with no dash gives
        // an empty country.
        String[] parts = tag.split("-");
        return new Locale(parts[0], parts.length > 1 ? parts[1].toUpperCase(Locale.US) : "");
    }

    /** The device's current locale; its tag is stored under "currentLanguage". */
    public static Locale getCurrentLocale(Context context) {
        Locale locale = deviceLocale(context);
        PreferenceUtils.putString(context, KEY_CURRENT_LANGUAGE, toTag(locale));
        return locale;
    }

    /** True when a stored locale exists and differs from the device's current one. */
    public static boolean needUpdateLocale(Context context, Locale userLocale) {
        if (userLocale == null) {
            return false;
        }
        // Comparing tags rather than Locale objects ignores case and treats the codes "in" and
        // "id" as the same language.
        return !toTag(deviceLocale(context)).equals(toTag(userLocale));
    }

    private static Locale deviceLocale(Context context) {
        // Only the first, preferred locale of the configuration is used.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale != null ? locale : Locale.getDefault();
    }

    /** "zh-cn" style tag; the legacy code "in" is written as "id". */
    static String toTag(Locale locale) {
        String language = locale.getLanguage().toLowerCase(Locale.US);
        // Locale can report Indonesian as "in"; rewriting it makes stored and compared tags read
        // "id-id" either way.
        if ("in".equals(language)) {
            language = "id";
        }
        String country = locale.getCountry().toLowerCase(Locale.US);
        return country.isEmpty() ? language : language + "-" + country;
    }
}
