package com.bank

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/** Returns the backing [Field] of this property, or `null` if it has none. */
val xB0<*>.javaField: Field?
    get() = YT1.c(this)?.let { (it.o as VF0<*>).value as Field? }

/** Returns the Java [Method] behind this function, or `null` if it is not backed by a method. */
val eB0<*>.javaMethod: Method?
    get() = YT1.a(this)?.m()?.a() as? Method

/** Returns the Java [Type] of this type, computing it when none is already known. */
val JB0.javaType: Type
    get() = (this as NB0).e() ?: (this as? KB0)?.e() ?: tR1.b(this, false)
