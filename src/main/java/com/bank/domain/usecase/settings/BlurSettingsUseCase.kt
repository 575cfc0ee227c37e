/*
 * Contract for observing blur settings as a Boolean–Float pair and changing them.
 */
package com.bank.domain.usecase.settings

import androidx.lifecycle.LiveData

interface BlurSettingsUseCase {

    val blurSettings: LiveData<Pair<Boolean, Float>>

    fun saveBlurValue(blurValue: Float)

    fun disableBlur()
}
