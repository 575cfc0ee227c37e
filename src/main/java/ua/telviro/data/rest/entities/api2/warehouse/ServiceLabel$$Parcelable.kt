package ua.telviro.data.rest.entities.api2.warehouse

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for ServiceLabel that tracks instance identity, so a label written twice is
 * sent once and shares one object on reading. The icon goes through Icon's wrapper.
 */
class `ServiceLabel$$Parcelable`(
    private val serviceLabel: ServiceLabel?,
) : ParcelWrapper<ServiceLabel>, Parcelable {
    override fun getParcel(): ServiceLabel? = serviceLabel

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(serviceLabel, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`ServiceLabel$$Parcelable`> = object : Parcelable.Creator<`ServiceLabel$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ServiceLabel$$Parcelable` {
                return `ServiceLabel$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ServiceLabel$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection): ServiceLabel? {
            val id = parcel.readInt()
            return if (repo.containsKey(id)) {
                // A reserved id is an object still being built: a loop the constructor cannot close.
                if (repo.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected while building Parcelable and deserialization cannot continue.")
                }
                repo[id] as ServiceLabel?
            } else {
                val reservation = repo.reserve()
                // Same order as write: the icon, then the label.
                val icon = `Icon$$Parcelable`.read(parcel, repo)
                val label = parcel.readString()
                val serviceLabel = ServiceLabel(icon!!, label!!)
                repo.put(reservation, serviceLabel)
                repo.put(id, serviceLabel)
                serviceLabel
            }
        }

        @JvmStatic
        fun write(serviceLabel: ServiceLabel?, parcel: Parcel, flags: Int, repo: IdentityCollection) {
            val id = repo.getKey(serviceLabel)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(repo.put(serviceLabel))
                `Icon$$Parcelable`.write(serviceLabel!!.icon, parcel, flags, repo)
                parcel.writeString(serviceLabel.label)
            }
        }
    }
}
