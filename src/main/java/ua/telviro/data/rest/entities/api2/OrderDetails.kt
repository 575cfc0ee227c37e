/*
 * Holds one order's details as Gson builds them, with SerializedName mapping JSON keys where
 * property names differ, and lets the order travel through an Android Parcel. writeToParcel writes
 * every constructor property in a fixed sequence, and Creator.createFromParcel reads them back in
 * that sequence and calls the constructor, so the two methods form one format that must change
 * together. Non-null lists go out as a size followed by their elements, while nullable objects,
 * lists and the fee are preceded by an int flag where 0 means null. A few helpers derive state
 * from the fields: product info on the first item, a catalog id prefix, any finished payment, and
 * membership in the global campaign.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable
import com.bank.ParcelListReader
import com.bank.ParcelListWriter
import com.bank.ParcelListWriter2
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.order.OrderSupplierInfo
import ua.telviro.data.rest.entities.api2.order.RroListItem
import kotlinx.parcelize.parcelableCreator

/**
 * Most properties are open, and writeToParcel reads them through their getters, so a subclass that
 * overrides one changes what gets written to the parcel.
 */
open class OrderDetails(
    open var id: String,
    @JvmSuppressWildcards
    open var items: List<OrderHistoryBasketItem> = emptyList(),
    open var amount_to_pay: Float,
    @SerializedName("supplier_info") open var orderSupplierInfo: OrderSupplierInfo,
    open var created_at: String,
    var current_status: OrderStatus,
    @JvmSuppressWildcards
    open var tracking: List<OrderStatus>,
    open var post_pay_allowed: Boolean,
    open var delivery_type: String?,
    var campaign_id: Int = 0,
    var is_cancelled: Boolean = false,
    open var cancellable: Boolean = false,
    var processing_costs: Float = 0.0f,
    var deliveryMethodIcon: String? = null,
    var address: Address? = null,
    var payments: List<Payment>? = null,
    var corrections: List<Correction>? = null,
    var vouchers: List<Voucher>? = null,
    var receipts: List<RroListItem>? = null,
    var data: OrderData? = null,
    var total_price: Float = 0.0F,
    var changed_at: String? = null,
    var paid_at: String? = null,
    var estimated_cod_fee: Float? = null,
    var total_amount_user_will_pay: Float = 0F,
    @SerializedName("supplier_delivery_cost")
    var isSupplierDeliveryCost: Boolean = false,
    @SerializedName("show_supplier_info")
    var isShowSupplierInfo: Boolean = false,
    @SerializedName("suppliers_info")
    var orderSupplierInfoList: MutableList<OrderSupplierInfo> = ArrayList(),

    @SerializedName("returns_content_key")
    var returnsContentKey: String? = null,
) : Parcelable {
    // Only the first item is checked. The result is false when the list is empty or that
    // item has no mProductInfo.
    fun hasProductInfo(): Boolean {
        return items.firstOrNull()?.mProductInfo != null
    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    fun isCatalog(): Boolean {
        // The check is case-sensitive because ignoreCase is false: "K12" is a catalog id, while
        // "k12" and an empty id are not.
        return id.startsWith("K", false)
    }

    fun isPayed(): Boolean {
        // A null payments list and an empty one both give false; one finished payment among any
        // number is enough for true.
        return this.payments?.any{ it.finished} ?: false;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The element count must come before the elements, because createFromParcel reads an int
        // first and loops until it has that many; an empty list leaves only the count.
        val itemsIterator = ParcelListWriter2.writeSizeAndIterate(items, dest)
        while (itemsIterator.hasNext()) {
            (itemsIterator.next() as OrderHistoryBasketItem).writeToParcel(dest, flags)
        }
        dest.writeFloat(amount_to_pay)
        orderSupplierInfo.writeToParcel(dest, flags)
        dest.writeString(created_at)
        current_status.writeToParcel(dest, flags)
        val trackingIterator = ParcelListWriter2.writeSizeAndIterate(tracking, dest)
        while (trackingIterator.hasNext()) {
            (trackingIterator.next() as OrderStatus).writeToParcel(dest, flags)
        }
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (post_pay_allowed) 1 else 0)
        dest.writeString(delivery_type)
        dest.writeInt(campaign_id)
        dest.writeInt(if (is_cancelled) 1 else 0)
        dest.writeInt(if (cancellable) 1 else 0)
        dest.writeFloat(processing_costs)
        dest.writeString(deliveryMethodIcon)
        // Nullable objects get a presence flag, 1 followed by the object or just 0, which is the
        // value createFromParcel tests before calling Address.CREATOR.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address!!.writeToParcel(dest, flags)
        }
        if (payments == null) {
            dest.writeInt(0)
        } else {
            // The flag 1 passed here is what createFromParcel checks before it reads a size, and a
            // null list writes only 0, so null and empty lists stay distinct after a round trip.
            val paymentsIterator = ParcelListWriter.writeFlagSizeAndIterate(dest, 1, payments!!)
            while (paymentsIterator.hasNext()) {
                (paymentsIterator.next() as Payment).writeToParcel(dest, flags)
            }
        }
        if (corrections == null) {
            dest.writeInt(0)
        } else {
            val correctionsIterator = ParcelListWriter.writeFlagSizeAndIterate(dest, 1, corrections!!)
            while (correctionsIterator.hasNext()) {
                (correctionsIterator.next() as Correction).writeToParcel(dest, flags)
            }
        }
        if (vouchers == null) {
            dest.writeInt(0)
        } else {
            val vouchersIterator = ParcelListWriter.writeFlagSizeAndIterate(dest, 1, vouchers!!)
            while (vouchersIterator.hasNext()) {
                (vouchersIterator.next() as Voucher).writeToParcel(dest, flags)
            }
        }
        if (receipts == null) {
            dest.writeInt(0)
        } else {
            val receiptsIterator = ParcelListWriter.writeFlagSizeAndIterate(dest, 1, receipts!!)
            while (receiptsIterator.hasNext()) {
                (receiptsIterator.next() as RroListItem).writeToParcel(dest, flags)
            }
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data!!.writeToParcel(dest, flags)
        }
        dest.writeFloat(total_price)
        dest.writeString(changed_at)
        dest.writeString(paid_at)
        // The flag lets the reader tell a missing fee from a fee of 0f, which a bare float could
        // not show.
        if (estimated_cod_fee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(estimated_cod_fee!!)
        }
        dest.writeFloat(total_amount_user_will_pay)
        dest.writeInt(if (isSupplierDeliveryCost) 1 else 0)
        dest.writeInt(if (isShowSupplierInfo) 1 else 0)
        // orderSupplierInfoList cannot be null, so like items and tracking it is written with a
        // size and no flag.
        val supplierInfoIterator = ParcelListWriter2.writeSizeAndIterate(orderSupplierInfoList, dest)
        while (supplierInfoIterator.hasNext()) {
            (supplierInfoIterator.next() as OrderSupplierInfo).writeToParcel(dest, flags)
        }
        // This is the last value in the format; a new property has to be added at the same
        // position here and in createFromParcel, or every later read is shifted.
        dest.writeString(returnsContentKey)
    }

    // Reads the fields back in the same order writeToParcel writes them
    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // id and createdAt are unwrapped with !!, so a null at these positions throws
            // NullPointerException and no order is built.
            val id = parcel.readString()!!
            val itemsSize = parcel.readInt()
            val items = ArrayList<OrderHistoryBasketItem>(itemsSize)
            // readInto returns the index to continue from, and the loop ends when it equals the
            // size just read; with size 0 the body never runs.
            var index = 0
            while (index != itemsSize) {
                index = ParcelListReader.readInto(OrderHistoryBasketItem.CREATOR, parcel, items, index, 1)
            }
            val amountToPay = parcel.readFloat()
            val orderSupplierInfo = OrderSupplierInfo.CREATOR.createFromParcel(parcel)
            val createdAt = parcel.readString()!!
            // OrderStatus is read through the creator that parcelableCreator finds for that type
            // rather than through a CREATOR field on the class.
            val currentStatus = parcelableCreator<OrderStatus>().createFromParcel(parcel)
            val trackingSize = parcel.readInt()
            val tracking = ArrayList<OrderStatus>(trackingSize)
            index = 0
            while (index != trackingSize) {
                index = ParcelListReader.readInto(parcelableCreator<OrderStatus>(), parcel, tracking, index, 1)
            }
            val postPayAllowed = parcel.readInt() != 0
            val deliveryType = parcel.readString()
            val campaignId = parcel.readInt()
            val isCancelled = parcel.readInt() != 0
            val cancellable = parcel.readInt() != 0
            val processingCosts = parcel.readFloat()
            val deliveryMethodIcon = parcel.readString()
            val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
            val payments: ArrayList<Payment>?
            if (parcel.readInt() == 0) {
                payments = null
            } else {
                val paymentsSize = parcel.readInt()
                payments = ArrayList(paymentsSize)
                index = 0
                while (index != paymentsSize) {
                    index = ParcelListReader.readInto(parcelableCreator<Payment>(), parcel, payments, index, 1)
                }
            }
            val corrections: ArrayList<Correction>?
            if (parcel.readInt() == 0) {
                corrections = null
            } else {
                val correctionsSize = parcel.readInt()
                corrections = ArrayList(correctionsSize)
                index = 0
                while (index != correctionsSize) {
                    index = ParcelListReader.readInto(Correction.CREATOR, parcel, corrections, index, 1)
                }
            }
            val vouchers: ArrayList<Voucher>?
            if (parcel.readInt() == 0) {
                vouchers = null
            } else {
                val vouchersSize = parcel.readInt()
                vouchers = ArrayList(vouchersSize)
                index = 0
                while (index != vouchersSize) {
                    index = ParcelListReader.readInto(Voucher.CREATOR, parcel, vouchers, index, 1)
                }
            }
            val receipts: ArrayList<RroListItem>?
            if (parcel.readInt() == 0) {
                receipts = null
            } else {
                val receiptsSize = parcel.readInt()
                receipts = ArrayList(receiptsSize)
                index = 0
                while (index != receiptsSize) {
                    index = ParcelListReader.readInto(RroListItem.CREATOR, parcel, receipts, index, 1)
                }
            }
            val data = if (parcel.readInt() == 0) null else OrderData.CREATOR.createFromParcel(parcel)
            val totalPrice = parcel.readFloat()
            val changedAt = parcel.readString()
            val paidAt = parcel.readString()
            // Reads a float only after a non-zero flag, giving null back for a fee that was
            // written as absent.
            val estimatedCodFee = if (parcel.readInt() == 0) null else parcel.readFloat()
            val totalAmountUserWillPay = parcel.readFloat()
            val isSupplierDeliveryCost = parcel.readInt() != 0
            val isShowSupplierInfo = parcel.readInt() != 0
            val supplierInfoSize = parcel.readInt()
            val orderSupplierInfoList = ArrayList<OrderSupplierInfo>(supplierInfoSize)
            index = 0
            while (index != supplierInfoSize) {
                index = ParcelListReader.readInto(OrderSupplierInfo.CREATOR, parcel, orderSupplierInfoList, index, 1)
            }
            val returnsContentKey = parcel.readString()
            // Arguments are positional and must follow the constructor's order; swapping two
            // values of the same type, such as isSupplierDeliveryCost and isShowSupplierInfo,
            // would still compile but assign the wrong properties.
            return OrderDetails(
                id,
                items,
                amountToPay,
                orderSupplierInfo,
                createdAt,
                currentStatus,
                tracking,
                postPayAllowed,
                deliveryType,
                campaignId,
                isCancelled,
                cancellable,
                processingCosts,
                deliveryMethodIcon,
                address,
                payments,
                corrections,
                vouchers,
                receipts,
                data,
                totalPrice,
                changedAt,
                paidAt,
                estimatedCodFee,
                totalAmountUserWillPay,
                isSupplierDeliveryCost,
                isShowSupplierInfo,
                orderSupplierInfoList,
                returnsContentKey
            )
        }

        /**
         * Android calls this to allocate typed arrays of orders, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where the Android runtime looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = OrderDetails.Creator()

        /**
         * isGlobal compares campaign_id against this value.
         */
        const val GLOBAL_CAMPAIGN_ID = 35679
    }

    /**
     * campaign_id defaults to 0, so an order without a campaign id is not global.
     */
    val isGlobal: Boolean get() = campaign_id == GLOBAL_CAMPAIGN_ID

}
