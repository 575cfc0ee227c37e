/*
 * Invokes the lambda that the Compose State holds at call time, so later updates to the state take
 * effect.
 */
package com.bank

import androidx.compose.runtime.State

class StateLambdaInvoker(private val state: State<() -> Unit>): () -> Unit {
    override fun invoke() {
        state.value.invoke()
    }

}
