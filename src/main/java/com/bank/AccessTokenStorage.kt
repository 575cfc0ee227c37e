/*
 * Opens a private SharedPreferences file once, when constructed, and keeps it for callers.
 */
package com.bank

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStorage {
    /**
     * Exposed as a plain Java field, with no getter.
     */
    @JvmField
    val preferences: SharedPreferences

    init {
        val sharedPreferences = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
        TokenCachingStrategyFactory()
        preferences = sharedPreferences
    }

    class TokenCachingStrategyFactory

    companion object
}
