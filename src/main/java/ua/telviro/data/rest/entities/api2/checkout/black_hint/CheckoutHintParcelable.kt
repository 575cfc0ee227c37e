/*
 * Writes a CheckoutHint into an Android Parcel and reads it back, in the form of a Parceler
 * wrapper. write records each instance in an IdentityCollection, so an instance that repeats is
 * written as its integer key alone. read reverses this with its own collection and reserves a slot
 * before it builds the object. The five strings must be read in exactly the order they are
 * written.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CheckoutHint$$Parcelable`(
    private var checkoutHint: CheckoutHint?
) : Parcelable, ParcelWrapper<CheckoutHint?>
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CheckoutHint$$Parcelable`> = object : Parcelable.Creator<`CheckoutHint$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `CheckoutHint$$Parcelable` {
                return `CheckoutHint$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`CheckoutHint$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection?): CheckoutHint? {
            val key = parcel.readInt()
            // A key that was already seen returns the stored instance. A key that is still
            // reserved means that instance is only partly built, and a constructor cannot resolve
            // that.
            if (collection!!.containsKey(key)) {
                if (collection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection[key] as CheckoutHint?
            }
            // The reserved slot marks this object as in progress until the constructor call
            // finishes.
            val pos = collection.reserve()
            val backgroundColor = parcel.readString()
            val emoji = parcel.readString()
            val subtitle = parcel.readString()
            val textColor = parcel.readString()
            val title = parcel.readString()
            val holder = CheckoutHint(backgroundColor, emoji, subtitle, textColor, title)
            // The holder is stored under both the reserved position and the written key, so a
            // later reference by either one resolves to this same holder.
            collection.put(pos, holder)
            collection.put(key, holder)
            return holder
        }

        @JvmStatic
        fun write(checkoutHint: CheckoutHint?, parcel: Parcel, flags: Int, collection: IdentityCollection?) {
            // getKey gives -1 for an instance not yet written. Otherwise only the key is written,
            // and read returns the object it stored earlier under that key.
            val key = collection!!.getKey(checkoutHint)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(collection.put(checkoutHint))
                parcel.writeString(checkoutHint?.backgroundColor)
                parcel.writeString(checkoutHint?.emoji)
                parcel.writeString(checkoutHint?.subtitle)
                parcel.writeString(checkoutHint?.textColor)
                parcel.writeString(checkoutHint?.title)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(checkoutHint, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): CheckoutHint? {
        return checkoutHint
    }


}
