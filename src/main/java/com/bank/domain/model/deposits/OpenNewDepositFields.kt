/*
 * Mutable holder for the inputs of opening a new deposit. Every field has an empty, zero, false or
 * null default, so an empty instance can be built and its var fields set one at a time.
 */
package com.bank.domain.model.deposits

data class OpenNewDepositFields(
  var accountBody: String = "",
  var accountInterest: String = "",
  var accountFrom: String? = null,
  var depositBodyAmount: Double = 0.0,
  var currenyCode: String = "",
  var depositTerm: Int = 0,
  var depositTypeId: String = "",
  var promoCode: String? = null,
  var email: String? = null,
  var crsNores: Boolean = false
)
