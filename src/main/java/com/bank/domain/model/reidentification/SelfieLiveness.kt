/*
 * Selfie-liveness screen state; step and orderId must both be passed, possibly null.
 */
package com.bank.domain.model.reidentification

data class SelfieLiveness(override val step: String?, val orderId: String?) : ReIdentificationScreen()
