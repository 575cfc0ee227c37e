/*
 * Singleton modifier that displays as protected with the static part commented out, and uses
 * Protected as its weaker visibility.
 */
package com.bank

public object ProtectedStaticModifier : Modifier2("protected_static", true) {
    override fun displayName(): String = "protected/*protected static*/"

    override fun weakerVisibility(): Modifier2 = DescriptorVisibilities2.Protected
}
