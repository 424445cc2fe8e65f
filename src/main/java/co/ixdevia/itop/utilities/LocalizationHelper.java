/*
 * Stores the language code in the "LanguageCached" shared preferences. getLanguage reads it,
 * setLanguage writes it and restarts the activity, and setLayoutDirection is the call a screen
 * makes to apply the saved choice. Both write paths go through updateResources, which changes the
 * process default locale and the configuration of both the given context and the application.
 */
package co.ixdevia.itop.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import java.util.Locale;

/**
 * Keeps the language the user chose ("ar" or "en") and applies it to the app's locale and layout
 * direction.
 */
public class LocalizationHelper {

    private static final String MY_PREFS_NAME = "LanguageCached";
    private static final String Language_Key = "Language";

    /**
     * The chosen language; before any choice is saved, the device's language.
     */
    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // The device language is returned without being saved, so the app follows the device until
        // setLanguage is called once.
        return prefs.getString(Language_Key, Locale.getDefault().getLanguage());
    }

    /**
     * Saves the language, applies it to the app and to the given activity, and starts that
     * activity afresh (without its saved state, so no restored fragment is added twice) so its
     * screen is built again in the new language.
     */
    public static void setLanguage(Context context, String language, Activity activity) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(Language_Key, language);
        // commit writes synchronously, so the value is stored before the restarted activity reads
        // it again.
        editor.commit();

        updateResources(context, language);
        updateResources(activity, language);
        // The same intent is reused, so the restarted activity gets the same extras.
        activity.startActivity(activity.getIntent());
        activity.finish();
    }

    /**
     * Applies the saved language to the activity's resources (locale and layout direction) and
     * turns its window right to left for Arabic.
     */
    public static void setLayoutDirection(Activity activity) {
        String language = getLanguage(activity);
        updateResources(activity, language);
        // Any language other than "ar", including a device fallback such as "fr", is laid out left
        // to right.
        if (language.equals("ar")) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Puts the locale of the language into the context's configuration and into the
     * application's, so strings loaded afterwards come in that language.
     */
    private static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // The default locale is process-wide, so text and number formatting done anywhere after
        // this also uses the new language.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        Resources appResources = context.getApplicationContext().getResources();
        Configuration appConfiguration = appResources.getConfiguration();
        appConfiguration.setLocale(locale);
        appConfiguration.setLayoutDirection(locale);
        appResources.updateConfiguration(appConfiguration, appResources.getDisplayMetrics());
    }
}
