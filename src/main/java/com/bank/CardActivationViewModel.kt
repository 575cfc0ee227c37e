package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.ActivateCard
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.OrderCard
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.usecase.card.ActivateCardUseCase
import com.bank.domain.usecase.card.GetOrderCardStatusUseCase
import com.bank.domain.usecase.card.GetOrderCardUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds the results of looking up an ordered card, its order status and activation, each as a
 * one-shot event for the screen to observe.
 */
class CardActivationViewModel(
    internal val getOrderCardUseCase: GetOrderCardUseCase,
    private val getOrderCardStatusUseCase: GetOrderCardStatusUseCase,
    private val activateCardUseCase: ActivateCardUseCase
) : ViewModel() {

    private val orderCardResult = LiveEvent<Result<OrderCard>>()
    /**
     * Exposes the same event object, so observers see every value posted to the private one.
     */
    val orderCard = orderCardResult

    private val orderCardStatusResult = LiveEvent<Result<OrderCardStatus>>()
    val orderCardStatus = orderCardStatusResult

    private val activateCardResult = LiveEvent<Result<ActivateCard>>()
    val activateCard = activateCardResult

    /**
     * Null until the screen assigns the card being activated.
     */
    var card: Card? = null

    /** Loads the order status of the card; each result is pushed to orderCardStatus. Does nothing without a card. */
    fun getOrderCardStatus() {
        val card = card ?: return
        viewModelScope.launch {
            getOrderCardStatusUseCase(card.id).collectLatest { orderCardStatusResult.value = it }
        }
    }

    /** Activates the card (its id is the plastic id); each result is pushed to activateCard. Does nothing without a card. */
    fun activateCard() {
        val card = card ?: return
        viewModelScope.launch {
            activateCardUseCase(card.id).collectLatest { activateCardResult.value = it }
        }
    }
}
