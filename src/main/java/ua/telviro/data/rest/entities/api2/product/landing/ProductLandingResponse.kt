/*
 * Bundles the landing sections with optional analytics and an optional chat; only chat can be
 * reassigned after construction.
 */
package ua.telviro.data.rest.entities.api2.product.landing

import ua.telviro.data.rest.entities.api2.product.sections.chat.Chat

data class ProductLandingResponse(val params: ProductLandingData,
                                  val analytics: ProductAnalytics?,
                                  var chat: Chat?)
