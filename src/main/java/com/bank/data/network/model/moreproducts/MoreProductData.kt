/*
 * Holds one product record as received from the network and converts it into the domain
 * MoreProduct, giving most missing values a default.
 */
package com.bank.data.network.model.moreproducts

import com.bank.data.common.DomainMapper
import com.bank.domain.model.moreproducts.MoreProduct

data class MoreProductData(
    val groupName: String?,
    val groupSort: Int?,
    val itemSort: Int?,
    val itemIsShowOnMainScreen: Boolean?,
    val itemImage: String?,
    val itemIcon: String?,
    val itemTitle: String?,
    val itemNotes: String?,
    val clickType: String?,
    val clickUrl: String?,
    val marketingName: String?,
    val shortTitle: String?,
    val shortNotes: String?
): DomainMapper<MoreProduct> {
    override fun mapToDomainModel(): MoreProduct {
        // Missing strings become empty, missing sort keys become 0 and a missing main-screen flag
        // becomes false. shortTitle and shortNotes pass through as they are, so they can still be
        // null. For example, a record with only itemTitle set maps to groupSort 0,
        // itemIsShowOnMainScreen false and shortTitle null.
        return  MoreProduct(
            groupName = groupName.orEmpty(),
            groupSort = groupSort ?: 0,
            itemSort = itemSort ?: 0,
            itemIsShowOnMainScreen = itemIsShowOnMainScreen ?: false,
            itemImage = itemImage.orEmpty(),
            itemIcon = itemIcon.orEmpty(),
            itemTitle = itemTitle.orEmpty(),
            itemNotes = itemNotes.orEmpty(),
            clickType = clickType.orEmpty(),
            clickUrl = clickUrl.orEmpty(),
            marketingName = marketingName.orEmpty(),
            shortTitle = shortTitle,
            shortNotes = shortNotes
        )
    }

}
