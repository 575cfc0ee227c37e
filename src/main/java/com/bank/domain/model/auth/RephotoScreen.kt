/*
 * A variant of AuthScreen holding an optional list of files and an optional step name.
 */
package com.bank.domain.model.auth

data class RephotoScreen(val files: List<FilesDomain>?, override val stepName: String?):AuthScreen()
