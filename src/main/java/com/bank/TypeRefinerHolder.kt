/*
 * Singleton holding one ModuleCapability key named KotlinTypeRefiner, shared by every caller.
 */
package com.bank

object TypeRefinerHolder {
    val typeRefinerKey: ModuleCapability<ValueRef<Any>> = ModuleCapability("KotlinTypeRefiner")
}
