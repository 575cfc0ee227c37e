/*
 * Parcelable breadcrumb entry; @JvmField exposes its nullable properties to Java as plain fields.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketBreadcrumb(
    @JvmField var uuid: String? = null,
    @JvmField var url: String? = null,
    @JvmField var name: String? = null
) : Parcelable
