package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.card.SetCardSkin
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.card.CardSkinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import kotlinx.coroutines.launch

/**
 * Exposes one-shot events, so each value reaches the current observer once and is not replayed
 * after a configuration change.
 */
internal class CardSkinsViewModel(
    val maskedBalanceUseCase: IsMaskedBalanceUseCase,
    val cardSkinsUseCase: CardSkinsUseCase,
    private val sharedEventRepository: SharedEventRepository
) : ViewModel() {

    internal val mutableMaskedBalance = LiveEvent<Boolean>()
    /**
     * The public properties expose the same instances as the private fields, so observers see
     * every value those fields post.
     */
    val maskedBalance: LiveEvent<Boolean> = mutableMaskedBalance

    private val _cardSkins = LiveEvent<Result<CardSkins>>()
    val cardSkins: LiveEvent<Result<CardSkins>> = _cardSkins

    internal val mutableSetCardSkin = LiveEvent<Result<SetCardSkin>>()
    val setCardSkinResult: LiveEvent<Result<SetCardSkin>> = mutableSetCardSkin

    /** Sets skin [profileId] on card [plasticId] (as its default when [isDefault]); the result goes to setCardSkinResult. */
    fun setCardSkin(plasticId: String, profileId: String, isDefault: Boolean) {
        viewModelScope.launch { SetCardSkinCoroutine(this@CardSkinsViewModel, plasticId, profileId, isDefault)() }
    }

    /** Loads the skins of card [plasticId] into cardSkins. */
    fun getCardSkins(plasticId: String) {
        viewModelScope.launch {
            cardSkinsUseCase.getCardSkins(plasticId).collect { _cardSkins.value = it }
        }
    }

    /** Follows the masked-balance setting into maskedBalance. */
    fun observeBlurAmount() {
        viewModelScope.launch { BlurAmountCollector(this@CardSkinsViewModel).collectBlurAmount() }
    }

    /** Tells the other screens (the card list) that the cards changed. */
    fun sharedEvent(sharedEvent: SharedEvent) {
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(sharedEvent)
        }
    }

}
