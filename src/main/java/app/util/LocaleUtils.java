/*
 * Picks the app locale from an explicit language and country or from the device default, and
 * publishes its parts in static fields that the query methods read.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtils {
    public static Locale locale;
    public static String language;
    public static String country;
    public static String region;

    public static void setLocale(Context context, String languageCode, String countryCode) {
        locale = Locale.getDefault();
        if (!TextUtils.isEmpty(languageCode)) {
            // A language without a country borrows the device's country, and only an explicit
            // language is saved through LocalePrefs.
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = Locale.getDefault().getCountry();
            }
            locale = new Locale(languageCode, countryCode);
            LocalePrefs.save(context, languageCode, countryCode);
        }
        String detectedLanguage = locale.getLanguage();
        language = detectedLanguage;
        // Indonesian may be reported with the legacy code "in"
        if ("in".equalsIgnoreCase(detectedLanguage)) {
            language = "id";
        }
        String detectedCountry = locale.getCountry();
        country = detectedCountry;
        region = detectedCountry;
    }

    public static boolean isSpecialLanguage() {
        // Reads the device default rather than the stored locale, so Indonesian is matched in its
        // legacy form "in", not the normalized "id".
        String defaultLanguage = Locale.getDefault().getLanguage();
        return "es".equalsIgnoreCase(defaultLanguage) || "in".equalsIgnoreCase(defaultLanguage) || "tl".equalsIgnoreCase(defaultLanguage);
    }

    public static boolean isIndonesianOrTagalog() {
        // Relies on setLocale having run first; until then language is null and the result is
        // false.
        String current = language;
        return "id".equalsIgnoreCase(current) || "tl".equalsIgnoreCase(current);
    }
}
