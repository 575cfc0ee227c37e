/*
 * Carries a profiler timing result: a duration, an id and a link. It writes these to an Android
 * Parcel and reads them back in the same order: the duration flag and value, then the id, then the
 * link.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

data class Miniprofiler(
    val durationMilliseconds: Double?,
    val id: String?,
    val link: String?,
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Miniprofiler> = object : Parcelable.Creator<Miniprofiler> {
            override fun createFromParcel(source: Parcel): Miniprofiler = Miniprofiler(
                durationMilliseconds = if (source.readInt()!=0) source.readDouble() else null,
                id = source.readString(),
                link = source.readString()
            )

            override fun newArray(size: Int): Array<Miniprofiler?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null duration is written as the int 0 alone, so the reader skips readDouble; for
            // example, 12.5 ms is written as 1 and then 12.5.
            if (durationMilliseconds!=null) {
                writeInt(1)
                writeDouble(durationMilliseconds)
            } else writeInt(
                0
            )
            writeString(id)
            writeString(link)
        }
    }
}
