/*
 * Click rules a BottomButton can carry; BottomButton defaults to EMPTY.
 */
package com.bank.domain.model

enum class ButtonClickRuleEnum {
    EXIT,
    REGISTER,
    PIN_APP,
    BACK_STEP,
    EMPTY
}
