package ua.telviro.data.rest.entities.api2.map.branch_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One service a branch offers, shown as an icon and a label in the branch details.
 */
@Parcelize
data class ServiceLabel(val icon: Icon, val label: String) : Parcelable

/**
 * The service icon in both formats the server sends; the details list shows the png.
 */
@Parcelize
data class Icon(val svg: String?, val png: String?) : Parcelable
