/*
 * Writes and reads a single CheckoutCreditResult.Result constant through an Android Parcel with
 * Parceler's identity tracking. The stream holds an int id, followed by the constant's name as a
 * nullable string the first time that constant appears in a pass. writeToParcel and the CREATOR
 * start a fresh IdentityCollection and call the static write and read.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckoutCreditResult$Result$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result> {

    private ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result result$$0;

    public CheckoutCreditResult$Result$$Parcelable(ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result result$$0) {
        this.result$$0 = result$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(result$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result result$$1, android.os.Parcel parcel$$1, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // -1 means the constant has not been written in this pass; otherwise only its id is
        // repeated.
        int identity$$0 = identityMap$$0.getKey(result$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            java.lang.String string$$0;
            parcel$$1.writeInt(identityMap$$0.put(result$$1));
            if (result$$1 == null) {
                string$$0 = null;
            } else {
                // name() yields the declared constant, e.g. WAITING, not its JSON value waiting.
                string$$0 = result$$1.name();
            }
            parcel$$1.writeString(string$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result getParcel() {
        return result$$0;
    }

    public static final Parcelable.Creator<CheckoutCreditResult$Result$$Parcelable> CREATOR = new Parcelable.Creator<CheckoutCreditResult$Result$$Parcelable>() {
        @Override
        public CheckoutCreditResult$Result$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new CheckoutCreditResult$Result$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public CheckoutCreditResult$Result$$Parcelable[] newArray(int size) {
            return new CheckoutCreditResult$Result$$Parcelable[size];
        }
    };

    public static ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result read(android.os.Parcel parcel$$4, org.parceler.IdentityCollection identityMap$$2) {
        int identity$$3 = parcel$$4.readInt();
        // A repeated id returns the constant decoded earlier instead of reading another string.
        if (identityMap$$2.containsKey(identity$$3)) {
            if (identityMap$$2.isReserved( identity$$3 )) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result) identityMap$$2.get(identity$$3);
        }
        java.lang.String string$$1;
        ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result result;
        // No slot is reserved first, unlike the whole-result wrapper: the constant comes from one
        // string and holds no fields that could lead back to it.
        string$$1 = parcel$$4.readString();
        result = string$$1 == null ? null : Enum.valueOf(ua.telviro.data.rest.entities.api2.CheckoutCreditResult.Result.class, string$$1);
        // Registered under the id read at the start so later back-references in the same parcel
        // resolve to it.
        identityMap$$2.put(identity$$3, result);
        return result;
    }
}
