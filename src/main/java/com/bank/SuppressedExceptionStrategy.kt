/*
 * Adds a suppressed exception to its cause, deferring to the base class only when the detected SDK
 * level is below 19.
 */
package com.bank

open class SuppressedExceptionStrategy : ThrowableSuppressor() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (SdkVersion.sdkInt != null && SdkVersion.sdkInt!! < 19) super.addSuppressed(cause, exception)
        else cause.addSuppressed(exception)
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            // A failed lookup, a non-Int value or a level of 0 all leave sdkInt null, so the
            // platform addSuppressed is used.
            val buildClass = runCatching { Class.forName("android.os.Build\$VERSION") }.getOrNull()
            val versionField = runCatching { buildClass?.getField("SDK_INT") }.getOrNull()
            (runCatching { versionField?.get(null) as? Int }.getOrNull() ?: 0)
                .takeIf { it > 0 }
        }
    }
}
