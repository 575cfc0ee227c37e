/*
 * Supplies a one-entry map that sets the deprecation message argument to "Deprecated in Java".
 */
package com.bank

internal object DeprecatedAnnotationProvider : () -> Map<Name, StringValue> {
    override fun invoke(): Map<Name, StringValue> =
        mapOf(DeprecatedAnnotations.instance.deprecationMessageName to StringValue("Deprecated in Java"))
}
