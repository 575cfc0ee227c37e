/*
 * Wraps a nullable BnplInputEnum so it can pass through an Android Parcel, writing an integer
 * identity key and then the constant's name, and reading them back in that same order.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the companion's
 * write and read. Within one pass, a value already written is sent again as its key alone.
 */
package ua.telviro.data.rest.entities.api2.bnpl.panel

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `BnplInputEnum$$Parcelable`(
    private val parcel: BnplInputEnum?
) : Parcelable, ParcelWrapper<BnplInputEnum?> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        Companion.write(parcel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): BnplInputEnum? {
        return parcel
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BnplInputEnum$$Parcelable`?> =
            object : Parcelable.Creator<`BnplInputEnum$$Parcelable`?> {
                override fun createFromParcel(source: Parcel): `BnplInputEnum$$Parcelable` {
                    return `BnplInputEnum$$Parcelable`(Companion.read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`BnplInputEnum$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): BnplInputEnum? {
            // The key always comes first; a name follows only when this key has not been seen in
            // this pass.
            val key = parcel.readInt()
            if (identityCollection.containsKey(key)) {
                // A reserved key marks an instance still being built, so returning it would close
                // a loop.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(key) as BnplInputEnum?
                }
            } else {
                var `object`: BnplInputEnum? = null
                // A null name stands for a null value; a name matching no constant makes
                // enumValueOf throw IllegalArgumentException.
                val name: String? = parcel.readString()
                if (name != null) {
                    `object` = enumValueOf<BnplInputEnum>(name)
                }
                // Recording the result lets later occurrences of the same key resolve without
                // reading a name.
                identityCollection.put(key, `object`)
                return `object`
            }
        }

        @JvmStatic
        fun write(
            identity: BnplInputEnum?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection
        ) {
            val key = identityCollection.getKey(identity)
            // -1 means this value is not yet recorded, so only then are the new key and the name
            // written.
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                val newKey: Int = identityCollection.put(identity)
                parcel.writeInt(newKey)
                val value: String? = if (identity == null) null else identity.name
                parcel.writeString(value)
            }
        }
    }
}
