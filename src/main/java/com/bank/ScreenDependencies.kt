/*
 * Exposes the auth router and build-config provider that implementers must supply.
 */
package com.bank

interface ScreenDependencies {
    val router: AuthRouter
    val config: BuildConfigProvider
}
