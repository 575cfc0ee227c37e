package com.bank

/**
 * Navigation of the sources-of-revenue step (QuestionnaireActivity) inside the auth flow.
 */
interface WorkInfoNavigator {
    fun navigateBack()
}
