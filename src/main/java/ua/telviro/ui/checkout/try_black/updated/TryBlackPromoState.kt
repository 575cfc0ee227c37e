/*
 * Immutable state of the try-black promo screen; every field has a default, so
 * TryBlackPromoState() means idle with no data, and changed states can be made with copy.
 */
package ua.telviro.ui.checkout.try_black.updated

import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.bank.BindCardStatusEnum
import ua.telviro.data.rest.entities.api2.checkout.try_black.TryBlackCheckoutResponse

data class TryBlackPromoState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val data: TryBlackCheckoutResponse? = null,
    val isActivated: Boolean = false,
    val cardResponse: CheckoutCard? = null,
    val bindCardStatusEnum: BindCardStatusEnum? = null,
)
