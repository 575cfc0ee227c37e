/*
 * Gathers what a return-creation response offers: an availability flag, plus an optional card,
 * delivery service, product and reason lists, and text sections.
 */
package ua.telviro.data.rest.entities.api2.order.return_order.create.response.options

import java.util.ArrayList

import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnCard
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnDeliveryService
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnProduct
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.ReturnReason

/**
 * Only return_available is required. Every other property is nullable with no default, so callers
 * must pass each one explicitly, and readers must null-check before use.
 */
data class ReturnOptions(
    val return_available: Boolean,
    val return_button_label: String?,
    val return_card: ReturnCard?,
    val return_delivery_service: ReturnDeliveryService?,
    val return_products: ArrayList<ReturnProduct>?,
    val return_products_not_visible_section: ReturnProductsNotVisibleSection?,
    val return_reasons: ArrayList<ReturnReason>?,
    val return_section: ReturnSection?,
    val kastacard_section: ReturnKastacardSection?
)
