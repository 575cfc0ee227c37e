package com.bank.domain.di

import com.bank.domain.usecase.transferfromanycard.AddTransferUseCase
import com.bank.domain.usecase.transferfromanycard.CheckTransferUseCase
import com.bank.domain.usecase.transferfromanycard.P2pGetSendersOtherCardUseCase
import com.bank.domain.usecase.transferfromanycard.PerformTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StatusTransferUseCase

/**
 * Transfer from any card use cases grouped in one object, so a screen injects them together. interactionModule builds
 * it with every child resolved for the same CoroutineScope.
 */
interface TransferFromAnyCardUseCase {
    val addTransferUseCase: AddTransferUseCase
    val startTransferUseCase: StartTransferUseCase
    val checkTransferUseCase: CheckTransferUseCase
    val performTransferUseCase: PerformTransferUseCase
    val statusTransferUseCase: StatusTransferUseCase
    val p2pGetSendersOtherCardUseCase: P2pGetSendersOtherCardUseCase
}

class TransferFromAnyCardUseCaseImpl(
    override val addTransferUseCase: AddTransferUseCase,
    override val startTransferUseCase: StartTransferUseCase,
    override val checkTransferUseCase: CheckTransferUseCase,
    override val performTransferUseCase: PerformTransferUseCase,
    override val statusTransferUseCase: StatusTransferUseCase,
    override val p2pGetSendersOtherCardUseCase: P2pGetSendersOtherCardUseCase,
) : TransferFromAnyCardUseCase
