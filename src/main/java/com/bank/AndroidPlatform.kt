/*
 * Exposes the Android SDK level as a nullable field, resolved once when SdkVersion is first
 * initialized.
 */
package com.bank

open class AndroidPlatform : SuppressedExceptionStrategy() {

    object SdkVersion {

        // Read via reflection so that non-Android runtimes yield null
        @JvmField
        val sdkInt: Int? = runCatching {
            val target = Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
            return@runCatching (target as? Int)
        }
            .getOrNull()
            ?.takeIf { it > 0 }
    }
}
