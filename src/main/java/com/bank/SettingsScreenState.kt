/*
 * Models settings screen updates as a closed set: user name, card limits, CVV settings or title,
 * each holding one value.
 */
package com.bank

import com.bank.domain.model.card.CardCvvSettings
import com.bank.domain.model.card.LimitsCard

sealed class SettingsScreenState {
    class UserNameState(val userName: String) : SettingsScreenState()
    class LimitState(val limit: LimitsCard) : SettingsScreenState()
    class CvvSecureState(val secure: CardCvvSettings) : SettingsScreenState()
    class TitleState(val title: String) : SettingsScreenState()
}
