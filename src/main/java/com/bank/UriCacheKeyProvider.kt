/*
 * Builds cache keys from Uris. Android resource Uris get the current night-mode bits appended, so
 * a resource with light and dark variants is cached separately; any other Uri is keyed by its
 * string alone, and input that is not a Uri fails the cast.
 */
package com.bank

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyProvider : CacheKeyFactory {
    override fun cacheKey(o: Any, dr: SizeResolver): String {
        return (o as Uri).let { uri ->
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                uri.toString() + "-" + (dr.configureStatusBar.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            } else {
                uri.toString()
            }
        }
    }
}
