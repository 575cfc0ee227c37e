/*
 * Defines the Room row for the contact table and maps it to two domain contact models, one for
 * phone top-up payments and one for P2P; both copy fields straight across, so nullable fields stay
 * nullable.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.topupphone.PaymentItem

@Entity(tableName = "contact")
data class ContactEntity(
    @PrimaryKey val id: String,
    val name: String,
    val phone: String?,
    val order: Int?,
    val avatar: String?,
    val maskedPan: String?,
    val isClient: Boolean,
    val contactAvatarColor: String,
    var isReferralRequestSend: Boolean
) : DomainMapper<PaymentItem.PaymentContact> {
    override fun mapToDomainModel(): PaymentItem.PaymentContact =
        PaymentItem.PaymentContact(
            id = id,
            name = name,
            avatar = avatar,
            phone = phone,
            order = order,
            maskedPan = maskedPan,
            isClient = isClient,
            contactAvatarColor = contactAvatarColor,
            isReferralRequestSend = isReferralRequestSend
        )

    /**
     * Passes an empty string as the second positional argument and carries isReferralRequestSend
     * over as isReferralInvited.
     */
    fun mapToDomainModelForP2p(): P2pItem.Contact =
        P2pItem.Contact(
            id = id,
            "",
            name = name,
            avatar = avatar,
            phone = phone,
            order = order,
            maskedPan = maskedPan,
            isClient = isClient,
            contactAvatarColor = contactAvatarColor,
            isReferralInvited = isReferralRequestSend
        )
}
