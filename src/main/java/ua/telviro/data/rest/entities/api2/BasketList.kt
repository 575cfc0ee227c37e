/*
 * Holds a Gson-deserialized basket, with SerializedName mapping hyphenated and underscored JSON
 * keys onto the fields, and derives basket-wide facts from its item list. Market status and the
 * campaign code name look only at the first item, so a mixed basket is judged by that item alone,
 * and null or empty items yield false and null.
 */
package ua.telviro.data.rest.entities.api2

import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.api2.basket.BasketButton
import ua.telviro.data.rest.entities.api2.basket.BasketButtonType
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import java.util.Date

data class BasketList(
   @JvmField var delivery: HashMap<String, HashMap<Payment.PaymentMethod, Float>>? = null,
   @JvmField var items: MutableList<BasketItem>? = null,
   @JvmField var weight: String? = null,
   @SerializedName("overweight-message")
   @JvmField var overweightMessage:String? = null,
   @SerializedName("total-price")
   @JvmField var totalPrice: String? = null,
   @SerializedName("total-price-value")
   @JvmField var totalPriceValue: Float? = null,
   @SerializedName("amount-to-pay")
   @JvmField var amountToPay: Float? = null,
   @SerializedName("delivery-price")
   @JvmField var deliveryPrice: Float? = null,
   @JvmField var discounts: List<CheckoutRequest.Discounts>? = null,
   @SerializedName("supplier_delivery_cost")
   @JvmField var supplierDeliveryCost: Boolean = false,
   @SerializedName("show_supplier_info")
   @JvmField var showSupplierInfo: Boolean = false,
   @SerializedName("group-fees")
   @JvmField var groupFees: List<QuoteFee>? = null,
   @JvmField var market_type: String? = null,
   @JvmField var supplier: String? = null,
   @JvmField var name:String? = null,
   @JvmField var depot_name:String? = null,
   @JvmField var depot_tip:String? = null,
   @JvmField var mSupplier: SupplierLanding.SupplierItemLanding? = null,
   @JvmField var hints: MutableList<Hint>? = null,
   @JvmField var delivery_date: List<Date>? = null,
   @SerializedName("buttons")
   @JvmField var buttons: HashMap<BasketButtonType, BasketButton>? = null,
) {
   /**
    * Linear search on bpi; returns the first match, or null when items is null or nothing matches.
    */
   fun getBasketItemByBip(bpi: Long): BasketItem? {
      return items?.find { it.bpi == bpi }
   }

   /**
    * A market basket yields the fixed key string, not campaign data: a first item with campaign_id
    * 0 gives "market_campaign_code_name" whatever its mCampaignInfo holds.
    */
   val campaignCodeName: String?
      get() = items?.firstOrNull()?.let {
         if (isMarket()) {
            "market_campaign_code_name"
         } else {
            it.mCampaignInfo?.mCodeName
         }
      }

   val supplierSlug: String?
      get() = supplier

   fun hasNortazoCardPrice(): Boolean {
      // The return inside the inline forEach exits the whole method, so the first item with a
      // positive nortazoCardPrice ends the scan; zero or negative prices never count.
      items?.forEach { item ->
         if (item.nortazoCardPrice > 0) return true
      }
      return false
   }

   fun isMarket(): Boolean {
      // A campaign_id of 0 on the first item marks the basket as market; the elvis turns null or
      // empty items into false.
      return items?.firstOrNull()?.let {
         it.campaign_id == 0
      } ?: false

   }

   fun isShowSupplierInfo(): Boolean = showSupplierInfo

   fun isSupplierDeliveryCost(): Boolean = supplierDeliveryCost
}
