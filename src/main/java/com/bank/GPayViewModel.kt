package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.isCardVisa
import com.bank.domain.model.gpay.WalletDataDomain
import com.bank.domain.usecase.gpay.GpayWalletUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Google Pay for one card: pushes the card into the user's wallet and makes it the wallet's
 * default card.
 */
class GPayViewModel(
    private val gpayWalletUseCase: GpayWalletUseCase
) : ViewModel() {

    /** The card this screen is about; set by the host activity. */
    var card: Card? = null

    /** The device's stable hardware id, as the Tap and Pay client reported it. */
    private var stableHardwareId: String = ""

    /** The wallet error event is raised at most once for everyone sharing this model. */
    var walletErrorHandled = false
    val walletErrorEvent = LiveEvent<Unit>()

    /** Raised when Tap and Pay reports a wallet data change; the screen reads the active wallet again. */
    val walletRefresh = LiveEvent<Unit>()

    val addCardState = LiveEvent<Result<WalletDataDomain?>>()
    val defaultCardState = LiveEvent<Result<String?>>()

    /** Is the screen's card a Visa card (false without a card); picks the Tap and Pay network. */
    fun isVisaCard(): Boolean = card?.isCardVisa() == true

    fun setStableHardwareId(hardwareId: String) {
        stableHardwareId = hardwareId
    }

    /** Does nothing without a card. */
    fun addCardToWallet(activeWalletId: String) {
        val card = card ?: return
        viewModelScope.launch {
            gpayWalletUseCase.addCardToWallet(card.id, activeWalletId, stableHardwareId).collectLatest {
                addCardState.value = it
            }
        }
    }

    /** Asks for the card's token reference in wallet walletID, which the wallet makes default. */
    fun makeCardDefault(walletID: String) {
        viewModelScope.launch {
            gpayWalletUseCase.getTokenRef(card?.id, walletID).collectLatest {
                defaultCardState.value = it
            }
        }
    }
}
