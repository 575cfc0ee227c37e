package com.bank.data.preferences

import android.content.SharedPreferences

/**
 * Stores one string (null removes the value) and applies the edit in the background.
 */
fun SharedPreferences.easyPut(key: String, value: String?) {
    edit().putString(key, value).apply()
}
