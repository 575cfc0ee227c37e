/*
 * Describes one return: its code, barcode, waybill number and link, delivery service, card,
 * products, total amount, current status, tracking steps and an optional kastacard section.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.intent

import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnCard
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnDeliveryService
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnKastacardSection

/**
 * Every property is nullable, so callers must null-check each one before use. The two barcode
 * properties are var and can be reassigned after construction; the rest are read-only. Only
 * kastacard_section has a default, so it may be left out when constructing in Kotlin.
 */
data class ReturnInfo(
    var return_barcode_image: String?,
    var return_barcode_text: String?,
    val return_can_cancel: Boolean?,
    val return_card: ReturnCard?,
    val return_code: String?,
    val return_current_status: ReturnTracking?,
    val return_delivery_service: ReturnDeliveryService?,
    val return_products: ArrayList<ReturnProduct>?,
    val return_total_amount: Int?,
    val return_tracking: List<ReturnTracking>?,
    val return_ttn: String?,
    val return_ttn_link: String?,
    val kastacard_section: ReturnKastacardSection? = null,
)
