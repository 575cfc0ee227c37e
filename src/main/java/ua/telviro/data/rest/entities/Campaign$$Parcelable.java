/*
 * Writes a Campaign into a Parcel field by field and rebuilds it from one, wrapping it for
 * Android's Parcelable machinery. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to write or read. Within one pass, a Campaign already handled is
 * sent only as its identity number. read must consume exactly the values write produced, in the
 * same order and with the same types.
 */
package ua.telviro.data.rest.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ua.telviro.data.rest.entities.api2.Mods;
import ua.telviro.data.rest.entities.api2.Payment;
import ua.telviro.data.rest.entities.api2.Video;

/**
 * Parcelable wrapper of Campaign in the form Parceler generates, so Parcels.wrap/unwrap can carry a
 * Campaign in a Bundle. Dates are written as Serializable, video and mods with writeParcelable,
 * payment methods by enum name; lists with a leading -1 for null.
 */
public class Campaign$$Parcelable implements Parcelable, ParcelWrapper<Campaign> {

    private Campaign campaign$$0;

    public static final Parcelable.Creator<Campaign$$Parcelable> CREATOR = new Creator<Campaign$$Parcelable>() {
        public Campaign$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read gets its own identity map, so identities are matched only within
            // that one read.
            return new Campaign$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Campaign$$Parcelable[] newArray(int size) {
            return new Campaign$$Parcelable[size];
        }
    };

    public Campaign$$Parcelable(Campaign campaign) {
        this.campaign$$0 = campaign;
    }

    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(campaign$$0, parcel, flags, new IdentityCollection());
    }

    public Campaign getParcel() {
        return campaign$$0;
    }

    public static void write(Campaign campaign, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 when this campaign has not been written yet in this pass. Otherwise
        // only its identity goes out, and read returns the instance it already built; for example,
        // a Campaign met twice has its fields written once.
        int identity = identityMap.getKey(campaign);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next identity, which is written ahead of the fields so that read can
        // register the new object under it.
        parcel.writeInt(identityMap.put(campaign));
        // The field order must match read() exactly.
        parcel.writeInt(campaign.mId);
        parcel.writeInt(campaign.mDiscount);
        parcel.writeString(campaign.mName);
        parcel.writeString(campaign.mDescription);
        parcel.writeString(campaign.mBaseImageUrl);
        parcel.writeString(campaign.mCodeName);
        parcel.writeString(campaign.mTags);
        // Dates travel as Serializable and are cast back to Date in read; a null date comes back
        // as null.
        parcel.writeSerializable(campaign.mFinishUtcTimeRestAPI);
        // This field is written as an int, while the start time is written as a long. Changing its
        // type means changing both write and read.
        parcel.writeInt(campaign.mFinishUtcTimeLocal);
        parcel.writeSerializable(campaign.mStartUtcTimeRestAPI);
        parcel.writeLong(campaign.mStartUtcTimeLocal);
        parcel.writeLong(campaign.mTimeCorrection);
        parcel.writeLong(campaign.mUpdateTimeLocal);
        parcel.writeLong(campaign.mArriveTimeEarly);
        parcel.writeLong(campaign.mArriveTimeLate);
        // Video and Mods write themselves, and read passes their class loaders so Android can find
        // their creators.
        parcel.writeParcelable(campaign.video, flags);
        parcel.writeString(campaign.videoDb);
        parcel.writeString(campaign.url);
        parcel.writeParcelable(campaign.mods, flags);
        parcel.writeString(campaign.modsDb);
        // -1 marks a null list, which read leaves unset, while 0 gives an empty list. For example,
        // [A, null] writes 2, then A's name, then null.
        if (campaign.paymentMethods == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(campaign.paymentMethods.size());
            for (Payment.PaymentMethod method : campaign.paymentMethods) {
                // Constants travel by name and come back through valueOf, so a name the enum no
                // longer has makes read throw IllegalArgumentException.
                parcel.writeString(method == null ? null : method.name());
            }
        }
        parcel.writeString(campaign.paymentMethodsDb);
        // The boolean is written as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(campaign.isOutlet ? 1 : 0);
        if (campaign.mShowFiltersRestAPI == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(campaign.mShowFiltersRestAPI.size());
            for (String filter : campaign.mShowFiltersRestAPI) {
                parcel.writeString(filter);
            }
        }
        parcel.writeString(campaign.mShowFiltersLocal);
    }

    public static Campaign read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity still marked reserved has no finished object behind it, so reading stops
            // with this exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // An identity already seen in this pass returns the same instance, so shared
            // references come back shared.
            return (Campaign) identityMap.get(identity);
        }
        // The empty Campaign is registered under a reserved key before its fields are read.
        int key = identityMap.reserve();
        Campaign campaign = new Campaign();
        identityMap.put(key, campaign);
        campaign.mId = parcel.readInt();
        campaign.mDiscount = parcel.readInt();
        campaign.mName = parcel.readString();
        campaign.mDescription = parcel.readString();
        campaign.mBaseImageUrl = parcel.readString();
        campaign.mCodeName = parcel.readString();
        campaign.mTags = parcel.readString();
        campaign.mFinishUtcTimeRestAPI = (Date) parcel.readSerializable();
        campaign.mFinishUtcTimeLocal = parcel.readInt();
        campaign.mStartUtcTimeRestAPI = (Date) parcel.readSerializable();
        campaign.mStartUtcTimeLocal = parcel.readLong();
        campaign.mTimeCorrection = parcel.readLong();
        campaign.mUpdateTimeLocal = parcel.readLong();
        campaign.mArriveTimeEarly = parcel.readLong();
        campaign.mArriveTimeLate = parcel.readLong();
        campaign.video = parcel.readParcelable(Video.class.getClassLoader());
        campaign.videoDb = parcel.readString();
        campaign.url = parcel.readString();
        campaign.mods = parcel.readParcelable(Mods.class.getClassLoader());
        campaign.modsDb = parcel.readString();
        int methods = parcel.readInt();
        // A negative count, the -1 written for null, skips the loop and leaves paymentMethods as
        // the new Campaign has it.
        if (methods >= 0) {
            campaign.paymentMethods = new ArrayList<>(methods);
            for (int i = 0; i < methods; i++) {
                String name = parcel.readString();
                campaign.paymentMethods.add(name == null ? null : Payment.PaymentMethod.valueOf(name));
            }
        }
        campaign.paymentMethodsDb = parcel.readString();
        campaign.isOutlet = parcel.readInt() == 1;
        // This uses the same count convention as the payment methods: -1 for null, otherwise the
        // number of strings that follow.
        int filters = parcel.readInt();
        if (filters >= 0) {
            ArrayList<String> list = new ArrayList<>(filters);
            for (int i = 0; i < filters; i++) {
                list.add(parcel.readString());
            }
            campaign.mShowFiltersRestAPI = list;
        }
        campaign.mShowFiltersLocal = parcel.readString();
        // Also maps the identity read from the parcel to this instance, so a later reference
        // carrying that number in the same pass resolves to it.
        identityMap.put(identity, campaign);
        return campaign;
    }
}
