/*
 * Parcelable ErrorDomain case whose from401 flag defaults to false.
 */
package com.bank.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Error401(val from401 : Boolean = false): ErrorDomain()
