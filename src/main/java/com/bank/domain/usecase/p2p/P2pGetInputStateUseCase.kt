/*
 * Declares how raw recipient text is classified into an input state.
 */
package com.bank.domain.usecase.p2p

import com.bank.domain.model.p2p.P2pInputState

interface P2pGetInputStateUseCase {
    operator fun invoke(text: String): P2pInputState
}
