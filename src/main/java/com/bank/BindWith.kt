package com.bank

import kotlin.reflect.KClass

/**
 * Runtime retention lets reflection read the serializer class from a class or a type use.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindWith(val with: KClass<out TypeSerializer<out Any?>> = TypeSerializer::class)
