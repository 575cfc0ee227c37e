/*
 * Parcelable bottom-button model pairing optional text with a click rule that defaults to EMPTY.
 */
package com.bank.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomButton(
    val buttonText: String? = null,
    val buttonClickRule: ButtonClickRuleEnum = ButtonClickRuleEnum.EMPTY
) : Parcelable
