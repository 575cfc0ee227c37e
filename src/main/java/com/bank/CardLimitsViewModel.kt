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
 * The card limits and security screen: loads the card's limits and its CVV (fraud) rules; the rows
 * of the screen are the limits, then the card holder's name when one was given, then the rules.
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
            // The limits load first, so the rows below can start with them.
            var limits: List<LimitsCard> = emptyList()
            getLimitsCardUseCase(cardId).collect { result ->
                if (result.status == Result.Status.SUCCESS) {
                    limits = result.data.orEmpty()
                    cvvLimits.value = limits
                }
            }
            getCvvSettingsUseCase(cardId).collect { result ->
                progress.value = result.status == Result.Status.LOADING
                if (result.status == Result.Status.SUCCESS) {
                    val rows = ArrayList<SettingsScreenState>()
                    limits.forEach { rows.add(SettingsScreenState.LimitState(it)) }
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
