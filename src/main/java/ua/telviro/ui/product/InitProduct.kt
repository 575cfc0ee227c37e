/*
 * Declares the calls through which an implementer is handed product info, campaign details and the
 * product's source.
 */
package ua.telviro.ui.product

import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source

interface InitProduct {
    fun initProductInfo(info: ProductInfo?, isUpdate: Boolean)

    fun initCampaign(campaignInfo: Campaign?, arrivalDate: String?, isMarket: Boolean)

    fun initSource(source: Source?)
}
