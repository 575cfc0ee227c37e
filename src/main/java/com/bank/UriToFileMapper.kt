/*
 * Maps a Uri to a File only when it is not an asset Uri, has no scheme or the file scheme, and has
 * an absolute, non-empty path. In every other case it returns null.
 */
package com.bank

import android.content.ContentResolver
import android.net.Uri
import java.io.File

class UriToFileMapper : Transformer<Any, File?> {
    /**
     * @return File for a file URI or a plain path, null otherwise.
     */
    override fun transform(input: Any, context: SizeResolver): File? {
        // The unchecked cast throws ClassCastException for any input that is not a Uri.
        val uri = input as Uri

        var file: File? = null

        if (!ImageUtils2.isAndroidAssetUri(uri) &&
            (uri.scheme == null || ContentResolver.SCHEME_FILE == uri.scheme) && (uri.path ?: "").startsWith('/')
            && uri.pathSegments.firstOrNull() != null) {
            val path = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path
            } else {
                uri.toString()
            }

            if (path != null) {
                file = File(path)
            }
        }

        return file
    }
}
