/*
 * Writes a QuoteHints2 into a Parcel and reads it back. Each nested hint is handed to the
 * CheckoutHint wrapper with the same IdentityCollection, so a hint shared between fields is
 * written once and comes back as one instance. The layout is the key, the delivery hint, the
 * payment hint, then the list size and its entries, and read must follow that order.
 */
package ua.telviro.data.rest.entities.api2.checkout.black_hint

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `QuoteHints2$$Parcelable`(
    private var quoteHintParcelable: QuoteHints2?
) : Parcelable, ParcelWrapper<QuoteHints2?>
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`QuoteHints2$$Parcelable`> = object : Parcelable.Creator<`QuoteHints2$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `QuoteHints2$$Parcelable` {
                return `QuoteHints2$$Parcelable`(read(`in`, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`QuoteHints2$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection?): QuoteHints2? {
            val key = parcel.readInt()
            // A known key returns the stored object. A key that is still reserved would mean a
            // loop through the constructor.
            if (collection!!.containsKey(key)) {
                if (collection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection[key] as QuoteHints2?
            }
            val pos = collection.reserve()
            // Nested reads share this collection, so a key written for the delivery hint can be
            // reused by a later hint.
            val deliveryHint = `CheckoutHint$$Parcelable`.read(parcel, collection)
            val paymentHint = `CheckoutHint$$Parcelable`.read(parcel, collection)
            // A negative size marks a null list
            val size = parcel.readInt()
            @Suppress("UNCHECKED_CAST")
            val confirmationHints: ArrayList<CheckoutHint>? =
                if (size < 0) {
                    null
                } else {
                    // Capacity comes from the written size. For a size of 3, the loop reads three
                    // hints in order.
                    ArrayList<CheckoutHint?>(size)
                        .apply {
                            for(i in 0 until size)
                            {
                                add(`CheckoutHint$$Parcelable`.read(parcel, collection))
                            }
                        } as ArrayList<CheckoutHint>
                }

            val holder = QuoteHints2(deliveryHint, paymentHint, confirmationHints)
            collection.put(pos, holder)
            collection.put(key, holder)
            return holder
        }

        @JvmStatic
        fun write(quoteHintParcelable: QuoteHints2?, parcel: Parcel, flags: Int, collection: IdentityCollection?) {
            val key = collection!!.getKey(quoteHintParcelable)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // collection.put assigns a new key to this instance. It is written first so that
                // read can register the object under it.
                parcel.writeInt(collection.put(quoteHintParcelable))
                `CheckoutHint$$Parcelable`.write(quoteHintParcelable?.deliveryHint, parcel, flags, collection)
                `CheckoutHint$$Parcelable`.write(quoteHintParcelable?.paymentHint, parcel, flags, collection)
                val confirmationHints = quoteHintParcelable?.confirmationHints
                // Writing -1 for a null list lets read tell it apart from an empty list, which
                // writes 0 and no entries.
                if(confirmationHints == null)
                {
                    parcel.writeInt(-1)
                }else{
                    parcel.writeInt(confirmationHints.size)
                    for(confirmationHint in confirmationHints){
                        `CheckoutHint$$Parcelable`.write(confirmationHint, parcel, flags, collection)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(quoteHintParcelable, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): QuoteHints2? {
        return quoteHintParcelable
    }


}
