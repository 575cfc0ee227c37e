/*
 * Screen state that reports whether it is loaded, its item list and a state value.
 */
package com.bank

interface DetailsViewState : ScreenStateBase, Identifiable {
    fun isLoaded(): Boolean

    fun getItems(): List<TypedDeclaration>

    fun getState(): ReflectJavaType
}
