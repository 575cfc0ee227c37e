/*
 * Wraps a ProductStatus as the payload of an EventBus event.
 */
package ua.telviro.ui.product.landing.sections.size.help

import ua.telviro.facilities.EventBus

class OnProductStatusEvent(status: ProductStatus) : EventBus.Event<ProductStatus>(status)
