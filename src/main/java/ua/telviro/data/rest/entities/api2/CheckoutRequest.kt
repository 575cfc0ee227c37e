/*
 * Holds a checkout quote as mutable, mostly nullable fields that Gson maps to JSON, with most keys
 * set by hyphenated @SerializedName values. Float and Boolean totals default to 0f or false, so a
 * missing key reads as zero or off, while nullable fields let callers tell an absent value from
 * zero. Nested types describe the parts: each delivery type carries per-payment-method costs from
 * which getMinCost picks the lowest, discount entries are tagged by an enum read from lowercase
 * strings, and DefaultPayment pairs a method with a card Int.
 */
package ua.telviro.data.rest.entities.api2

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import ua.telviro.data.rest.entities.CheckoutBonuses
import ua.telviro.data.rest.entities.api2.bnpl.checkout.PaymentInfo
import ua.telviro.data.rest.entities.api2.cashback.checkout.Cashback
import ua.telviro.data.rest.entities.api2.checkout.BnplPaymentTabButton
import ua.telviro.data.rest.entities.api2.checkout.QuoteFee
import ua.telviro.data.rest.entities.api2.checkout.TryBlack
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CostsHint
import ua.telviro.data.rest.entities.api2.checkout.black_hint.QuoteHints2
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentHint
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplTypeUiOption
import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.data.rest.entities.api2.order.DontCallMeCheckbox
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock

@StabilityInferred(parameters = 0)
open class CheckoutRequest {

    @JvmField
    var mWarehouseAddressList: WarehouseAddressList? = null

    @JvmField
    @SerializedName("user-addresses")
    var userAddresses: UserAddressList.GroupedUserAddressList? = null

    @JvmField
    @SerializedName("personal-account")
    var personal_account: Float = 0f

    @JvmField
    @SerializedName("total-price")
    var total_price: Float = 0f

    /**
     * Nullable so that a quote without this key can be told apart from one that has to pay 0.
     */
    @JvmField
    @SerializedName("amount-to-pay")
    var amountToPay: Float? = null

    @JvmField
    @SerializedName("default-payment")
    var defaultPayment: DefaultPayment? = null

    @JvmField
    @SerializedName("promocode-applied")
    var promocode_applied: String? = null

    @JvmField
    @SerializedName("promocode-hint")
    var promocodeHint: String? = null

    @SerializedName("promotion-discount")
    var promotion_discount: Float = 0f

    @SerializedName("promotion-text")
    var promotion_text: String? = null

    @JvmField
    @SerializedName("show-promocode-input")
    var showPromocodeInput: Boolean = false

    @SerializedName("delivery-types")
    var delivery_types: List<CheckoutDeliveryType>? = null

    @JvmField
    @SerializedName("delivery-subtypes")
    var delivery_subtypes: List<CheckoutDeliveryType>? = null

    /**
     * Информация о возможных скидках, исходя из доставки пользователя
     */
    @JvmField
    @SerializedName("quote-hints")
    var quoteHints: List<Hint>? = null

    /**
     * Highlighted quote hints
     */
    @JvmField
    @SerializedName("quote-hints2")
    var quoteHints2: QuoteHints2? = null

    @JvmField
    @SerializedName("quote-fees")
    var quoteFees: List<QuoteFee>? = null

    @JvmField
    @SerializedName("default-delivery")
    var defaultDelivery: Address? = null

    /**
     * Null when the key is missing, so callers must handle null rather than treat it as free
     * delivery.
     */
    @JvmField
    @SerializedName("delivery-price")
    var delivery_price: Float? = null

    @JvmField
    @SerializedName("orders-count")
    var ordersCount: Int = 0

    @SerializedName("discount-message")
    var discountMessage: String? = null

    @JvmField
    @SerializedName("tryblack_block")
    var tryBlackBlock: TryBlackBlock? = null

    @JvmField
    @SerializedName("tryblack_checkout_block")
    var tryBlackBlockCheckout: TryBlackBlock? = null

    /**
     * Try Black information
     */
    @JvmField
    @SerializedName("try-black")
    var tryBlack: TryBlack? = null

    /**
     * Information from the quote about call center
     */
    @JvmField
    @SerializedName("dont-call-me-defaults")
    var dontCallMeDefault: DontCallMeCheckbox? = null

    /**
     * Отображение кнопки открытия карты в чекауте
     */
    @JvmField
    @SerializedName("show-open-kastacard-button")
    var showOpenNortazoCardButton: Boolean = false

    @JvmField
    var nortazoCardBalance: NortazoCardBalance? = null

    fun setNortazoCardBalance(nortazoCardBalance: NortazoCardBalance?) {
        this.nortazoCardBalance = nortazoCardBalance
    }

    @JvmField
    var mProfileInfo: ProfileInfo? = null

    @JvmField
    var discounts: List<Discounts>? = null

    /**
     * Three states: true, false, or null when the key is absent; the two floor-number flags below
     * work the same way.
     */
    @JvmField
    @SerializedName("is-invalid-address")
    var isInvalidAddress: Boolean? = null

    @JvmField
    @SerializedName("requires-floor-num")
    var isRequiresFloorNumber: Boolean? = null

    @JvmField
    @SerializedName("missed-floor-num")
    var isMissedFloorNumber: Boolean? = null

    @JvmField
    @SerializedName("confirmation-button-text")
    var confirmationButtonText: String? = null

    @JvmField
    @SerializedName("bnpl-contract-html-preview")
    var bnplContractHtmlPreview: String? = null

    @JvmField
    @SerializedName("bnpl-panel-api-url")
    var bnplPanelApiUrl: String? = null

    @JvmField
    @SerializedName("bnpl-summary")
    var bnplSummary: String? = null

    @JvmField
    @SerializedName("confirmation-block-rows")
    var confirmationBlockRows: List<PaymentInfo>? = null

    @JvmField
    var items: List<BasketList>? = null

    var result: String? = null

    @JvmField
    var overweight: Float = 0f

    @JvmField
    @SerializedName("overweight-message")
    var overweightMessage: String? = null

    /**
     * Plain string-to-string map; it stays null, not empty, when the JSON has no such object.
     */
    @JvmField
    var hints: HashMap<String, String>? = null

    /**
     * Credit payment methods of the quote with their bank and terms, keyed by payment method.
     */
    @JvmField
    @SerializedName("payment-details")
    var paymentDetails: PaymentDetails? = null

    /**
     * Defaults to false and has no JSON key annotation.
     */
    @JvmField
    var mInvalidQuote: Boolean = false

    @JvmField
    @SerializedName("dont-call-me")
    var dontCallMe: Boolean? = null

    @JvmField
    @SerializedName("bnpl-payment-info")
    var bnplPaymentInfo: BnplPaymentInfo? = null

    @JvmField
    @SerializedName("bnpl-payment-hint")
    var bnplPaymentHint: BnplPaymentHint? = null

    @JvmField
    @SerializedName("bnpl-payment-tab-show")
    var bnplPaymentTabShow: Boolean = false

    @JvmField
    @SerializedName("bnpl-payment-tab-can-order")
    var bnplPaymentTabCanOrder: Boolean = false

    @JvmField
    @SerializedName("bnpl-payment-tab-ui-options")
    var bnplPaymentTabUiOptions: List<BnplTypeUiOption>? = null

    @JvmField
    @SerializedName("bnpl-payment-tab-button")
    var bnplPaymentTabButton: BnplPaymentTabButton? = null

    @JvmField
    @SerializedName("bnpl-payment-tab-hint")
    var bnplPaymentTabHint: CheckoutHint? = null

    @JvmField
    var bonuses: CheckoutBonuses? = null

    @JvmField
    @SerializedName("confirmation-block-summary")
    var confirmationSummaryBlockItemSummary: List<ConfirmationSummaryBlockItem>? = null

    @JvmField
    @SerializedName("cashback")
    var cashback: Cashback? = null

    /**
     * One applied discount; label and value stay null when their keys are missing, and type is
     * null for an unrecognised string.
     */
    class Discounts {
        @JvmField
        var type: DiscountType? = null
        var label: String? = null
        @JvmField
        var value: Float? = null
    }

    enum class DiscountType {
        @SerializedName(value = "bonus")
        BONNUS,
        @SerializedName(value = "offer")
        OFFER,
        @SerializedName(value = "promocode")
        PROMOCODE
    }

    /**
     * One delivery option, carrying a fee per payment method in costs plus a separate
     * processing_cost; getMinCost reads both.
     */
    class CheckoutDeliveryType {
        @JvmField
        var label: String? = null
        @SerializedName("discount-message")
        var discountMessage: String? = null

        @SerializedName("amount-to-pay")
        var amountToPay: Float? = null

        /**
         * Keyed by payment method; Gson turns the JSON object keys into Payment.PaymentMethod
         * constants when it builds this map.
         */
        @JvmField
        var costs: HashMap<Payment.PaymentMethod, Float>? = null

        /**
         * Non-null with a 0f default, which getMinCost always compares against, so a missing key
         * can pull the minimum down to 0.
         */
        @JvmField
        var processing_cost: Float = 0f

        @JvmField
        @SerializedName("costs_hints")
        var costsHint: List<CostsHint>? = null

        @JvmField
        var payment_methods: List<Payment.PaymentMethod>? = null

        @JvmField
        var free_delivery_for_campaigns: List<Int>? = null

        @JvmField
        var country: String? = null

        @JvmField
        var short_name: String? = null

        @SerializedName("discount-type")
        var discountType: String? = null

        /**
         * Returns the smallest value among all costs entries and processing_cost, or 0f when costs
         * is null. Example: two methods costing 50 and 40 with processing_cost 30 give 30; with
         * processing_cost left at 0f the result is 0f. An empty map is not short-circuited, so it
         * still returns processing_cost.
         */
        fun getMinCost(): Float {
            val costs = costs ?: return 0f
            // Float.MAX_VALUE is the starting value, so any smaller cost replaces it.
            var min = Float.MAX_VALUE
            costs.forEach { entry ->
                if (min > entry.value)
                    min = entry.value
            }
            if (min > processing_cost)
                min = processing_cost
            // This holds only when every cost and processing_cost are at least Float.MAX_VALUE; in
            // that case the method returns 0f instead of the starting value.
            if (min == Float.MAX_VALUE)
                return 0f
            return min
        }
    }

    /**
     * The preselected payment: a method together with a card Int, each null when it is not given.
     */
    class DefaultPayment {
        @JvmField
        var method: Payment.PaymentMethod? = null
        @JvmField
        var card: Int? = null
    }

    /**
     * Adds no members and inherits every field, which requires CheckoutRequest to be open.
     */
    class CheckoutQuoteRequest : CheckoutRequest()
}
