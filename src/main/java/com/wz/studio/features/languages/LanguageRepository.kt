/*
 * Passes LanguageViewModel's reads and its one write straight on to LanguageProvider, which stores
 * the code and applies it.
 */
package com.wz.studio.features.languages

import com.wz.studio.features.languages.locale.LanguageProvider

class LanguageRepository(private val languageProvider: LanguageProvider) {
    val languages get() = languageProvider.languages

    val currentCode: String get() = languageProvider.currentCode

    fun setLanguage(code: String) = languageProvider.setLanguage(code)
}
