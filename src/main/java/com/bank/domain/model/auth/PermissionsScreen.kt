/*
 * An auth screen step that carries an optional next page id; the step name defaults to null.
 */
package com.bank.domain.model.auth

data class PermissionsScreen(
    val nextPageId: String?,
    override val stepName: String? = null
) : AuthScreen() {
    override fun toString(): String {
        return "PermissionsScreen(nextPageId=$nextPageId, stepName=$stepName)"
    }
}
