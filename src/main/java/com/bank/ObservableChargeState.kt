/*
 * Compose-readable State of a ChargeState, annotated @Stable for the Compose compiler.
 */
package com.bank

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

@Stable
interface ObservableChargeState : State<ChargeState> {

}
