package com.wz.studio.features.languages

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.wz.studio.features.data.app.SharedPreferencesApp
import com.wz.studio.features.languages.locale.LanguageProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LanguageProviderTest {
    @Test
    fun chosenLanguageIsStoredAndAppliedAgainAtStart() {
        val context = RuntimeEnvironment.getApplication()
        // on Android 13+ AppCompat reaches the locale service through a live AppCompat screen
        Robolectric.buildActivity(AppCompatActivity::class.java).create()
        LanguageProvider(context, SharedPreferencesApp(context)).setLanguage("en")
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        LanguageProvider(context, SharedPreferencesApp(context)).applyLanguage()
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
