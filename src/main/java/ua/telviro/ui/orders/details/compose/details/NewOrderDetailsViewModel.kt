/*
 * Backs an order details screen: it loads an order by orderId, or takes one already in hand, and
 * fills it with product info, a warehouse address, return options and a list of returns before
 * publishing it as Compose state. The screen also starts card payment for the order, storage
 * prolongation and sign-in through this class, which is registered as an auth sign listener for
 * its whole lifetime. orderId must be set before any call that uses it. Coroutines launched with
 * exceptionHandler turn a failure into orderDetailsErrorState, tagged by ExceptionDetailsType, and
 * hide the loading indicator.
 */
package ua.telviro.ui.orders.details.compose.details

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit.RetrofitError
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.content.ContentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.data.rest.entities.api2.OrderHistoryBasketItem
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.RequestPostPay
import ua.telviro.data.rest.entities.api2.WarehouseAddress
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.data.rest.entities.api2.order.return_order.create.response.options.ReturnOptions
import ua.telviro.data.rest.entities.api2.order.return_order.info.ReturnFullInfo
import ua.telviro.facilities.EventBus
import ua.telviro.ui.orders.compose.fragment.data.ProlongOrderData
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.ui.payment.select.PaymentProviderInterface
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionType
import ua.telviro.utils.compose.emptyTypedError

/**
 * Registers itself with authController in init and unregisters in onCleared, so sign-in events
 * reach onSignIn only while the ViewModel is alive.
 */
public class NewOrderDetailsViewModel(
    public var restApi: CoroutinesRestApi,
    public var authController: AuthController,
    public var profileController: ProfileController,
    public var contentController: ContentController,
) : ViewModel(), PaymentProviderInterface, AuthController.SignListener {
    /**
     * neverEqualPolicy makes every assignment notify observers, even of the same instance;
     * updateProlongStatus depends on this after changing the order in place.
     */
    public val orderDetailsViewState: MutableState<OrderDetails?> = mutableStateOf(null, neverEqualPolicy())
    public val addressViewState: MutableState<WarehouseAddress?> = mutableStateOf(null, neverEqualPolicy())
    /**
     * Set true when a load or payment starts; cleared by the success path or by exceptionHandler
     * on failure.
     */
    public val showLoading: MutableState<Boolean> = mutableStateOf(false)
    public val returnOptions: MutableState<ReturnOptions?> = mutableStateOf(null)
    public val listOfReturnsState: MutableState<ReturnFullInfo?> = mutableStateOf(null)
    /**
     * emptyTypedError stands for no error; clearError restores it after the UI has shown a
     * failure.
     */
    public val orderDetailsErrorState: MutableState<ErrorStateCompose.ErrorStateTyped> = mutableStateOf(emptyTypedError)
    /**
     * True asks the UI to show the card picker; the card setter sets it back to false.
     */
    public val ordersPayViewState: MutableLiveData<Boolean> = MutableLiveData(false)
    public val checkoutCardState123: MutableState<CheckoutCard?> = mutableStateOf(null)
    /**
     * Receives the response of postPay on the main thread.
     */
    public val checkoutCardState: MutableLiveData<CheckoutCard> = MutableLiveData()
    public override var payment: Payment.PaymentMethod = Payment.PaymentMethod.NOT_SET

    /**
     * Choosing a card hides the picker, stores the card and starts payment at once; assigning null
     * starts payment without a card id.
     */
    public override var card: Card? = null
        set(value) {
            ordersPayViewState.value = false
            field = value
            postPay(value)
        }

    /**
     * One CARD set per saved card, then one more CARD set without a card; two saved cards give
     * three entries.
     */
    public override val availablePaymentSets: List<PaymentSet>
        get() {
        val paymentSets = ArrayList<PaymentSet>()
        for (userCard in userCards) {
            paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD, userCard))
        }
        paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD))
        return paymentSets
    }

    public override val bnplPaymentInfo: BnplPaymentInfo? get() = null

    public override fun onSignIn(profileInfo: ProfileInfo) {
        // Only sign-in has an effect: it raises refreshBankCard so the UI can reload cards; the
        // other callbacks do nothing.
        refreshBankCard.value = true
    }

    public override fun onSignOut() {
    }

    public override fun onSignFailure(retrofitError: RetrofitError) {
    }

    public override fun onValidateError(e: ValidationException) {
    }

    public fun getOrderDetails() {
        // Returns silently when orderId was never assigned, instead of throwing from the lateinit
        // read.
        if (!this::orderId.isInitialized) return
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(ExceptionDetailsType.DETAILS)) {
            showLoading.value = true
            val orderDetailsInfo = restApi.getOrderDetails(orderId)
            // The icon callback writes into the same object that is published below, so a late
            // callback still lands on the shown order.
            orderDetailsInfo.address?.ds_subtype?.let {
                contentController.getDeliveryIconUrlWithCallback(it, object : ContentController.IGetDeliveryIconUrlCallback {
                        public override fun get(imageUrl: String?) {
                            orderDetailsInfo.deliveryMethodIcon = imageUrl
                        }
                    })
            }

            // Product info is fetched and awaited first; the three lookups below start only after
            // it completes.
            getOrderProductsInfo(orderDetailsInfo, this)

            // The three lookups run concurrently; each one catches its own failure, so one failing
            // lookup does not fail the whole load.
            awaitAll(
                async { getAddressInfo(orderDetailsInfo) },
                async { getReturnOptions(orderDetailsInfo) },
                async { getListOfReturns(orderDetailsInfo) },
            )

            // Published only after all three lookups have finished, so the screen gets the order
            // with its extra data already attached.
            orderDetailsViewState.value = orderDetailsInfo
            withContext(Dispatchers.Main) {
                showLoading.value = false
            }
        }
    }

    /**
     * For an order already loaded elsewhere; it skips the product info and icon steps and runs
     * only the three lookups.
     */
    public fun setOrderDetailsInfo(orderDetails: OrderDetails) {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(ExceptionDetailsType.DETAILS)) {
            showLoading.value = true
            val listOfReturnsRequest = async {
                getListOfReturns(orderDetails)
            }

            awaitAll(
                async { getAddressInfo(orderDetails) },
                async { getReturnOptions(orderDetails) },
                listOfReturnsRequest,
            )

            orderDetailsViewState.value = orderDetails
            withContext(Dispatchers.Main) {
                showLoading.value = false
            }
        }
    }

    /**
     * Starts one request per basket item in the caller's scope, each with that item's campaign_id
     * (null unless positive) and the uUids of all items; two items give two requests, each listing
     * both uUids. Every response is then matched against every item, so a later response
     * overwrites an earlier match.
     */
    private suspend fun getOrderProductsInfo(orderDetails: OrderDetails, coroutineScope: CoroutineScope) {
        coroutineScope.run {
            orderDetails.items.map { basketItem ->
                async {
                    basketItem to restApi.getProductInfo(
                        basketItem.campaign_id.takeIf { it > 0 },
                        orderDetails.items.map { it.uUid },
                    )
                }
            }.awaitAll()
        }.forEach { (_, productInfoList) ->

            orderDetails.items.forEach { itemItem ->
                (productInfoList.items?.filter {
                    // With a nonzero pp_id an item matches on product and color, e.g. pp_id 5 with
                    // color 3 matches "5:3"; otherwise product_id is compared as text with the
                    // product id.
                    if (itemItem.pp_id != 0) {
                        // match by product and color
                        "${it.pp_id}:${it.color_id}" == "${itemItem.pp_id}:${itemItem.color_id}"
                    } else {
                        it.id == itemItem.product_id.toString()
                    }
                } ?: emptyList()).let {
                    // Only the first match is kept; with no match, mProductInfo keeps its previous
                    // value.
                    if (it.isNotEmpty()) {
                        itemItem.mProductInfo = it.first()
                    }
                }
            }
        }
    }

    private suspend fun getReturnOptions(orderDetails: OrderDetails) {
        try {
            val returnOptionsResponse = restApi.getReturnOptions(orderDetails.id)
            returnOptions.value = returnOptionsResponse
        } catch (ex: Throwable) {
            // Failure is only logged; returnOptions keeps its previous value.
            Log.i("ReturnOptions", ex.message.toString())
        }
    }

    private suspend fun getListOfReturns(orderDetails: OrderDetails) {
        try {
            val listReturnsResponse = restApi.getListOfReturns(orderDetails.id)
            listOfReturnsState.value = listReturnsResponse
        } catch (ex: Throwable) {
            // Failure is only logged; listOfReturnsState keeps its previous value.
            Log.i("ReturnList", ex.message.toString())
        }
    }

    private suspend fun getAddressInfo(orderDetails: OrderDetails) {
        // Carrier deliveries have no warehouse, so no address is looked up.
        if (isCarrier(orderDetails)) return
        // runCatching swallows any failure, leaving addressViewState unchanged.
        kotlin.runCatching {
            // Needs both ds_subtype and township_id; if either is null, no request is made and the
            // address becomes null.
            val orderAddressInfo = orderDetails.address?.ds_subtype?.let { ds_subtype ->
                orderDetails.address?.township_id?.let { township_id ->
                    restApi.getWarehousesAddresses(ds_subtype, township_id)
                }
            }
            // Picks the warehouse whose id equals the order's warehouse_id; with no match the
            // address is null.
            val orderAddressState = orderAddressInfo?.items?.firstOrNull { address ->
                address?.id == orderDetails.address?.warehouse_id
            }

            addressViewState.value = orderAddressState
        }
    }

    /**
     * With saved cards the picker opens; without any, payment starts directly with no card.
     */
    public fun showPayView() {
        val cards = userCards
        if (cards.isNotEmpty()) {
            ordersPayViewState.value = true
        } else {
            postPay(null)
        }
    }

    /**
     * Sends orderId as the payment code and adds the card id only when a card is given. Loading is
     * raised on the caller's thread before the request starts.
     */
    public fun postPay(card: Card?) {
        this.showLoading.value = true
        val request = RequestPostPay()
        request.code = orderId
        if (card != null) request.card = card.id
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(ExceptionDetailsType.PAY)) {
            val checkoutCardResponse = restApi.requestPostPay(request)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                checkoutCardState.value = checkoutCardResponse
            }
        }
    }

    public fun runAuthenticated() {
        // Logs the analytics event before starting the auth flow with an empty Intent.
        AnalyticsUtils.getHelper().pushLoginFromOrders()
        authController.runAuthenticated(Intent(), null)
    }

    public fun logOut() {
        authController.logOut()
    }

    public override fun onCleared() {
        super.onCleared()
        authController.removeSignListener(this)
    }

    public fun updateOrderProlong(days: Int) {
        // Does nothing when no order has been loaded. The request uses the loaded order's id,
        // while the posted event carries orderId.
        orderDetailsViewState.value?.let { orderDetails ->
            showLoading.value = true
            viewModelScope.launch(Dispatchers.Default + exceptionHandler(ExceptionDetailsType.PROLONG)) {
                showLoading.value = true
                val updatePeriod = StoragePeriod(days, orderDetails.id)
                val parcelTtlResponse = restApi.updateStoragePeriod(updatePeriod)
                updateProlongStatus(parcelTtlResponse)
                withContext(Dispatchers.Main) {
                    // RefreshOrderStatus lets other screens update their copy of this order's
                    // storage period.
                    EventBus.post(RefreshOrderStatus(ProlongOrderData(orderId, parcelTtlResponse)))
                    showLoading.value = false
                }
            }
        }
    }

    public fun updateProlongStatus(parcelTtlResponse: ParcelTtlResponse) {
        // Only tracking entries whose name equals the current status name get the new parcel_ttl;
        // all other entries are left as they were.
        val currentStatus = orderDetailsViewState.value?.current_status?.name
        val statuses = orderDetailsViewState.value?.tracking
        statuses?.forEach {
            if (it.name == currentStatus) {
                it.parcel_ttl = parcelTtlResponse.parcel_ttl
            }
        }
        // the state uses neverEqualPolicy, so reassigning the same value notifies observers
        orderDetailsViewState.value = orderDetailsViewState.value
    }

    public fun clearError() {
        orderDetailsErrorState.value = emptyTypedError
    }

    /**
     * Tags which operation failed so the UI can show an error that fits it.
     */
    enum class ExceptionDetailsType : ExceptionType {
        DETAILS,
        PAY,
        NONE,
        PROLONG,
    }

    private fun isCarrier(details: OrderDetails): Boolean =
        details.address?.ds_subtype?.let {
            // equals with ignoreCase false is an exact, case-sensitive match on "carrier" or
            // "carrier-pl"; a null subtype gives false.
            details.address?.ds_subtype.equals("carrier", false) || details.address?.ds_subtype.equals("carrier-pl", false)
        } ?: false

    /**
     * Returns the profile's cards only when they are held in an ArrayList; otherwise, or with no
     * profile, it returns a new empty list.
     */
    public val userCards: ArrayList<Card>
        get() = profileController.userProfileInfo?.cards as? ArrayList<Card> ?: arrayListOf()

    public val refreshBankCard: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Read once at construction; the sign callbacks do not update it.
     */
    public val isAuthorized: MutableState<Boolean> = mutableStateOf(authController.authorized())
    public val showOrderReview: MutableLiveData<String> = MutableLiveData("")
    public val showProlongView: MutableLiveData<Boolean> = MutableLiveData()
    public val openDeeplinkLiveData: MutableLiveData<String> = MutableLiveData("")
    public val ordersRroViewState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Must be assigned before postPay or updateOrderProlong, which read it without checking.
     */
    public lateinit var orderId: String
    public var expandedReturnView: MutableState<Boolean> = mutableStateOf(false)

    init {
        authController.addSignListener(this)
    }

    /**
     * The add-review button of an ordered product: its product key goes to showOrderReview, which
     * the fragment turns into the add-review screen.
     */
    public fun onAddReview(orderHistoryBasketItem: OrderHistoryBasketItem) {
        // Needs product info carrying a uuid, as attached by getOrderProductsInfo; without one,
        // nothing is emitted.
        orderHistoryBasketItem.mProductInfo?.uuid?.let { showOrderReview.value = it }
    }

    public fun hideRroView() {
        ordersRroViewState.value = false
    }

    public fun showRroView() {
        ordersRroViewState.value = true
    }
    /**
     * Runs on the main thread so the error state and the loading flag are written there, whatever
     * thread the failing coroutine used.
     */
    private fun exceptionHandler(exceptionType: ExceptionType): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(Dispatchers.Main) {
                orderDetailsErrorState.value = ErrorStateCompose.ErrorStateTyped(e, exceptionType)
                showLoading.value = false
            }
        }
}
