/*
 * Carries the single flag that turns deposit prolongation on or off.
 */
package com.bank.data.network.model.deposit

data class SetProlongationRequest(
    val isProlongationActive: Boolean
)
