/*
 * Contract for turning the display of coins on or off.
 */
package com.bank.domain.usecase.settings

interface SetIsShowCoinsUseCase {

    operator fun invoke(isShow: Boolean)
}
