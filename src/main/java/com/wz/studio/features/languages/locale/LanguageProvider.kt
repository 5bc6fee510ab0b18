package com.wz.studio.features.languages.locale

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.applock.lockapps.password.guard.applocker.R
import com.wz.studio.features.data.app.SharedPref
import java.util.Locale

/** A language the app offers: its tag ([SYSTEM_DEFAULT] follows the system) and its name. */
data class Language(val code: String, val name: String)

/**
 * The languages the app has strings for and the chosen one, stored in [SharedPref.languageCode]
 * and applied to the app's activities through AppCompat.
 */
class LanguageProvider(private val context: Context, private val sharedPref: SharedPref) {
    val languages: List<Language>
        get() = listOf(Language(SYSTEM_DEFAULT, context.getString(R.string.language_system_default))) +
            SUPPORTED.map { code -> Locale.forLanguageTag(code).let { Language(code, it.getDisplayName(it)) } }

    val currentCode: String get() = sharedPref.languageCode

    fun setLanguage(code: String) {
        sharedPref.languageCode = code
        applyLanguage()
    }

    /** Applies the stored choice; the app calls it at start, since below Android 13 nothing keeps it. */
    fun applyLanguage() =
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(sharedPref.languageCode))

    companion object {
        const val SYSTEM_DEFAULT = ""
        /** Tags of the languages with a values folder (values = English). */
        val SUPPORTED = listOf("en")
    }
}
