/*
 * An auth step screen model whose only data is its stepName.
 */
package com.bank.domain.model.auth

data class EmailScreen (
    override val stepName: String?
): AuthScreen()
