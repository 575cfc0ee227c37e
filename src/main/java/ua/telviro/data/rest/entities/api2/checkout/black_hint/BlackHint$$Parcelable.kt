package ua.telviro.data.rest.entities.api2.checkout.black_hint

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable implementation of [BlackHint].
 */
class `BlackHint$$Parcelable`(
    private val blackHint: BlackHint,
) : Parcelable,
    ParcelWrapper<BlackHint> {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = write(getParcel(), dest, flags, IdentityCollection())
    override fun getParcel(): BlackHint = blackHint

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`BlackHint$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `BlackHint$$Parcelable` = `BlackHint$$Parcelable`(
                blackHint = read(source, IdentityCollection()),
            )

            override fun newArray(size: Int) = arrayOfNulls<`BlackHint$$Parcelable`>(size)
        }

        /**
         * Read an instance of [BlackHint] from a parcel.
         * @param source The source parcel is read.
         * @param identityCollection An identity collection to help with object graphs.
         * @return The instance of [BlackHint] that was read from the parcel.
         */
        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): BlackHint {
            // The first int is either a back-reference to an already-read instance or the id of a
            // new one, matching write.
            val _id = source.readInt()
            if (identityCollection.containsKey(_id)) {
                // A reserved id means this object is still being built further up the stack, which
                // a constructor-based object cannot resolve.
                if (identityCollection.isReserved(_id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection[_id] as BlackHint
                }
            }

            // Reserving before the field reads marks this instance as in progress, so a cycle back
            // to it is detected.
            val _hintId = identityCollection.reserve()

            // Begin field reads.
            val backgroundColor = source.readString()
            // Fields must be read in exactly the order write emits them; reordering either side
            // corrupts every later field.
            val emoji = source.readString()
            val subtitle = source.readString()
            val textColor = source.readString()
            val title = source.readString()

            val _instance = BlackHint(
                backgroundColor = backgroundColor,
                emoji = emoji,
                subtitle = subtitle,
                textColor = textColor,
                title = title,
            )

            // Both the reserved slot and the incoming id map to the instance, so later references
            // to either resolve to the same object.
            identityCollection.put(_hintId, _instance)
            identityCollection.put(_id, _instance)
            return _instance
        }

        /**
         * Write an instance of [BlackHint] to a parcel.
         * @param blackHint The instance of [BlackHint] to write to the parcel.
         * @param dest The destination parcel to which the instance is written.
         * @param flags The flags which should be used when the instance is written.
         * @param identityCollection An identity collection to help with object graphs.
         */
        @JvmStatic
        fun write(blackHint: BlackHint, dest: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val id = identityCollection.getKey(blackHint)
            // An object already written gets only its id, so shared references come back as one
            // instance.
            if (id != -1) {
                dest.writeInt(id)
                return
            } else {
                val blackHintId = identityCollection.put(blackHint)
                dest.writeInt(blackHintId)
            }

            // Begin field writes.
            dest.writeString(blackHint.backgroundColor)
            dest.writeString(blackHint.emoji)
            dest.writeString(blackHint.subtitle)
            dest.writeString(blackHint.textColor)
            dest.writeString(blackHint.title)
        }
    }
}
