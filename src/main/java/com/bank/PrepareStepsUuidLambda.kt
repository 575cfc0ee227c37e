/*
 * Suspend block that sets stepsUuid to a fresh random UUID string each run.
 */
package com.bank

import java.util.UUID

fun ByPaymentTypeViewModel2.createPrepareStepsUuidLambda(): suspend VM.() -> Unit = {
    stepsUuid.value = UUID.randomUUID().toString()
}
