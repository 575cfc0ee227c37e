/*
 * Carries one item's change for a basket update, keyed either by bpi or, through the last
 * constructor, by buyId with bpi fixed at 0. Source and buyId stay null unless a constructor
 * passes them.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName

data class BasketUpdateItem(
    var bpi: Long = 0,
    @JvmField var quantity: Int = 0,
    @SerializedName("campaign-id")
    var campaignId: Int? = null,
    var source: Source? = null,
    @SerializedName("buy-id")
    var buyId: String? = null,
) {
    // A campaign id of 0 means "no campaign" and is sent as null
    constructor(item: BasketItem) : this(item.bpi, item.quantity, if (item.campaign_id == 0) null else item.campaign_id, null, null)

    /**
     * Same zero rule as above, e.g. (5, 2, 0) gives campaignId null while (5, 2, 7) keeps 7.
     */
    constructor(bpi: Long, quantity: Int, campaignId: Int) : this(bpi, quantity, if (campaignId == 0) null else campaignId, null, null)

    constructor(bpi: Long, quantity: Int, campaignId: Int, source: Source?) : this(bpi, quantity, if (campaignId == 0) null else campaignId, source, null)

    constructor(buyId: String?, quantity: Int, campaignId: Int, source: Source?) : this(0, quantity, if (campaignId == 0) null else campaignId, source, buyId)
}
