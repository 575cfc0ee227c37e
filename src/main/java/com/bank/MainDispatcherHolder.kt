/*
 * Builds the Main coroutine dispatcher once, when the object is first accessed, using internal
 * coroutines APIs that the suppressions allow. The factory list holds only
 * AndroidDispatcherFactory. The highest-priority factory creates the dispatcher and receives the
 * full list as an argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bank

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceConfigurationError

@InternalCoroutinesApi
object MainDispatcherHolder {
    @JvmField
    val Main: MainCoroutineDispatcher

    init {
        // A SecurityException from reading the property yields null instead of failing
        // initialization.
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()

        val iterator = try {
            listOf<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
        } catch (e: Throwable) {
            // Any failure building the factory list is rethrown as ServiceConfigurationError.
            throw ServiceConfigurationError(e.message, e)
        }
        val factories = iterator.asSequence().toList()

        // The first factory with the highest load priority wins
        val factory = factories.maxByOrNull { it.loadPriority }
        val dispatcher = factory?.let {
            try {
                it.createDispatcher(factories)
            } catch (e: Throwable) {
                // Lets the failing factory add its hint before the error propagates and object
                // initialization fails.
                it.hintOnError()
                throw e
            }
        }

        Main = dispatcher
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
