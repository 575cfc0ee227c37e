/*
 * Moves a Payment.PaymentMethod constant through a Parcel as its name string: write sends name()
 * or null, and read turns it back with valueOf. No identity ints are used, so identityMap is
 * ignored on both sides.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper of Payment.PaymentMethod in the form Parceler generates for an enum: the
 * constant travels by name, null as a null string.
 */
public class Payment$PaymentMethod$$Parcelable implements Parcelable, ParcelWrapper<Payment.PaymentMethod> {

    private Payment.PaymentMethod value$$0;

    public static final Parcelable.Creator<Payment$PaymentMethod$$Parcelable> CREATOR = new Creator<Payment$PaymentMethod$$Parcelable>() {
        public Payment$PaymentMethod$$Parcelable createFromParcel(Parcel parcel) {
            return new Payment$PaymentMethod$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Payment$PaymentMethod$$Parcelable[] newArray(int size) {
            return new Payment$PaymentMethod$$Parcelable[size];
        }
    };

    public Payment$PaymentMethod$$Parcelable(Payment.PaymentMethod value) {
        this.value$$0 = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(value$$0, parcel, flags, new IdentityCollection());
    }

    public Payment.PaymentMethod getParcel() {
        return value$$0;
    }

    public static void write(Payment.PaymentMethod value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // Renaming a constant breaks reading parcels written under the old name, because valueOf
        // throws IllegalArgumentException for an unknown name.
        parcel.writeString(value == null ? null : value.name());
    }

    public static Payment.PaymentMethod read(Parcel parcel, IdentityCollection identityMap) {
        String name = parcel.readString();
        // Null is returned directly, because valueOf would throw NullPointerException on it.
        return name == null ? null : Payment.PaymentMethod.valueOf(name);
    }
}
