/*
 * Wraps a reassignable list of landing sections.
 */
package ua.telviro.data.rest.entities.api2.product.landing

import ua.telviro.data.rest.entities.api2.LandingBaseSection

data class ProductLandingData(var sections: List<LandingBaseSection>)
