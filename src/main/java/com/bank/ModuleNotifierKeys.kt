/*
 * Provides one shared, statically exposed capability key, labelled InvalidModuleNotifier and typed
 * to that notifier.
 */
package com.bank

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleNotifier

object ModuleNotifierKeys {
    @JvmField
    val invalidModuleNotifier: ModuleCapability<InvalidModuleNotifier> = ModuleCapability("InvalidModuleNotifier")
}
