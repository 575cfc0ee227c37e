/*
 * Maps a server button description to the domain BottomButton, turning the raw click-rule string
 * into an enum value.
 */
package com.bank.data.network.model.base

import com.bank.data.common.DomainMapper
import com.bank.domain.model.BottomButton
import com.bank.domain.model.ButtonClickRuleEnum

data class BottomButtonData(
    val buttonText: String?,
    val buttonClickRule: String,
) : DomainMapper<BottomButton> {

    override fun mapToDomainModel(): BottomButton {
        // Matching is exact and case-sensitive, so any other string (for example "PinApp") falls
        // back to EMPTY.
        val bcre = when (buttonClickRule) {
            PIN_APP -> ButtonClickRuleEnum.PIN_APP
            REGISTER -> ButtonClickRuleEnum.REGISTER
            EXIT -> ButtonClickRuleEnum.EXIT
            BACK_STEP -> ButtonClickRuleEnum.BACK_STEP
            else -> ButtonClickRuleEnum.EMPTY
        }
        return BottomButton(
            buttonText = buttonText,
            buttonClickRule = bcre
        )
    }

    /**
     * Wire values of buttonClickRule that the mapping recognises.
     */
    companion object {
        const val PIN_APP = "pinApp"
        const val REGISTER = "register"
        const val EXIT = "exit"
        const val BACK_STEP = "backStep"
    }
}
