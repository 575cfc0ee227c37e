/*
 * Wraps a nullable Payment.PaymentMethod so it can travel in a Parcel, in the style of Parceler.
 * write records the value in an IdentityCollection and emits an id, then emits the constant name
 * only the first time that value is seen. read mirrors this, reusing an earlier result when an id
 * repeats. writeToParcel and createFromParcel each start from a new IdentityCollection.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class PaymentMethodParcelable(private val paymentMethod: Payment.PaymentMethod?): Parcelable,
    ParcelWrapper<Payment.PaymentMethod> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        PaymentMethodParcelable.write(paymentMethod, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): Payment.PaymentMethod? {
        return paymentMethod
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodParcelable> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodParcelable {
            return PaymentMethodParcelable(PaymentMethodParcelable.read(parcel, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<PaymentMethodParcelable?> {
            return arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, repo: IdentityCollection): Payment.PaymentMethod? {
            var result: Payment.PaymentMethod? = null
            // The id always comes first, so a reader knows whether a name string follows.
            val __id = parcel.readInt()
            if (repo.containsKey(__id)) {
                // A reserved id belongs to an instance still being built, so reading it again
                // would loop. That case throws instead.
                if (repo.isReserved(__id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return repo.get(__id) as Payment.PaymentMethod?
            }
            val paymentMethod = parcel.readString()
            // valueOf needs the exact constant name. A null string gives a null method.
            result = if (paymentMethod == null) null else Payment.PaymentMethod.valueOf(paymentMethod)
            // The result is stored under its id, so a later repeat of the id returns it without
            // reading a string.
            repo.put(__id, result)
            return result
        }

        @JvmStatic
        fun write(paymentMethod: Payment.PaymentMethod?, parcel: Parcel, __parcelFlags: Int, repo: IdentityCollection) {
            // -1 means the value has not been recorded yet. Otherwise only its id is written, and
            // read fetches the earlier result.
            val __id = repo.getKey(paymentMethod)
            if (__id != -1) {
                parcel.writeInt(__id)
                return
            }
            parcel.writeInt(repo.put(paymentMethod))
            // The enum name is written, not its SerializedName code. For example, CASH goes out as
            // "CASH", not "dtapod", which is what valueOf expects on read.
            parcel.writeString(if (paymentMethod == null) null else (paymentMethod as Enum<*>).name)
        }

    }
}
