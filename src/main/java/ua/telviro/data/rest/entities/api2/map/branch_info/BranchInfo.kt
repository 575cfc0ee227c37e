package ua.telviro.data.rest.entities.api2.map.branch_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Full details of one delivery branch (post office or parcel locker) as the branch-info request
 * returns them; Parcelable, so the details screens can take it in their arguments bundle.
 */
@Parcelize
data class BranchInfo(
    val id: Int?,
    val ds_subtype: String,
    val title: String,
    val name: String,
    val lat: Double,
    val lon: Double,
    val schedule: String?,
    val photo: String?,
    val service_labels: ArrayList<ServiceLabel>
) : Parcelable
