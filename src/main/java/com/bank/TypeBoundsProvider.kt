/*
 * A type constructor that can also report the type parameter it represents.
 */
package com.bank

interface TypeBoundsProvider : TypeConstructorBase {
    fun typeParameter(): TypeParameterDescriptorBase
}
