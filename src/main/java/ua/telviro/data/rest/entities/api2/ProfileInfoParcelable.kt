/*
 * Wraps a ProfileInfo so Android can pass it in a Parcel, writing and reading its fields as a
 * fixed sequence of strings, ints, a float and nested Parcelables. write and read must walk the
 * fields in exactly the same order with the same null markers, since the parcel carries no field
 * names. An IdentityCollection, fresh for each writeToParcel or createFromParcel, numbers
 * instances so an object met twice in one parcel is written once and read back as the same
 * instance. Properties without @JvmField are copied through InjectionUtil by field name, so
 * renaming them in ProfileInfo fails only at run time.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProfileInfo$$Parcelable`(info: ProfileInfo?) : Parcelable, ParcelWrapper<ProfileInfo> {

    private var profileInfo: ProfileInfo? = info

    /**
     * 0 declares that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call limits instance numbering to this one parcel write.
        write(profileInfo!!, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ProfileInfo? {
        return profileInfo
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ProfileInfo$$Parcelable`> =
            object : Parcelable.Creator<`ProfileInfo$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ProfileInfo$$Parcelable` {
                    // Uses its own fresh IdentityCollection, so identities met during read line up
                    // with the ones numbered during write.
                    return `ProfileInfo$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ProfileInfo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun read(parcel: Parcel, collection: IdentityCollection): ProfileInfo {
            // The first int is the identity that write put first; a value already in collection
            // means this object was read earlier from the same parcel.
            val identity = parcel.readInt()
            if (collection.containsKey(identity)) {
                // A reserved entry has no finished instance yet, so the loop is reported rather
                // than a partly built object returned.
                if (collection.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get<ProfileInfo>(identity)
            }
            // Reserves a slot and records the new instance in it before any field is read.
            val reservation = collection.reserve()
            val info = ProfileInfo()
            collection.put(reservation, info)
            info.birthday = parcel.readString()
            info.cache_segment = parcel.readString()
            // A count of -1 restores null and 0 an empty list; each card is read back with
            // readParcelable using this class's loader.
            val cardCount = parcel.readInt()
            val cards: ArrayList<Card?>?
            if (cardCount < 0) {
                cards = null
            } else {
                cards = ArrayList(cardCount)
                for (index in 0 until cardCount) {
                    cards.add(parcel.readParcelable<Card>(`ProfileInfo$$Parcelable`::class.java.classLoader))
                }
            }
            // Unchecked cast: readParcelable yields nullable elements, but the list is stored as
            // List<Card>.
            info.cards = cards as List<Card>?
            val genderName = parcel.readString()
            // valueOf expects the constant name that write stored; an unknown name throws
            // IllegalArgumentException.
            info.gender = if (genderName == null) null else ProfileInfo.Gender.valueOf(genderName)
            info.loyalty_days = parcel.readString()
            info.last_unconfirmed_email = parcel.readString()
            // A negative marker stands for null, otherwise the value follows it
            info.loyalty_version = if (parcel.readInt() < 0) null else parcel.readInt()
            info.personal_account = parcel.readFloat()
            // Same -1-or-size encoding as cards; each entry comes from readString and may itself
            // be null.
            val permissionCount = parcel.readInt()
            val permissions: ArrayList<String?>?
            if (permissionCount < 0) {
                permissions = null
            } else {
                permissions = ArrayList(permissionCount)
                for (index in 0 until permissionCount) {
                    permissions.add(parcel.readString())
                }
            }
            info.permissions = permissions as List<String>?
            info.nickname = parcel.readString()
            info.id = parcel.readInt()
            info.first_name = parcel.readString()
            info.email = parcel.readString()
            // Booleans travel as ints, and only 1 counts as true, matching the 1/0 from write.
            info.is_superuser = parcel.readInt() == 1
            info.profile_photo = parcel.readString()
            info.faceid_photo = parcel.readString()
            info.is_staff = parcel.readInt() == 1
            info.is_new = parcel.readInt() == 1
            // Kept in a local because loyalty has no public field to assign, so the value is set
            // by reflection.
            val loyalty: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
            InjectionUtil.setField(ProfileInfo::class.java, info, "loyalty", loyalty)
            info.last_name = parcel.readString()
            info.middle_name = parcel.readString()
            // vouchers is a non-null Int, so it is stored as a plain int with no marker.
            InjectionUtil.setField(ProfileInfo::class.java, info, "vouchers", parcel.readInt())
            info.email_confirmed = parcel.readInt() == 1
            // Same marker format as loyalty_version, tested the other way round: a non-negative
            // marker such as 1 means a value follows.
            val bnplLimit: Int? = if (parcel.readInt() >= 0) parcel.readInt() else null
            InjectionUtil.setField(ProfileInfo::class.java, info, "bnpl_limit", bnplLimit)
            info.chat_id = parcel.readString()
            info.cashback = parcel.readString()
            info.delivered_orders = parcel.readInt()
            InjectionUtil.setField(ProfileInfo::class.java, info, "orders_count", parcel.readInt())
            info.referral = parcel.readString()
            info.phone = parcel.readString()
            InjectionUtil.setField(ProfileInfo::class.java, info, "waiting_orders", parcel.readInt())
            // Maps the identity read at the start to the finished object, so later occurrences in
            // this parcel resolve to it through the early return above.
            collection.put(identity, info)
            return info
        }

        @JvmStatic
        fun write(info: ProfileInfo, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // -1 means info has not yet been written into this parcel; any other key is its
            // identity from an earlier write and is sent alone, so read returns the earlier
            // instance.
            val key = collection.getKey(info)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put assigns and returns a new identity, written ahead of the fields, as read
                // expects.
                parcel.writeInt(collection.put(info))
                parcel.writeString(info.birthday)
                parcel.writeString(info.cache_segment)
                val cards = info.cards
                // -1 for a null list, otherwise the size followed by that many Parcelables.
                if (cards == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(cards.size)
                    for (card in cards) {
                        parcel.writeParcelable(card, flags)
                    }
                }
                val gender = info.gender
                parcel.writeString(gender?.name)
                parcel.writeString(info.loyalty_days)
                parcel.writeString(info.last_unconfirmed_email)
                val loyaltyVersion = info.loyalty_version
                // Nullable Int as marker plus value: 9 becomes the ints 1 then 9, while null
                // becomes -1 alone.
                if (loyaltyVersion == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(loyaltyVersion)
                }
                parcel.writeFloat(info.personal_account)
                val permissions = info.permissions
                if (permissions == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(permissions.size)
                    for (permission in permissions) {
                        parcel.writeString(permission)
                    }
                }
                parcel.writeString(info.nickname)
                parcel.writeInt(info.id)
                parcel.writeString(info.first_name)
                parcel.writeString(info.email)
                parcel.writeInt(if (info.is_superuser) 1 else 0)
                parcel.writeString(info.profile_photo)
                parcel.writeString(info.faceid_photo)
                parcel.writeInt(if (info.is_staff) 1 else 0)
                parcel.writeInt(if (info.is_new) 1 else 0)
                // Int::class.javaObjectType asks for the boxed Integer because loyalty is Int?;
                // the getter is called again to fetch the value.
                if (InjectionUtil.getField(Int::class.javaObjectType, ProfileInfo::class.java, info, "loyalty") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, ProfileInfo::class.java, info, "loyalty"))
                }
                parcel.writeString(info.last_name)
                parcel.writeString(info.middle_name)
                // Primitive int type for vouchers, orders_count and waiting_orders, whose
                // properties are non-null Int.
                val primitiveInt = Int::class.java
                parcel.writeInt(InjectionUtil.getField(primitiveInt, ProfileInfo::class.java, info, "vouchers"))
                parcel.writeInt(if (info.email_confirmed) 1 else 0)
                if (InjectionUtil.getField(Int::class.javaObjectType, ProfileInfo::class.java, info, "bnpl_limit") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, ProfileInfo::class.java, info, "bnpl_limit"))
                }
                parcel.writeString(info.chat_id)
                parcel.writeString(info.cashback)
                parcel.writeInt(info.delivered_orders)
                parcel.writeInt(InjectionUtil.getField(primitiveInt, ProfileInfo::class.java, info, "orders_count"))
                parcel.writeString(info.referral)
                parcel.writeString(info.phone)
                // The last value written is also read last, so a new field must be added at the
                // same point in both methods.
                parcel.writeInt(InjectionUtil.getField(primitiveInt, ProfileInfo::class.java, info, "waiting_orders"))
            }
        }
    }
}
