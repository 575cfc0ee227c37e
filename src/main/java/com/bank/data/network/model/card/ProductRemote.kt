/*
 * Holds one product as received from the network and converts it either to a Room entity or to a
 * domain Product.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ProductRoom
import com.bank.domain.model.card.Product

data class ProductRemote(
    private val id: String?,
    private val provider: String?,
    private val type: String?,
    private val name: String?,
    private val status: String?,
    private val contractCreditId: Int?,
    private val tariffModelCode: String?,
): RoomMapper<ProductRoom>, DomainMapper<Product>{
    /**
     * Nulls are copied into the Room row as they are.
     */
    override fun mapToRoomModel(): ProductRoom = ProductRoom(id, provider, type, name, status, contractCreditId, tariffModelCode)
    /**
     * Domain fields are non-null: a missing string becomes an empty string and a missing
     * contractCreditId becomes 0.
     */
    override fun mapToDomainModel(): Product = Product(id ?: "", provider ?: "", type ?: "", name ?: "", status ?: "", contractCreditId ?: 0, tariffModelCode ?: "")
}
