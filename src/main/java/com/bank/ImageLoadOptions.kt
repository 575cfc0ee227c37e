/*
 * Bundles the settings for one image load and gives them value semantics, so two option sets built
 * from the same context, decoding config, size, scaling, request data and cache policies compare
 * and hash alike.
 */
package com.bank

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build

class ImageLoadOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val precision: ViewSize,
    @JvmField val transformations: ScaleMode,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowAnimation: Boolean,
    @JvmField val preserveAlpha: Boolean,
    @JvmField val cacheKey: String?,
    @JvmField val data: RequestHeaders,
    @JvmField val options: RequestTags,
    @JvmField val extras: RequestParameters,
    @JvmField val memoryPolicy: CacheMode,
    @JvmField val diskPolicy: CacheMode,
    @JvmField val networkPolicy: CacheMode,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoadOptions) return false
        // Colour spaces are compared only from Android O on; below it any two count as equal.
        // Scaling mode and the three cache policies are compared by identity, and every other
        // field by equals.
        return context == other.context &&
            config == other.config &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || colorSpace == other.colorSpace) &&
            precision == other.precision &&
            transformations === other.transformations &&
            allowInexactSize == other.allowInexactSize &&
            allowAnimation == other.allowAnimation &&
            preserveAlpha == other.preserveAlpha &&
            cacheKey == other.cacheKey &&
            data == other.data &&
            options == other.options &&
            extras == other.extras &&
            memoryPolicy === other.memoryPolicy &&
            diskPolicy === other.diskPolicy &&
            networkPolicy === other.networkPolicy
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme, with a null colour space or cache
     * key adding 0. For example, a running result of 5 followed by a field hash of 2 gives 31 * 5
     * + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + precision.hashCode()
        result = 31 * result + transformations.hashCode()
        result = 31 * result + allowInexactSize.hashCode()
        result = 31 * result + allowAnimation.hashCode()
        result = 31 * result + preserveAlpha.hashCode()
        result = 31 * result + (cacheKey?.hashCode() ?: 0)
        // Header values are hashed by array content rather than array identity, so two copies
        // holding the same values give the same hash.
        result = 31 * result + data.values.contentHashCode()
        // Tags and extras contribute the hash of their backing maps.
        result = 31 * result + options.tagMap.hashCode()
        result = 31 * result + extras.entryMap.hashCode()
        result = 31 * result + memoryPolicy.hashCode()
        result = 31 * result + diskPolicy.hashCode()
        result = 31 * result + networkPolicy.hashCode()
        return result
    }
}
