/*
 * Holds the orders screen's state in Compose and LiveData holders and fills them from
 * CoroutinesRestApi calls. Each call runs on Dispatchers.Default and writes its results back on
 * Dispatchers.Main. Construction registers the model as a sign listener and starts the first
 * refresh. Signing in flags the cards for refresh and reloads the list, signing out switches to
 * the no-auth state, and onCleared unregisters the listener. Payment starts in showPayView, which
 * leads to the card selector or a direct postPay, and assigning card calls postPay too. List
 * failures become OrdersState.ErrorState, while pay and prolong failures go to orderErrorState
 * typed PAY or PROLONG.
 */
package ua.telviro.ui.orders.compose.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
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
import ua.telviro.data.rest.entities.api2.OrderDetailsList
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.RequestPostPay
import ua.telviro.data.rest.entities.api2.checkout.bnpl.BnplPaymentInfo
import ua.telviro.data.rest.entities.api2.order.ParcelTtlResponse
import ua.telviro.data.rest.entities.api2.order.StoragePeriod
import ua.telviro.facilities.EventBus
import ua.telviro.ui.orders.compose.fragment.data.ProlongOrderData
import ua.telviro.ui.orders.compose.fragment.data.RefreshOrderStatus
import ua.telviro.ui.payment.select.PaymentProviderInterface
import ua.telviro.utils.compose.ErrorStateCompose
import ua.telviro.utils.compose.ExceptionType
import ua.telviro.utils.compose.OrderExceptionType
import ua.telviro.utils.compose.emptyTypedError

/**
 * The orders list screen: pages of the user's orders (refresh and load-more keyed by the last
 * loaded order id), paying an order with a saved card, and prolonging an order's storage.
 */
class NewOrdersViewModel(
    var restApi: CoroutinesRestApi,
    var authController: AuthController,
    var profileController: ProfileController,
    var contentController: ContentController,
) : ViewModel(), PaymentProviderInterface, AuthController.SignListener {

    /**
     * Starts Idle; onRefresh, onLoadMore, onSignOut and listExceptionHandler replace it with
     * NoAuthState, EmptyOrders, OrdersList or ErrorState.
     */
    val ordersViewState: MutableState<OrdersState> = mutableStateOf(OrdersState.Idle)

    /**
     * neverEqualPolicy, so reassigning the list after its orders were changed in place notifies.
     */
    val orderDetails: MutableState<OrderDetailsList> = mutableStateOf(OrderDetailsList(), neverEqualPolicy())
    /**
     * Error of the last failed pay or prolong request; emptyTypedError means there is none, and
     * clearError puts it back.
     */
    val orderErrorState: MutableState<ErrorStateCompose.ErrorStateTyped> = mutableStateOf(emptyTypedError)
    /**
     * True while postPay or updateOrderProlong runs; cleared on success or by exceptionHandler.
     */
    val showLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * True while the first-page request of onRefresh runs; cleared on success or by
     * listExceptionHandler.
     */
    val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Also the guard that stops onLoadMore from starting a second request, so it must be reset on
     * both success and failure, or paging would stay blocked.
     */
    val isLoadMore: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set true after each successful refresh; nothing in this class sets it back to false.
     */
    val scrollToTop: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Set true by refreshBankCards and on sign-in; this class never resets it.
     */
    val refreshBankCard: MutableState<Boolean> = mutableStateOf(false)
    /**
     * True while the saved-card selector should show: showPayView sets it when cards exist, and
     * the card setter clears it.
     */
    val ordersPayViewState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Checkout answer of the last successful postPay; null until one arrives.
     */
    val checkoutCardState: MutableLiveData<CheckoutCard?> = MutableLiveData()

    /**
     * The order being paid; set when the pay selector is opened for it.
     */
    val orderId: MutableState<String?> = mutableStateOf(null)

    /**
     * This class never reads or changes it.
     */
    override var payment: Payment.PaymentMethod = Payment.PaymentMethod.NOT_SET

    /**
     * The setter hides the selector and pays the order in orderId with the chosen card, or with no
     * card when null is assigned.
     */
    override var card: Card? = null
        set(value) {
            ordersPayViewState.value = false
            field = value
            postPay(value)
        }

    /**
     * Read anew from the profile each time; empty when there is no profile info or its cards are
     * not an ArrayList.
     */
    val userCards: ArrayList<Card>
        get() = profileController.userProfileInfo?.cards as? ArrayList<Card> ?: arrayListOf()

    /**
     * The first load starts as soon as the model exists; without a session it only sets
     * NoAuthState.
     */
    init {
        authController.addSignListener(this)
        onRefresh()
    }

    override fun onCleared() {
        super.onCleared()
        authController.removeSignListener(this)
    }

    /**
     * Reloads the first page. Without a session the screen asks the user to log in.
     */
    fun onRefresh() {
        if (!authController.authorized()) {
            ordersViewState.value = OrdersState.NoAuthState
            return
        }
        isRefreshing.value = true
        // The request runs off the main thread, and the Compose states are written only inside
        // withContext(Main).
        viewModelScope.launch(Dispatchers.Default + listExceptionHandler()) {
            // A null id asks for the first page.
            val list = restApi.getOrders(null)
            withContext(Dispatchers.Main) {
                orderDetails.value = list
                // A null or empty items list shows the empty screen instead of an empty list.
                ordersViewState.value =
                    if (list.items.isNullOrEmpty()) OrdersState.EmptyOrders else OrdersState.OrdersList
                scrollToTop.value = true
                isRefreshing.value = false
            }
        }
    }

    /**
     * Loads the page after order [id] and appends it. A load already running is not repeated.
     */
    fun onLoadMore(id: String) {
        // isLoadMore is set before the launch, so a second call while a page is loading returns at
        // once.
        if (isLoadMore.value) return
        isLoadMore.value = true
        viewModelScope.launch(Dispatchers.Default + listExceptionHandler()) {
            val nextPage = restApi.getOrders(id)
            withContext(Dispatchers.Main) {
                val current = orderDetails.value
                // Null items on either side count as empty: 20 loaded orders plus a page of 10
                // give 30, and a page with null items leaves 20.
                current.items = (current.items ?: emptyList()) + (nextPage.items ?: emptyList())
                // Only the newest page decides whether more can be loaded.
                current.isLoadMoreOrdersAvailable = nextPage.isLoadMoreOrdersAvailable
                orderDetails.value = current
                ordersViewState.value = OrdersState.OrdersList
                isLoadMore.value = false
            }
        }
    }

    fun showPayView(orderId: String) {
        // Stored first, because postPay reads orderId.value for the request code.
        this.orderId.value = orderId
        if (userCards.isNotEmpty()) {
            ordersPayViewState.value = true
        } else {
            // With no saved cards the selector is skipped and the order is paid without a card.
            postPay(null)
        }
    }

    fun postPay(card: Card?) {
        showLoading.value = true
        val request = RequestPostPay()
        // The code comes from orderId, so showPayView must have run; a null orderId is sent as
        // null.
        request.code = orderId.value
        if (card != null) request.card = card.id
        // A failure becomes a PAY error through exceptionHandler, which also hides the loader.
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(OrderExceptionType.PAY)) {
            val checkoutCardResponse = restApi.requestPostPay(request)
            withContext(Dispatchers.Main) {
                showLoading.value = false
                checkoutCardState.value = checkoutCardResponse
            }
        }
    }

    fun updateOrderProlong(orderId: String, days: Int) {
        showLoading.value = true
        viewModelScope.launch(Dispatchers.Default + exceptionHandler(OrderExceptionType.PROLONG)) {
            val parcelTtlResponse = restApi.updateStoragePeriod(StoragePeriod(days, orderId))
            withContext(Dispatchers.Main) {
                // The local list is updated first; the RefreshOrderStatus event then lets other
                // open screens apply the same parcel_ttl.
                updateProlongStatus(orderId, parcelTtlResponse)
                EventBus.post(RefreshOrderStatus(ProlongOrderData(orderId, parcelTtlResponse)))
                showLoading.value = false
            }
        }
    }

    /**
     * The tracking entries of order [orderId] named like its current status get the new
     * parcel_ttl.
     */
    fun updateProlongStatus(orderId: String, parcelTtlResponse: ParcelTtlResponse) {
        // An order that is not in the loaded pages, or a null items list, leaves everything
        // unchanged.
        val order = orderDetails.value.items?.firstOrNull { it.id == orderId } ?: return
        // Entries are matched by name, so if two tracking entries share the current status name,
        // both get the new ttl.
        val currentStatus = order.current_status.name
        order.tracking.forEach {
            if (it.name == currentStatus) {
                it.parcel_ttl = parcelTtlResponse.parcel_ttl
            }
        }
        // Reassigning the same object notifies observers only because of neverEqualPolicy.
        orderDetails.value = orderDetails.value
    }

    fun refreshBankCards() {
        refreshBankCard.value = true
    }

    fun clearError() {
        orderErrorState.value = emptyTypedError
    }

    /**
     * Each saved card becomes its own CARD option, followed by one CARD option with no card.
     */
    override val availablePaymentSets: List<PaymentSet>
        get() {
        // With no saved cards the list holds only the no-card option.
        val paymentSets = ArrayList<PaymentSet>()
        for (userCard in userCards) {
            paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD, userCard))
        }
        paymentSets.add(PaymentSet(Payment.PaymentMethod.CARD))
        return paymentSets
    }

    /**
     * Always null for this screen.
     */
    override val bnplPaymentInfo: BnplPaymentInfo? get() = null

    /**
     * The list is reloaded now that a session exists.
     */
    override fun onSignIn(data: ProfileInfo) {
        refreshBankCard.value = true
        onRefresh()
    }

    /**
     * Ignored; the list state reacts only to sign-in and sign-out.
     */
    override fun onSignFailure(error: RetrofitError) {
    }

    /**
     * Only the screen state changes; the loaded orders stay in orderDetails.
     */
    override fun onSignOut() {
        ordersViewState.value = OrdersState.NoAuthState
    }

    override fun onValidateError(e: ValidationException) {
    }

    /**
     * A failed page load replaces the list with the error screen, which offers the retry.
     */
    private fun listExceptionHandler(): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(Dispatchers.Main) {
                // The handler may run off the main thread, so it posts to Main first. Both flags
                // are reset so the refresh indicator stops and a later load-more is not blocked.
                ordersViewState.value = OrdersState.ErrorState(e)
                isRefreshing.value = false
                isLoadMore.value = false
            }
        }

    private fun exceptionHandler(exceptionType: ExceptionType): CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, e ->
            viewModelScope.launch(Dispatchers.Main) {
                // The list stays visible; only the typed error and the loader change.
                orderErrorState.value = ErrorStateCompose.ErrorStateTyped(e, exceptionType)
                showLoading.value = false
            }
        }
}
