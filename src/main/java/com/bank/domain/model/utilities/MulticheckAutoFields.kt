/*
 * Wraps a nullable list of MulticheckAutoField entries, null by default.
 */
package com.bank.domain.model.utilities

data class MulticheckAutoFields(val fields: List<MulticheckAutoField>? = null)
