/*
 * Closed family of form items; EmptyFormItem is its stateless singleton case.
 */
package com.bank

sealed class SealedFormItem : BaseFormItem() {

    object EmptyFormItem : SealedFormItem()
}
