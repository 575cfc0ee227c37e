package com.bank

object ModuleNotifierKeys {
    /**
     * Key under which a module exposes its invalid-module notifier capability.
     */
    @JvmField
    val invalidModuleNotifier: ModuleCapability<InvalidModuleNotifier> = ModuleCapability("InvalidModuleNotifier")
}
