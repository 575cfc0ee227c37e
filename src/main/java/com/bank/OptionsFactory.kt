/*
 * Turns an image request and a target size into decoding options, and later adjusts those options
 * to current conditions. The hardware bitmap strategy is picked once at construction from the SDK
 * level and FlagHolder.hardwareDisabled. options takes the bitmap config, scale and RGB565
 * permission from the request, falling back to ARGB_8888 when hardware bitmaps cannot be used.
 * normalizeOptions then downgrades a hardware config the strategy does not support and disables
 * the network cache policy when offline.
 */
package com.bank

import android.graphics.Bitmap
import android.os.Build

import coil.request.NullRequestDataException

class OptionsFactory(
    val imageLoader: ImageLoaderImpl,
    val memoryTrimCallbacks: MemoryTrimCallbacks
) {
    /**
     * API 26 and 27 get StorageCapacityCheck, API 28 and above get LegacyStrategy(true), and older
     * devices or a set hardwareDisabled flag get LegacyStrategy(false).
     */
    val strategy: HardwareBitmapStrategy = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !FlagHolder.hardwareDisabled -> {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                StorageCapacityCheck()
            } else {
                LegacyStrategy(true)
            }
        }
        else -> LegacyStrategy(false)
    }

    companion object {
        /**
         * A NullRequestDataException shows the fallback drawable, or the error drawable if no
         * fallback is defined. Any other throwable shows the error drawable.
         */
        @JvmStatic
        fun errorResult(request: DataSource, throwable: Throwable) = DrawableErrorResult(
            drawable = when (throwable) {
                is NullRequestDataException -> request.definedDefaults.fallback ?: request.definedDefaults.error
                else -> request.definedDefaults.error
            },
            request = request,
            throwable = throwable
        )

        /**
         * Checks run in order. Software configs always pass, even when the request disallows
         * hardware; then allowHardware is checked; then the target view.
         */
        @JvmStatic
        fun canUseHardware(request: DataSource, config: Bitmap.Config): Boolean {
            // 软件 Bitmap.Config 总是支持的。
            if (!BitmapSizes.isHardwareConfig(config)) {
                return true
            }

            if (!request.allowHardware) {
                return false
            }

            val target = request.target
            if (target is ViewProvider) {
                val view = target.view
                // A view that is not yet attached is let through, since it has no window to report
                // acceleration for.
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false // The View is attached to a window but is not hardware-accelerated.
                }
            }

            return true
        }
    }

    fun options(request: DataSource, size: ViewSize): SizeResolver {
        var config = request.bitmapConfig
        // Example: a HARDWARE request with allowHardware false, or a size the strategy rejects, is
        // decoded as ARGB_8888.
        if (BitmapSizes.isHardwareConfig(config) &&
            (!canUseHardware(request, config) || !strategy.isSupportedFor(size))) {
            config = Bitmap.Config.ARGB_8888
        }
        // Without both dimensions known the image is fitted into the target.
        val scale = if (size.width != Dimension.Undefined && size.height != Dimension.Undefined) {
            request.scale
        } else {
            Precision.FIT
        }
        val allowRgb565 = request.allowRgb565 && config != Bitmap.Config.ALPHA_8
        return SizeResolver(
            context = request.context,
            config = config,
            colorSpace = null,
            size = size,
            scale = scale,
            allowInexactSize = RequestUtils.allowInexactSize(request),
            allowRgb565 = allowRgb565,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCacheKey = null,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
        )
    }

    fun normalizeOptions(options: SizeResolver): SizeResolver {
        var networkPolicy = options.networkCachePolicy
        var config = options.config
        var isChanged = false

        if (BitmapSizes.isHardwareConfig(config) && !strategy.isSupported()) {
            config = Bitmap.Config.ARGB_8888
            isChanged = true
        }
        if (options.networkCachePolicy.enabled) {
            // The monitor is started and isOnline is read under one lock on memoryTrimCallbacks,
            // so the read comes after initialization.
            val isOnline = synchronized(memoryTrimCallbacks) {
                memoryTrimCallbacks.initNetworkMonitor()
                memoryTrimCallbacks.isOnline
            }
            if (!isOnline) {
                networkPolicy = CachePolicy.DISABLED
                isChanged = true
            }
        }
        // Unchanged options are returned as the same object. Otherwise a copy is made that differs
        // only in the new config and network policy.
        if (!isChanged) {
            return options
        }
        return SizeResolver(
            context = options.context,
            config = config,
            colorSpace = options.colorSpace,
            size = options.size,
            scale = options.scale,
            allowInexactSize = options.allowInexactSize,
            allowRgb565 = options.allowRgb565,
            premultipliedAlpha = options.premultipliedAlpha,
            diskCacheKey = options.diskCacheKey,
            headers = options.headers,
            tags = options.tags,
            parameters = options.parameters,
            memoryCachePolicy = options.memoryCachePolicy,
            diskCachePolicy = options.diskCachePolicy,
            networkCachePolicy = networkPolicy
        )
    }
}
