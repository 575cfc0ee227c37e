/*
 * Network model for one branch in which every field may arrive null; mapToDomainModel turns it
 * into a Branches domain object with nulls replaced by defaults. The distance fields and
 * isTemporarilyClosed are mutable, with defaults, so they can be set after construction.
 */
package com.bank.data.network.model.branches

import com.bank.data.common.DomainMapper
import com.bank.domain.model.branches.Branches

data class GetBranchesData(
    val branchID: Int?,
    val name: String?,
    val distrinctID: Int?,
    val distrinct: String?,
    val address: String?,
    val city: String?,
    val phoneNumber: String?,
    val workHours: String?,
    val latitude: String?,
    val longitude: String?,
    var distanceString: String? = "",
    var distanceDouble: Double? = null,
    var isTemporarilyClosed: Boolean = false,
    val isInclusive: Boolean?
) : DomainMapper<Branches> {
    /**
     * Null ints become 0, null strings become empty, null distanceDouble becomes 0.0 and null
     * isInclusive becomes false. So a missing branchID maps to 0, the same as a real ID of 0.
     */
    override fun mapToDomainModel(): Branches {
        return Branches(


            branchID = this.branchID ?: 0,
            name = this.name ?: "",
            distrinctID = this.distrinctID ?: 0,
            distrinct = this.distrinct ?: "",
            address = this.address ?: "",
            city = this.city ?: "",
            phoneNumber = this.phoneNumber ?: "",
            workHours = this.workHours ?: "",
            latitude = this.latitude ?: "",
            longitude = this.longitude ?: "",
            distanceString = this.distanceString ?: "",
            distanceDouble = this.distanceDouble ?: 0.0,
            isTemporarilyClosed = this.isTemporarilyClosed,
            isInclusive = this.isInclusive ?: false
        )

    }
}
