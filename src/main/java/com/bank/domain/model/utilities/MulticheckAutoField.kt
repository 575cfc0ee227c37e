/*
 * Pairs a nullable code with a nullable list of selectable values.
 */
package com.bank.domain.model.utilities

data class MulticheckAutoField(
  val code: String? = null,
  val values: List<MulticheckAutoValue>? = null
)
