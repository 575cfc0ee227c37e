package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase

/**
 * Exposes one-shot events, so each value reaches the current observer once and is not replayed
 * after a configuration change.
 */
internal class CardSkinsViewModel(
    private val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    val cardSkinsUseCase: CardSkinsUseCase,
    private val sharedEventRepository: SharedEventRepository
) : ViewModel() {

    private val _maskedBalance = LiveEvent<Boolean>()
    /**
     * The public properties expose the same instances as the private fields, so observers see
     * every value those fields post.
     */
    val maskedBalance: LiveEvent<Boolean> = _maskedBalance

    private val _cardSkins = LiveEvent<Result<CardSkins>>()
    val cardSkins: LiveEvent<Result<CardSkins>> = _cardSkins

    private val _setCardSkin = LiveEvent<Result<SetCardSkin>>()
    val setCardSkin: LiveEvent<Result<SetCardSkin>> = _setCardSkin

}
