/*
 * Parcelable singleton ErrorDomain case that carries no data.
 */
package com.bank.domain.model

import kotlinx.parcelize.Parcelize

@Parcelize
object Error430 : ErrorDomain()
