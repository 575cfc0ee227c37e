/*
 * Builds a RestConfigStore from two providers' instances. Its app version comes from a kind-1
 * LazyProviderFactory that wraps this object and reads configProvider only when invoked.
 */
package com.bank

class ConfigDependentProvider(
    private val sharedPrefsManagerProvider: ApplicationViewModelFactory,
    private val deviceIdHelperProvider: ConfiguredViewModelFactory,
    val configProvider: ConfigProvider,
) : WeakProvider<Any>() {

    override fun create(): Any =
        RestConfigStore(
            sharedPreferences = sharedPrefsManagerProvider.instance,
            deviceIdLogger = deviceIdHelperProvider.instance,
            appVersionProvider = LazyProviderFactory(this, 1),
        )
}
