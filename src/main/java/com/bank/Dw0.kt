/*
 * A FieldSetSource and DeclarationOwner that can also list its TypedDeclaration items.
 */
package com.bank

interface ItemsSource : FieldSetSource, DeclarationOwner {
    fun getItems(): List<TypedDeclaration>
}
