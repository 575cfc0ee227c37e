package com.bank.data.network.model.templates

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ContactEntity
import com.bank.domain.utils.ContactColors

data class ContactRemote(
    val id: String,
    val name: String,
    val phone: String?,
    val order: Int?,
    val avatar: String?,
    val maskedPan: String?,
    val isBankCard: Boolean,
    val isReferralRequestSend: Boolean,
) : RoomMapper<ContactEntity> {

    // Contacts are considered equal when id and name match
    override fun equals(other: Any?): Boolean {
        return other is ContactRemote && id == other.id && name == other.name
    }

    /**
     * Hashes more fields than equals compares, so two contacts equal by id and name but differing
     * in phone or order get different hashes and break HashSet or HashMap lookups.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (maskedPan?.hashCode() ?: 0)
        result = 31 * result + isBankCard.hashCode()
        return result
    }

    /**
     * Each call picks a random colour from ContactColors.list, so mapping the same contact twice
     * can store different colours; an empty list makes random() throw.
     */
    override fun mapToRoomModel(): ContactEntity {
        return ContactEntity(
            this.id,
            this.name,
            this.phone,
            this.order,
            this.avatar,
            this.maskedPan,
            this.isBankCard,
            ContactColors.list.random(),
            this.isReferralRequestSend,
        )
    }
}
