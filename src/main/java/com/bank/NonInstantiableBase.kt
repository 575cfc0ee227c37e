/*
 * Declares an empty sealed class, which Kotlin forbids instantiating directly; only subclasses can
 * be created.
 */
package com.bank

sealed class NonInstantiableBase
