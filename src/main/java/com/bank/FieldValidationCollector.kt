/*
 * Collects text changes and stores each non-null value in the fragment's view model under key.
 * Null text is skipped.
 */
package com.bank

class FieldValidationCollector(
    val fragment: UtilityFieldsFragment,
    val key: String
) : suspend (CharSequence?) -> Unit {

    override suspend fun invoke(text: CharSequence?) {
        if (text != null) {
            fragment.fieldsViewModel.setFieldValue(key, text.toString())
        }
    }
}
