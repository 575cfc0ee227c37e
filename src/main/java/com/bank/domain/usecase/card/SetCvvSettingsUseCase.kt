/*
 * Contract for applying CVV settings to the plastic with plasticId, reported as a Flow of Result.
 */
package com.bank.domain.usecase.card

import com.bank.domain.model.Result
import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.SetCardCvvSettingsResult
import kotlinx.coroutines.flow.Flow

interface SetCvvSettingsUseCase {

    operator fun invoke(plasticId: Int, cvvSettingsList: List<CardCvvSettings>): Flow<Result<SetCardCvvSettingsResult>>
}
