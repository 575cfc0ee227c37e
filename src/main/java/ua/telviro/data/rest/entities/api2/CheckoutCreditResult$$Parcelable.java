/*
 * Flattens a CheckoutCreditResult into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance already handled in the same pass travels as just its
 * integer id. writeToParcel and the CREATOR each start a fresh collection and delegate to the
 * static write and read. Those two must keep the same layout: id, result constant name, message,
 * title. Changing the order on one side only shifts every later field.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutCreditResult$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ua.telviro.data.rest.entities.api2.CheckoutCreditResult> {

    private ua.telviro.data.rest.entities.api2.CheckoutCreditResult checkoutCreditResult$$0;

    public CheckoutCreditResult$$Parcelable(ua.telviro.data.rest.entities.api2.CheckoutCreditResult checkoutCreditResult$$0) {
        this.checkoutCreditResult$$0 = checkoutCreditResult$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(checkoutCreditResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ua.telviro.data.rest.entities.api2.CheckoutCreditResult checkoutCreditResult$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet in this collection; any other value means it
        // was written earlier in this pass, so only that id is emitted.
        int identity$$0 = identityMap$$0.getKey(checkoutCreditResult$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            java.lang.String string$$0;
            // put assigns and returns a new id, written ahead of the fields so read can register
            // the rebuilt object under the same id.
            parcel$$1.writeInt(identityMap$$0.put(checkoutCreditResult$$1));
            if (checkoutCreditResult$$1.result == null) {
                string$$0 = null;
            } else {
                // The Java constant name, e.g. OK, is written, not the JSON value ok; read turns
                // it back with Enum.valueOf.
                string$$0 = checkoutCreditResult$$1.result.name();
            }
            parcel$$1.writeString(string$$0);
            parcel$$1.writeString(checkoutCreditResult$$1.message);
            parcel$$1.writeString(checkoutCreditResult$$1.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ua.telviro.data.rest.entities.api2.CheckoutCreditResult getParcel() {
        return checkoutCreditResult$$0;
    }

    public static final Parcelable.Creator<CheckoutCreditResult$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutCreditResult$$Parcelable>() {
        @Override
        public CheckoutCreditResult$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckoutCreditResult$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CheckoutCreditResult$$Parcelable[] newArray(int size) {
            return new CheckoutCreditResult$$Parcelable[size];
        }
    };

    public static ua.telviro.data.rest.entities.api2.CheckoutCreditResult read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$4.readInt();
        // A known id returns the object rebuilt earlier in this pass; a still reserved id means
        // that object is not finished yet, so reading stops with an exception.
        if (identityMap$$2.containsKey(identity$$3)) {
            if (identityMap$$2.isReserved( identity$$3 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ua.telviro.data.rest.entities.api2.CheckoutCreditResult) identityMap$$2.get(identity$$3);
        }
        java.lang.String string$$1;
        ua.telviro.data.rest.entities.api2.CheckoutCreditResult checkoutCreditResult$$3;
        // The new instance is registered under a reserved slot before its fields are read, and
        // under the id from the stream once they are done.
        int reservation$$1 = identityMap$$2.reserve();
        checkoutCreditResult$$3 = new ua.telviro.data.rest.entities.api2.CheckoutCreditResult();
        identityMap$$2.put(reservation$$1, checkoutCreditResult$$3);
        string$$1 = parcel$$4.readString();
        // A null string gives a null result; a name matching no constant makes Enum.valueOf throw
        // IllegalArgumentException.
        checkoutCreditResult$$3.result = string$$1 == null ? null : Enum.valueOf(ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result.class, string$$1);
        checkoutCreditResult$$3.message = parcel$$4.readString();
        checkoutCreditResult$$3.title = parcel$$4.readString();
        identityMap$$2.put(identity$$3, checkoutCreditResult$$3);
        return checkoutCreditResult$$3;
    }
}
