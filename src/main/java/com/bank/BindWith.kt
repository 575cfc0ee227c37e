/*
 * Runtime-retained marker for classes and type uses that names a KSerializer class, defaulting to
 * KSerializer::class itself.
 */
package com.bank

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindWith(val with: KClass<out KSerializer<out Any?>> = KSerializer::class)
