package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.LimitsCard
import com.bank.domain.usecase.card.GetCvvSettingsUseCase
import com.bank.domain.usecase.card.GetLimitsCardUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.launch

/**
 * The card limits and security screen: loads the card's limits and its CVV (fraud) rules; the rules
 * become the rows of the screen, headed by the card holder's name when one was given.
 */
class CardLimitsViewModel(
    private val getLimitsCardUseCase: GetLimitsCardUseCase,
    private val getCvvSettingsUseCase: GetCvvSettingsUseCase,
    val getProfileUseCase: GetProfileUseCase
) : ViewModel() {

    var userName: String? = null

    val progress = LiveEvent<Boolean>()
    val cvvLimits = LiveEvent<List<LimitsCard>>()
    val cvvSettings = LiveEvent<List<SettingsScreenState>>()

    fun loadCard(cardId: String) {
        viewModelScope.launch {
            getLimitsCardUseCase(cardId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    cvvLimits.value = result.data.orEmpty()
                }
            }
        }
        viewModelScope.launch {
            getCvvSettingsUseCase(cardId).collect { result ->
                progress.value = result.status == Result.Status.LOADING
                if (result.status == Result.Status.SUCCESS) {
                    val rows = ArrayList<SettingsScreenState>()
                    userName?.let { rows.add(SettingsScreenState.UserNameState(it)) }
                    result.data?.cardFraudList?.sortedBy { it.order }?.forEach {
                        rows.add(SettingsScreenState.CvvSecureState(it))
                    }
                    cvvSettings.value = rows
                }
            }
        }
    }
}
