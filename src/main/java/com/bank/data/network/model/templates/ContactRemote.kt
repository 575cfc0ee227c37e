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
     * Hashes the same fields that equals compares, id and name, so two contacts equal by id and
     * name but differing in phone or order still meet in a HashSet or HashMap.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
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
