/*
 * Declares storage for per-language string-to-string glossaries and an integer glossary version
 * kept separately for each locale.
 */
package com.bank.data.preferences.language

import java.util.HashMap

interface LanguagePref {
    fun getGlossary(languageCode: String): HashMap<String, String>
    fun saveGlossary(languageCode: String, glossary: HashMap<String, String>)
    fun getGlossaryVersion(localeCode: String): Int
    fun updateGlossaryVersion(localeCode: String, glossaryVersion: Int)
}
