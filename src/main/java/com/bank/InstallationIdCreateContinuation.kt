/*
 * Suspending wrapper that calls the companion's create with null and returns its result.
 */
package com.bank

/** Continuation of [InstallationId.Companion.create]. */
public class InstallationIdCreateContinuation(private val companion: InstallationId.Companion) {

    suspend fun invokeSuspend(): InstallationId? = companion.create(null)

}
