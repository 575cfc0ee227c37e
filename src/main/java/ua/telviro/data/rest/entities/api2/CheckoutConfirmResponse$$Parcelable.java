/*
 * Moves a CheckoutConfirmResponse through a Parcel. The static write and read share one layout: an
 * identity int, then result, the orders list, the card list, the message text and the phone. Each
 * writeToParcel or createFromParcel call makes a fresh IdentityCollection that maps identity ints
 * to objects. Within one parcel, an object met again is therefore sent as its int alone and read
 * back as the instance already built.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper of CheckoutConfirmResponse in the form Parceler generates, so Parcels.wrap/unwrap
 * can carry it in a Bundle. Orders and cards are Parcelable and go with writeParcelable; lists with
 * a leading -1 for null.
 */
public class CheckoutConfirmResponse$$Parcelable implements Parcelable, ParcelWrapper<CheckoutConfirmResponse> {

    private CheckoutConfirmResponse value$$0;

    public static final Parcelable.Creator<CheckoutConfirmResponse$$Parcelable> CREATOR = new Creator<CheckoutConfirmResponse$$Parcelable>() {
        public CheckoutConfirmResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new CheckoutConfirmResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CheckoutConfirmResponse$$Parcelable[] newArray(int size) {
            return new CheckoutConfirmResponse$$Parcelable[size];
        }
    };

    public CheckoutConfirmResponse$$Parcelable(CheckoutConfirmResponse value) {
        this.value$$0 = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(value$$0, parcel, flags, new IdentityCollection());
    }

    public CheckoutConfirmResponse getParcel() {
        return value$$0;
    }

    public static void write(CheckoutConfirmResponse value, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this object is not yet written in this parcel; any other key is
        // written alone, and the fields are skipped.
        int identity = identityMap.getKey(value);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // The field order must match read() exactly.
        parcel.writeString(value.result);
        writeParcelableList(value.orders, parcel, flags);
        writeParcelableList(value.card, parcel, flags);
        parcel.writeString(value.messageText);
        parcel.writeString(value.bnplСontractPhone);
    }

    public static CheckoutConfirmResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is a back-reference. If its slot is still only reserved, that object is
        // still being read, and reading cannot go on.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CheckoutConfirmResponse) identityMap.get(identity);
        }
        // The new empty object sits in a fresh slot while its fields are read; the final put files
        // it under the stream's identity for later back-references.
        int key = identityMap.reserve();
        CheckoutConfirmResponse value = new CheckoutConfirmResponse();
        identityMap.put(key, value);
        value.result = parcel.readString();
        value.orders = readParcelableList(parcel, CheckoutOrder.class);
        value.card = readParcelableList(parcel, CheckoutCard.class);
        value.messageText = parcel.readString();
        value.bnplСontractPhone = parcel.readString();
        identityMap.put(identity, value);
        return value;
    }

    private static void writeParcelableList(List<? extends Parcelable> list, Parcel parcel, int flags) {
        // Writes -1 for null and the size for a list, so null and an empty list read back as
        // different values.
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Parcelable item : list) {
                parcel.writeParcelable(item, flags);
            }
        }
    }

    private static <T extends Parcelable> ArrayList<T> readParcelableList(Parcel parcel, Class<T> type) {
        int count = parcel.readInt();
        // Any negative count gives null, and 0 gives an empty list.
        if (count < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // The element type's class loader lets readParcelable load the class named in the
            // stream.
            list.add(parcel.<T>readParcelable(type.getClassLoader()));
        }
        return list;
    }
}
