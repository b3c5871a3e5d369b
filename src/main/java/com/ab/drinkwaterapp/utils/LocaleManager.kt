/*
 * Stores the user's chosen language in default shared preferences and applies it to contexts.
 * changeLocale saves the code and restarts into the given activity. onAttachBaseContext reads the
 * saved code back through getCurrentLocale and wraps the context in a configuration for that
 * locale, falling back to the device locale when nothing is saved.
 */
package com.ab.drinkwaterapp.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import com.ab.drinkwaterapp.utils.logger.Log
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleManager {

    private const val LOCALE_KEY = "app_locale_code"
    const val IS_LANGUAGE_CHANGE = "isLanguageChange"


    //устанавливает текущую локаль
    fun onAttachBaseContext(context: Context): ContextWrapper {
        val currentLocale = getCurrentLocale(context)
        Log.i("Current locale = ${currentLocale.language}")
        return applyLocale(context, currentLocale)
    }

    //сохраняет выбранную локаль и перезапускает активити
    //переданный класс - это класс активити
    fun changeLocale(activity: Activity, locale: Locale, startActivity: Class<*>) {
        Log.i("Save new locale = ${locale.language}")
        // Only the language code is stored, so a locale such as en-GB is saved as "en" and is read
        // back without its region.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(LOCALE_KEY, locale.language).apply()

        val intent = Intent(activity, startActivity).apply {
            putExtra(IS_LANGUAGE_CHANGE, true)
        }
        activity.startActivity(intent)
        activity.finish()
    }

    fun getCurrentLocale(c: Context) : Locale{
        val localeCode = PreferenceManager.getDefaultSharedPreferences(c).getString(LOCALE_KEY, null)

        val locale =
            if(localeCode != null) {
                Locale(localeCode)
            } else {
                // With no saved code, the first entry of the context's current configuration
                // locale list is used.
                c.resources.configuration.locales[0]
            }

        return locale
    }

    private fun applyLocale(context: Context, localeToSwitchTo: Locale): ContextWrapper {

        var c: Context = context

        val resources = c.resources
        val configuration = resources.configuration
        val sdkVersion = Build.VERSION.SDK_INT

        val localeList = LocaleList(localeToSwitchTo)
        // This also changes the process-wide default, so Locale.getDefault() follows the chosen
        // language.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        // From API 25 a new context is built for the configuration. On older versions the existing
        // resources are updated in place and the original context is wrapped.
        if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
            c = context.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }

        return ContextWrapper(c)
    }

}
