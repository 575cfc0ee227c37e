/*
 * Holds one order status entry and derives flags from it. The status getter turns the raw name
 * string into an OrderStatusType by reflecting on each enum constant's Gson SerializedName, and
 * caches the result in mType. The is* getters combine that type with kind. The companion Parceler
 * writes the constructor fields and then the extra properties in a fixed order that create reads
 * back in the same order.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import ua.telviro.data.rest.entities.api2.order.ParcelTtl

@Parcelize
class OrderStatus(
    var status_label: String?,

    var statusDisplayName: String?,
    var time: String?,
    var state: OrderStatusState?,
    var kind: OrderStatusKind?,
    var parcel_ttl: ParcelTtl?
): Parcelable {

    var mType: OrderStatusType? = null;
    var name: String? = null
    var mIconUrl: String? = null
    var time_from: String? = null
    var isCancellable = false

    // Resolves the status type by matching name against each constant's serialized name
    val status: OrderStatusType?
        get() {
            // Once mType is set, including to UNKNOWN, it is returned as is, so changing name
            // afterwards does not change status.
            if (mType != null) {
                return mType
            }

            // UNKNOWN is set before the loop, so a null name or one with no match leaves UNKNOWN.
            mType = OrderStatusType.UNKNOWN
            for (value in OrderStatusType.entries) {
                var key = value.name
                try {
                    // Enum constants are public static fields, so getField(key) reaches each
                    // constant's annotation. If the field is missing, the exception is ignored and
                    // the constant name stays the key. Example: "Delivery-Carrier" resolves to
                    // DELIVERY_CARRIER, but "CREATED" matches nothing, because its key becomes
                    // "Created".
                    val field = OrderStatusType::class.java.getField(key)
                    val serializedName = field.getAnnotation(
                        SerializedName::class.java
                    )
                    if (serializedName != null && !TextUtils.isEmpty(serializedName.value)) {
                        key = serializedName.value
                    }
                } catch (e: NoSuchFieldException) {

                }

                // The comparison is exact and case-sensitive. UNKNOWN has no annotation, so it
                // matches only the literal name "UNKNOWN".
                if (key == name) {
                    mType = value
                    break
                }
            }
            return mType
        }

    val isWaiting: Boolean
        get() = kind == OrderStatusKind.WAITING

    val isActive: Boolean
        get() = kind == OrderStatusKind.IN_PROGRESS

    val isCompleted: Boolean
        get() = kind == OrderStatusKind.COMPLETED

    /**
     * This needs kind COMPLETED. A CANCELLED status with kind IN_PROGRESS is not canceled.
     */
    val isCanceled: Boolean
        get() = kind == OrderStatusKind.COMPLETED && (status == OrderStatusType.CANCELLED || status == OrderStatusType.CANCELLATION_REQUESTED)

    /**
     * A completed entry is either canceled or closed, never both.
     */
    val isClosed: Boolean
        get() = if (isCanceled) false else kind == OrderStatusKind.COMPLETED

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<OrderStatus> {
        /**
         * Every write here must line up with a read in create, in the same order and of the same
         * type. Adding or reordering a field means changing both.
         */
        override fun OrderStatus.write(parcel: Parcel, flags: Int) {
            parcel.writeString(status_label)
            parcel.writeString(statusDisplayName)
            parcel.writeString(time)
            parcel.writeValue(state)
            parcel.writeValue(kind)
            parcel.writeValue(parcel_ttl)
            // The cached mType is written so a restored copy keeps the resolved type. A null cache
            // comes back null and is resolved again on first access.
            parcel.writeValue(mType)
            parcel.writeString(name)
            parcel.writeString(mIconUrl)
            parcel.writeString(time_from)
            parcel.writeInt(if (isCancellable) 1 else 0)
        }

        override fun create(parcel: Parcel): OrderStatus {
            // This class loader is passed to readValue for the enum and ParcelTtl values.
            val loader = OrderStatus::class.java.classLoader
            return OrderStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as OrderStatusState?,
                parcel.readValue(loader) as OrderStatusKind?,
                parcel.readValue(loader) as ParcelTtl?
            ).apply {
                mType = parcel.readValue(loader) as OrderStatusType?
                name = parcel.readString()
                mIconUrl = parcel.readString()
                time_from = parcel.readString()
                isCancellable = parcel.readInt() != 0
            }
        }
    }

    /**
     * Drives isWaiting, isActive, isCompleted, isCanceled and isClosed.
     */
    enum class OrderStatusKind {
        @SerializedName("completed")
        COMPLETED,
        @SerializedName("in-progress")
        IN_PROGRESS,
        @SerializedName("waiting")
        WAITING
    }

    enum class OrderStatusState {
        @SerializedName("passive")
        PASSIVE,
        @SerializedName("active")
        ACTIVE,
        @SerializedName("done")
        DONE
    }

    /**
     * The SerializedName values are the strings the status getter compares against name. UNKNOWN
     * is its fallback.
     */
    enum class OrderStatusType {
        @SerializedName("Created")
        CREATED,

        @SerializedName("Delayed")
        DELAYED,

        @SerializedName("OrderedFromSupplier")
        ORDERED_FROM_SUPPLIER,

        @SerializedName("ReceivedAtWarehouse")
        RECEIVED_AT_WAREHOUSE,

        @SerializedName("WaitingForReplenishment")
        WAITING_FOR_REPLENISHMENT,

        @SerializedName("SentToDelivery")
        SENT_TO_DELIVERY,

        @SerializedName("Delivery-Carrier")
        DELIVERY_CARRIER,

        @SerializedName("AtLocation")
        AT_LOCATION,

        @SerializedName("ReceivedAtSelfDelivery")
        RECEIVED_AT_SELF_DELIVERY,

        @SerializedName("Delivered")
        DELIVERED,

        @SerializedName("ReturnArrived")
        RETURN_ARRIVED,

        @SerializedName("ReturnClaimed")
        RETURN_CLAIMED,

        @SerializedName("ReturnReceived")
        RETURN_RECEIVED,

        @SerializedName("CancellationRequested")
        CANCELLATION_REQUESTED,

        @SerializedName("Cancelled")
        CANCELLED,

        @SerializedName("Refunded")
        REFUNDED,

        @SerializedName("ReceivedAbroad")
        RECEIVED_ABROAD,

        @SerializedName("InternationalTransfer")
        INTERNATIONAL_TRANSFER,

        @SerializedName("ReceivedInUkraine")
        RECEIVED_IN_UKRAINE,

        UNKNOWN
    }
}
