/*
 * Carries SDK config, app version and platform; the builder defaults these to DEFAULT, an empty
 * string and Android.
 */
package com.bank

class PlatformInfo(val config: SdkConfig, val appVersion: String, val platform: String){

    class PlatformInfoBuilder {
        val config: SdkConfig = SdkConfig.DEFAULT
        var appVersion: String = ""
        val platform = "Android"

    }


}
