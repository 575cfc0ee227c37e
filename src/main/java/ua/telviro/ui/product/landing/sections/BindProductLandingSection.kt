package ua.telviro.ui.product.landing.sections

import ua.telviro.data.rest.entities.api2.LandingBaseSection
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener

/**
 * Contract for a landing section view: onBindSection fills it from one section of type T at a list
 * position for a product id, with a listener for removal. shown() signals the section became
 * visible.
 */
interface BindProductLandingSection<T : LandingBaseSection> {
    fun onBindSection(section: T, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener)
    fun shown()
}
