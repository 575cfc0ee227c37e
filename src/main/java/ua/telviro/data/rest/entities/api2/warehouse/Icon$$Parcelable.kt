/*
 * Wraps an Icon so it can travel through an Android Parcel: writeToParcel calls write and CREATOR
 * calls read, each with a fresh IdentityCollection. write emits an int key and, the first time an
 * instance is seen, its svg and png strings. read consumes that same sequence, so the two must
 * stay in step. The collection lets a repeated reference be written as a key alone and restored as
 * the same object.
 */
package ua.telviro.data.rest.entities.api2.warehouse

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Icon$$Parcelable`(
    private val icon: Icon?,
) : ParcelWrapper<Icon>, Parcelable {
    override fun getParcel(): Icon? = icon

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(icon, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Icon$$Parcelable`> = object : Parcelable.Creator<`Icon$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Icon$$Parcelable` {
                return `Icon$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Icon$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection): Icon? {
            val __parcelable_id = parcel.readInt()
            return if (repo.containsKey(__parcelable_id)) {
                // A key that is reserved but not yet filled means this object is still being built
                // further up the read, so it forms a cycle.
                if (repo.isReserved(__parcelable_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                repo[__parcelable_id] as Icon?
            } else {
                val __reservation = repo.reserve()
                // The strings are read in the order write puts them: svg, then png.
                val svg = parcel.readString()
                val png = parcel.readString()
                val icon = Icon(svg, png)
                repo.put(__reservation, icon)
                repo.put(__parcelable_id, icon)
                icon
            }
        }

        @JvmStatic
        fun write(icon: Icon?, parcel: Parcel, flags: Int, repo: IdentityCollection) {
            // getKey returns -1 for an instance that has not yet been written with this
            // collection.
            val __parcelable_id = repo.getKey(icon)
            if (__parcelable_id != -1) {
                parcel.writeInt(__parcelable_id)
            } else {
                parcel.writeInt(repo.put(icon))
                parcel.writeString(icon!!.svg)
                parcel.writeString(icon.png)
            }
        }
    }
}
