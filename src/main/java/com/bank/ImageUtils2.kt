/*
 * Shared helpers for image requests, with two constants as their only own state. The one piece of
 * shared mutable state they touch is a tag on a view: getRequestManager keeps a single
 * ViewAttachTracker there per view and registers it for attach-state events. The other helpers are
 * pure and depend only on their arguments.
 */
package com.bank

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import com.rebbix.telviro.R
import coil.size.Scale
import java.io.Closeable
import okhttp3.Headers

object ImageUtils2 {

    /**
     * Hardware bitmaps are chosen from API 26 on, and ARGB_8888 is used before that.
     */
    @JvmField
    val DEFAULT_BITMAP_CONFIG: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= 26) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

    @JvmField
    val EMPTY_HEADERS: Headers = Headers.Builder().build()

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions from close are rethrown; only checked exceptions are swallowed.
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun getMimeTypeFromUrl(mimeTypeMap: MimeTypeMap, str: String?): String? {
        // Null or blank input returns null without consulting the MIME map.
        if (str != null && !StringUtils3.isBlank(str)) {
            // drop fragment and query, then take the extension of the last path segment
            val path = StringUtils3.substringBefore(StringUtils3.substringBefore(str, '#'), '?')
            return mimeTypeMap.getMimeTypeFromExtension(StringUtils3.substringAfter('.', StringUtils3.substringAfter('/', path, path), ""))
        }
        return null
    }

    @JvmStatic
    fun getRequestManager(view: View): ViewAttachTracker {
        var manager = view.getTag(R.id.coil_request_manager) as? ViewAttachTracker
        if (manager == null) {
            // The tag is read again inside the lock, so two threads racing past the first check
            // cannot both create a tracker and register two listeners.
            manager = synchronized(view) {
                val existing = view.getTag(R.id.coil_request_manager) as? ViewAttachTracker
                if (existing != null) {
                    existing
                } else {
                    val created = ViewAttachTracker(view)
                    view.addOnAttachStateChangeListener(created)
                    view.setTag(R.id.coil_request_manager, created)
                    created
                }
            }
        }
        return manager
    }

    @JvmStatic
    fun isAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && CollectionUtils2.firstOrNull(uri.pathSegments) == "android_asset"
    }

    @JvmStatic
    fun toPx(dimension: Dimension2, scale: Scale): Int {
        val px: Int
        // A Pixels dimension gives its own px. Any other dimension maps scale ordinal 0 to
        // Int.MIN_VALUE and ordinal 1 to Int.MAX_VALUE, and any other ordinal throws.
        if (dimension is Dimension2.Pixels) {
            px = dimension.px
        } else {
            val ordinal = scale.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                px = Int.MAX_VALUE
            } else {
                px = Int.MIN_VALUE
            }
        }
        return px
    }
}
