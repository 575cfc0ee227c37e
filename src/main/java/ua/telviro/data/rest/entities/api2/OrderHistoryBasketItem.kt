/*
 * Holds one line item of an order history: prices, bonuses, quantities, identifiers, sizes,
 * statuses and optional product and global-order details, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must read
 * and write the same fields in the same order, because a Parcel has no field names. Nullable
 * nested values carry an int flag (0 absent, 1 present), and the status list also carries its
 * size. ProductInfo is carried through Parceler's wrap and unwrap rather than its own Parcel code.
 * uUid and hasDeliveredStatus compute their values from the stored fields.
 */
package ua.telviro.data.rest.entities.api2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import org.parceler.Parcels

data class OrderHistoryBasketItem(
    @SerializedName("paid_price") var paidPrice : Float = 0f,
    var price: Float = 0f,
    var bonuses_applied : Float = 0f,
    var cashback_applied : Float = 0f,
    var quantity : Int = 0,
    var cancelled : Int = 0,
    var id: Int = 0,
    var product_id : Int = 0,
    var campaign_id : Int = 0,
    var sku_id : Int = 0,
    var pp_id : Int = 0,
    var color_id: Int = 0,
    var pp_sku_id : String? = null,
    var size : String? = null,
    val vendor_size : String? = null,
    var cancelled_at : String? = null,
    var status : List<OrderItemStatus>? = null,
    var mProductInfo : ProductInfo? = null,
    var mGlobalOrder : GlobalOrderItem? = null
) : Parcelable{
  /**
   * A status entry for the item: display text plus an optional enum value, parcelled as the string
   * followed by a flagged enum.
   */
  data class OrderItemStatus(var text : String? = null, var name : OrderItemStatusType? = null) : Parcelable{
        override fun describeContents(): Int {
          return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(text)
          val name = name
          // nullable values are preceded by a presence flag
          if (name == null) {
            parcel.writeInt(0)
          } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
          }
        }

        companion object CREATOR : Parcelable.Creator<OrderItemStatus> {
          override fun createFromParcel(parcel: Parcel): OrderItemStatus {
            // Read order matches writeToParcel: text first, then the presence flag, then the enum
            // only when the flag is not 0.
            return OrderItemStatus(parcel.readString(),
                if (parcel.readInt() == 0) null else OrderItemStatusType.CREATOR.createFromParcel(parcel))
          }

          override fun newArray(size: Int): Array<OrderItemStatus?> {
            return arrayOfNulls(size)
          }
        }
      }

  /**
   * Four nullable strings, written and read back in declaration order with no flags, since
   * writeString and readString handle null themselves.
   */
  data class GlobalOrderItem(var
                             mGlobalTrackNumber : String? = null,
                             var mCreateOrderDate : String? = null,
                             var mWeight : String? = null,
                             var mGlobalDescription : String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GlobalOrderItem> {
      override fun createFromParcel(parcel: Parcel): GlobalOrderItem {
        return GlobalOrderItem(parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())
      }

      override fun newArray(size: Int): Array<GlobalOrderItem?> {
        return arrayOfNulls(size)
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(mGlobalTrackNumber)
      parcel.writeString(mCreateOrderDate)
      parcel.writeString(mWeight)
      parcel.writeString(mGlobalDescription)
    }
  }

 /**
  * Uses the product id alone only when both pp_id and color_id are zero or negative. For example,
  * pp_id 0, color_id 0 and product_id 42 give "42", while pp_id 5 and color_id 0 give "5:0".
  */
 val uUid: String get() {
      return if (pp_id <=0 && color_id <= 0)
        product_id.toString()
      else
        "$pp_id:$color_id"
  }

  /**
   * True when some status is Delivered or ReturnAccepted and the item is not wholly cancelled. For
   * example, quantity 3 with cancelled 1 gives true, but quantity 3 with cancelled 3 gives false
   * for that entry. A null status list or no matching entry gives false.
   */
  fun hasDeliveredStatus(): Boolean {

    if(status == null) {
      return false
    }

    for (item in status!!) {

      if (OrderItemStatusType.Delivered == item.name ||
          OrderItemStatusType.ReturnAccepted == item.name) {

        // cancelled <= 0 accepts the entry even when quantity is also 0, so quantity 0 with
        // cancelled 0 still counts.
        if(cancelled <= 0 || cancelled != quantity) {
          return true
        }
      }
    }

    return false
  }

  /**
   * Parcelled by constant name. On read, an unknown name makes valueOf throw
   * IllegalArgumentException, and a null string fails on the non-null assertion.
   */
  enum class OrderItemStatusType(): Parcelable {
    Created, SentToDelivery, Delivered, Cancelled,
    ReturnReceived, ReturnAccepted;

    companion object CREATOR : Parcelable.Creator<OrderItemStatusType> {
      override fun createFromParcel(parcel: Parcel): OrderItemStatusType {
        return OrderItemStatusType.valueOf(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<OrderItemStatusType?> {
        return arrayOfNulls(size)
      }
    }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
      }

      override fun describeContents(): Int {
          return 0
      }
  }

  companion object CREATOR : Parcelable.Creator<OrderHistoryBasketItem> {
    override fun createFromParcel(parcel: Parcel): OrderHistoryBasketItem {
      // Arguments follow constructor order: four floats, eight ints, four strings, then the
      // flagged status list, product info and global order, exactly as writeToParcel emits them.
      return OrderHistoryBasketItem(
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else {
            // The size written before the elements tells how many status entries to read in
            // sequence.
            val count = parcel.readInt()
            val list = ArrayList<OrderItemStatus>(count)
            for (i in 0 until count) {
              list.add(OrderItemStatus.CREATOR.createFromParcel(parcel))
            }
            list
          },
          if (parcel.readInt() == 0) null else Parcels.unwrap<ProductInfo>(parcel.readParcelable(ProductInfo::class.java.classLoader)),
          if (parcel.readInt() == 0) null else GlobalOrderItem.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<OrderHistoryBasketItem?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here is the wire format; any change must be mirrored in CREATOR.createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeFloat(paidPrice)
    parcel.writeFloat(price)
    parcel.writeFloat(bonuses_applied)
    parcel.writeFloat(cashback_applied)
    parcel.writeInt(quantity)
    parcel.writeInt(cancelled)
    parcel.writeInt(id)
    parcel.writeInt(product_id)
    parcel.writeInt(campaign_id)
    parcel.writeInt(sku_id)
    parcel.writeInt(pp_id)
    parcel.writeInt(color_id)
    parcel.writeString(pp_sku_id)
    parcel.writeString(size)
    parcel.writeString(vendor_size)
    parcel.writeString(cancelled_at)
    // nullable values are preceded by a presence flag; the list then by its size
    val status = status
    if (status == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(status.size)
      for (item in status) {
        item.writeToParcel(parcel, flags)
      }
    }
    val mProductInfo = mProductInfo
    if (mProductInfo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Written as a Parceler wrapper; the read side unwraps it back to ProductInfo.
      parcel.writeParcelable(Parcels.wrap(mProductInfo), flags)
    }
    val mGlobalOrder = mGlobalOrder
    if (mGlobalOrder == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      mGlobalOrder.writeToParcel(parcel, flags)
    }
  }
}
