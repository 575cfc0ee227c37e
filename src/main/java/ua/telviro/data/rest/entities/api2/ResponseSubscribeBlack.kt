package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import org.parceler.Parcel

/**
 * {
 *     "result": "succeed",
 *     "order": "12345",
 *     "card": {
 *         "number": "4242-4242-4242-4242",
 *         "type": "VISA"
 *         "token": "12342424",
 *         "masterpass": true
 *      }
 * }
 */
@Parcel
@StabilityInferred(parameters = 0)
data class ResponseSubscribeBlack(
    @JvmField
    var result: String? = null,
    @JvmField
    var order: String? = null,
    @JvmField
    var card: CheckoutCard? = null,
)
