/*
 * Parcelable schedule with an optional icon and an optional list of ScheduleValue entries. Each
 * nullable field is written behind an int flag, 0 for null and 1 for present. The list also
 * carries its size before its entries. createFromParcel reads each flag first and then its
 * payload, in the same order the fields were written.
 */
package ua.telviro.data.rest.entities.api2.supplier

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class Schedule(val icon: Icon?,
                    val value: ArrayList<ScheduleValue>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The icon's strings follow its flag directly, which is where Icon.CREATOR reads them.
            icon.writeToParcel(dest, flags)
        }
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value.size)
            // Each entry writes itself, and reading it back goes through parcelableCreator for the
            // same type.
            value.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = object : Parcelable.Creator<Schedule> {
            override fun createFromParcel(parcel: Parcel): Schedule {
                val icon = if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel)
                val isContainsList = parcel.readInt()
                // Any nonzero flag counts as present. For example, flag 1 and size 2 read two
                // entries, while flag 0 yields null and no size is read.
                val value = when (isContainsList) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val list = ArrayList<ScheduleValue>(size)
                        repeat(size) { list.add(parcelableCreator<ScheduleValue>().createFromParcel(parcel)) }
                        list
                    }
                }

                return Schedule(icon, value)
            }

            override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
        }
    }
}
