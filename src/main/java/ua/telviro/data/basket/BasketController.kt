/*
 * Keeps the in-memory basket for the app and syncs it with the REST API, both for a signed-in
 * account and for the signed-out basket held by AnonymousBasketHelper. A load goes through reload,
 * which picks the source, and then through initBasketInfo, which zips campaign, product, supplier
 * and wishlist requests onto the same BasketGroupedList. onNext then hands the result to
 * setBasket, which stores it, updates the size preference and analytics, and posts UI events.
 * Edits are kept on the items themselves and sent one request at a time: applyChanges and prolong
 * each send one request and are called again from its callback. Failures collect in errorMessage
 * until getErrorMessage returns and resets them.
 */
package ua.telviro.data.basket

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import ua.telviro.R
import ua.telviro.data.alarm.ExpireManager
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.ValidationException
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.prefs.IntPreference
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.data.rest.entities.CampaignList
import ua.telviro.data.rest.entities.api2.BasketGroupedList
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.data.rest.entities.api2.BasketUpdateItem
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.ProductInfoList
import ua.telviro.data.rest.entities.api2.ProfileInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.SupplierLanding
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.facilities.EventBus
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.basket.BasketFragment
import ua.telviro.ui.basket.NewBasketFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.product.landing.sections.buy.LandingActionPane
import ua.telviro.ui.push.PushNotificationFragment
import ua.telviro.ui.view.basket.BasketIconView
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.RestUtils
import ua.telviro.utils.ServerDateTimeUtils
import retrofit.RetrofitError
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.functions.FuncN
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Serves as its own Observer for full basket loads and as a sign listener registered in init, so
 * sign-in and sign-out drive reloads and resets. The basket request callbacks here observe on the
 * Android main thread.
 */
class BasketController(
    private val context: Context,
    private val mRestApi: RestApi,
    private val basketSizePreference: IntPreference,
    private val expireManager: ExpireManager,
    private val authController: AuthController
) : Observer<BasketGroupedList>,
    AuthController.SignListener {
    /**
     * Null until the first load and after sign-out. Totals, lookups and edit chains read it, and
     * only setBasket and onSignOut replace it.
     */
    private var mBasket: BasketGroupedList? = null // текущая корзина
    /**
     * The group chosen for a single-group checkout; prepareTheOneCheckout reads it.
     */
    private var mSelectedBasketGroup: BasketList? = null
    /**
     * Code name of the campaign whose basket is open, where MARKET_CAMPAIGN_CODE_NAME stands for
     * items with campaign_id 0. basketArrivalDate and getMinBasketCost use it.
     */
    private var campaignCodeName: String? = null
    /**
     * Collects user-facing error lines from async callbacks, each ended by a blank line.
     * getErrorMessage and hasInternet replace it with a new builder rather than clearing it.
     */
    private var errorMessage = StringBuilder()
    /**
     * Holds the signed-out basket; it is assigned in init, before any reload can read it.
     */
    lateinit var anonymousBasketHelper: AnonymousBasketHelper

    init {
        // Once registered here, onSignIn and onSignOut below are called by the auth controller.
        authController.addSignListener(this)
        anonymousBasketHelper = AnonymousBasketHelper(context)
    }

    /**
     * Goes through setBasket even for null, so the stored size and the UI are reset as well. It is
     * skipped when nothing is loaded, so no events are posted needlessly.
     */
    private fun clearBasketIfNeed() {
        if (mBasket != null) {
            setBasket(null)
        }
    }

    /**
     * Reads the loaded basket and returns an empty list, never null, when nothing is loaded.
     */
    fun getListByCampaign(campaign: String?): List<BasketItem> {
        val list = if (mBasket != null) {
            getListByCampaign(mBasket?.items, campaign)
        } else {
            null
        }
        return list ?: emptyList()
    }

    /**
     * Flattens groups into one item list. A null campaign takes every group's items, and null or
     * empty input gives an empty list.
     */
    fun getListByCampaign(items: List<BasketList>?, campaign: String?): List<BasketItem> {
        val list: MutableList<BasketItem> = ArrayList()
        if (items == null || items.isEmpty()) {
            return list
        }
        if (campaign == null) {
            items.forEach { basketList ->
                if (basketList.items != null) list.addAll(
                    basketList.items!!
                )
            }
        } else {
            for (basketList in items) {
                basketList.items ?: continue
                // A group is judged by its first item only. campaign_id 0 matches the market code
                // name; other groups match when that item's campaign code name equals campaign, so
                // groups without loaded campaign info match no real campaign.
                if (basketList.items!![0].campaign_id == 0 && campaign == MARKET_CAMPAIGN_CODE_NAME) {
                    list.addAll(basketList.items!!)
                    continue
                }
                if (basketList.items!![0].mCampaignInfo != null && campaign == basketList.items!![0].mCampaignInfo?.mCodeName) {
                    list.addAll(basketList.items!!)
                }
            }
        }
        return list
    }

    /**
     * Arrival text for the campaign opened through setCampaignCodeName, taken from the first item
     * of that campaign's list.
     */
    val basketArrivalDate: String?
        get() = getBasketArrivalDate(getListByCampaign(campaignCodeName))

    /**
     * Sums price times quantityForView over all non-removed items of the loaded basket. For
     * example, price 100 with quantityForView 2, plus one removed item, gives 200; the result
     * matches getTotalAmount().
     */
    fun getTheOneTotalAmount(): Float {
        var sum = 0f
        if (mBasket != null && mBasket!!.items != null) {
            val items = mBasket!!.items
            if (items!!.isNotEmpty()) {
                for (basket in items) {
                    if (basket.items == null) continue
                    for (basketItem in basket.items!!) {
                        if (!basketItem.removed) {
                            sum += basketItem.price * basketItem.quantityForView
                        }
                    }
                }
            }
        }
        return sum
    }

    /**
     * Saving per item is the old_price of the size found by bpi, minus the paid price, times
     * quantityForView; old_price 150, price 100 and quantity 2 give 100. Items without product
     * info or a matching size add nothing, so the value depends on initBasketInfo having run.
     */
    fun getTheOneTotalEconomy(): Float {
        var sum = 0f
        if (mBasket != null && mBasket!!.items != null) {
            val items = mBasket!!.items
            if (items!!.isNotEmpty()) {
                for (basket in items) {
                    if (basket.items == null) continue
                    for (basketItem in basket.items!!) {
                        val productInfo = basketItem.mProductInfo
                        if (!basketItem.removed && productInfo != null) {
                            val sizeInfo = productInfo.getSizeByBpi(basketItem.bpi)
                            if (sizeInfo != null) {
                                sum += (sizeInfo.old_price - basketItem.price) * basketItem.quantityForView
                            }
                        }
                    }
                }
            }
        }
        return sum
    }

    fun getTotalAmount(): Float {
        return getTotalAmount(mBasket?.items)
    }

    /**
     * Works on any group list, such as a single selected group, not only the loaded basket; null
     * or empty input gives 0.
     */
    fun getTotalAmount(basketItems: List<BasketList>?): Float {
        var sum = 0f
        if (basketItems != null && basketItems.isNotEmpty()) {
            for (basket in basketItems) {
                if (basket.items == null) continue
                for (basketItem in basket.items!!) {
                    if (!basketItem.removed) {
                        sum += basketItem.price * basketItem.quantityForView
                    }
                }
            }
        }
        return sum
    }

    fun getTotalEconomy(): Float {
        return getTotalEconomy(mBasket?.items)
    }

    /**
     * Same saving rule as getTheOneTotalEconomy, applied to the given groups; null or empty input
     * gives 0.
     */
    fun getTotalEconomy(basketItems: List<BasketList>?): Float {
        var sum = 0f
        if (basketItems != null && basketItems.isNotEmpty()) {
            for (basket in basketItems) {
                if (basket.items == null) continue
                for (basketItem in basket.items!!) {
                    if (!basketItem.removed) {
                        val productInfo = basketItem.mProductInfo
                        if (productInfo != null) {
                            val sizeInfo = productInfo.getSizeByBpi(basketItem.bpi)
                            if (sizeInfo != null) {
                                sum += (sizeInfo.old_price - basketItem.price) * basketItem.quantityForView
                            }
                        }
                    }
                }
            }
        }
        return sum
    }

    // удаление собранной инфы при разлогинивании
    override fun onSignOut() {
        // The basket is dropped directly rather than through setBasket, so expireManager gets
        // clearAll instead of onNewBasket. The size is then zeroed and both the icon and the
        // basket screens are told to refresh.
        mBasket = null
        expireManager.clearAll()
        basketSizePreference.set(0)
        AnalyticsUtils.getHelper().setBasketItemsCount(0)
        EventBus.postToUi(BasketIconView.BasketSizeChanged())
        EventBus.postToUi(NeedRefreshBasketEvent())
    }

    override fun onSignIn(profileInfo: ProfileInfo) {
        // reloadSimple fetches the server basket without the campaign and product enrichment that
        // reload performs.
        reloadSimple()
    }

    override fun onValidateError(e: ValidationException) {}
    override fun onSignFailure(retrofitError: RetrofitError) {}

    /**
     * Обновляет корзину в зависимости от авторизации и наличия анонимной корзины
     * */
    fun reload() {
        // Authorization is checked first, so an anonymous basket collected before sign-in is
        // merged into the account. After a successful merge, sendAnonymousBasket calls reload
        // again.
        if (authController.authorized() && !anonymousBasketHelper.isBasketEmpty) { // если есть анонимная корзина после авторизации
            sendAnonymousBasket()
        } else if (authController.authorized()) { // если не собирали анонимную корзину
            reloadAuthorizedBasket()
        } else if (!anonymousBasketHelper.isBasketEmpty) { // или не авторизированы, в любом случае собираем только то что в анонимной корзине
            reloadAnonymousBasket()
        } else {
            // Nothing to show: the user is signed out and the anonymous basket is empty.
            clearBasketIfNeed()
        }
    }

    /**
     * Отправить на сервер анонимную корзину, затем перезагрузить корзину
     * */
    private fun sendAnonymousBasket() {
        // Uploads the anonymous items to the account. Only on completion is the local copy cleared
        // and reload called, which then takes the authorized branch if the helper now reports an
        // empty basket. On error the anonymous items stay and only a message is recorded.
        mRestApi.updateAnonymousBasket(anonymousBasketHelper.anonymousBasketUpdateItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onCompleted() {
                    anonymousBasketHelper.clearBasket()
                    reload()
                }

                override fun onError(e: Throwable) {
                    errorMessage.append(context.getString(R.string.basket_error))
                        .append(getError(e))
                        .append("\n\n")
                }

                override fun onNext(basket: Void?) {}
            })
    }

    private fun reloadAnonymousBasket() {
        // Sends the anonymous item list and enriches the response like the authorized one; results
        // and errors go to this controller's onNext and onError.
        mRestApi.getAnonymousBasket(anonymousBasketHelper.anonymousBasketInfoItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { initBasketInfo(it, mRestApi) }
            .subscribe(this)
    }

    private fun reloadAuthorizedBasket() {
        // initBasketInfo runs between the fetch and onNext, so setBasket receives items that
        // already carry campaign and product info.
        mRestApi.getBasket()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { initBasketInfo(it, mRestApi) }
            .subscribe(this)
    }

    /**
     * Unlike reload, it does nothing when signed out, skips initBasketInfo, leaves errorMessage
     * alone and ignores errors. The stored basket then has no product, campaign, supplier or
     * wishlist info until a full reload.
     */
    fun reloadSimple() {
        if (!authController.authorized()) return
        mRestApi.getBasket().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasketGroupedList> {
                override fun onNext(basket: BasketGroupedList) {
                    setBasket(basket)
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable) {}
            })
    }

    val basket: BasketGroupedList?
        get() = mBasket

    /**
     * Every basket change, including clearing with null, goes through here so that expiry
     * tracking, the stored count, analytics and listening screens stay in step. The count comes
     * from basketItemCount and is 0 for a null basket.
     */
    fun setBasket(value: BasketGroupedList?) {
        mBasket = value
        expireManager.onNewBasket(mBasket)
        val itemsCount: Int = if (mBasket != null) {
            mBasket?.basketItemCount ?: 0
        } else {
            0
        }
        basketSizePreference.set(itemsCount)
        EventBus.postToUi(NeedRefreshBasketEvent())
        AnalyticsUtils.getHelper().setBasketItemsCount(itemsCount)
        EventBus.postToUi(BasketIconView.BasketSizeChanged())
        // Also posted after plain reloads, so the landing pane's add-to-basket state is marked
        // complete after any basket update.
        EventBus.postToUi(LandingActionPane.AddToBasketEvent(LandingActionPane.AddToBasketEvent.AddToBasketState.COMPLETE))
        EventBus.postToUi(PreOnboardingFragment.CheckPreOnboardingEvent())
    }

    var selectedBasketGroup: BasketList?
        get() = mSelectedBasketGroup
        set(value) {
            mSelectedBasketGroup = value
        }

    /**
     * Hands out the collected messages and starts a new buffer, so each message is returned once;
     * an empty string means nothing failed since the last call.
     */
    fun getErrorMessage(): String {
        val message = errorMessage.toString()
        errorMessage = StringBuilder()
        return message
    }

    /**
     * Sends pending edits one at a time. It finds the first item that is changed and not yet
     * applyed, marks it, sends a removal or a quantity update, and returns. The request's callback
     * calls applyChanges again, so the chain walks the whole basket, and when nothing is pending,
     * reload fetches the server state. With no loaded groups nothing is sent and no reload
     * happens.
     */
    fun applyChanges() {
        val listBasket = if (mBasket != null) mBasket!!.items else null
        if (listBasket != null && listBasket.isNotEmpty()) {
            for (basketList in listBasket) {
                basketList.items ?: continue
                for (basketItem in basketList.items!!) {
                    if (basketItem.isChanged && !basketItem.applyed) {
                        // The item is marked before the request, so the next pass moves on to
                        // another item even when this request fails.
                        basketItem.applyed = true
                        if (basketItem.removed) {
                            removeFromBasket(basketItem)
                        } else {
                            updateBasket(basketItem)
                        }
                        return
                    }
                }
            }
            reload()
        }
    }

    /**
     * Sends editQuantity as the new quantity. When signed in it goes to the server and the chain
     * resumes from onCompleted or onError; when signed out the anonymous helper is updated and the
     * chain resumes at once.
     */
    private fun updateBasket(item: BasketItem) {
        if (authController.authorized()) {
            val updateItem = BasketUpdateItem(item)
            updateItem.quantity = item.editQuantity
            mRestApi.updateBasket(updateItem, FirebaseHelper.webKcid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasketGroupedList> {
                    override fun onNext(basket: BasketGroupedList) {
                        // A response means the network works, so stale no-internet messages are
                        // dropped.
                        hasInternet()
                    }

                    override fun onCompleted() {
                        applyChanges()
                    }

                    override fun onError(e: Throwable) {
                        errorMessage.append(context.getString(R.string.qvantity_change_error))
                            .append(" \"")
                            .append(item.mProductInfo?.short_desc ?: "")
                            .append("\": ")
                            .append(getError(e)).append("\n\n")
                        // On failure the edited quantity is reset to 0 before the chain continues.
                        item.editQuantity = 0
                        applyChanges()
                    }
                })
        } else {
            anonymousBasketHelper.updateItemInBasket(item.bpi.toString(), item.editQuantity)
            applyChanges()
        }
        // Analytics fires right after the request is started, without waiting for its result.
        AnalyticsUtils.getHelper().pushBasketItemChanges(item)
    }

    /**
     * Re-sends the item's editQuantity to the server. Both outcomes reset editQuantity to 0 and
     * hand back to prolong, which looks for the next changed item.
     */
    private fun prolongItem(item: BasketItem) {
        val updateItem = BasketUpdateItem(item)
        updateItem.quantity = item.editQuantity
        mRestApi.updateBasket(updateItem, FirebaseHelper.webKcid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BasketGroupedList> {
                override fun onNext(basket: BasketGroupedList) {
                    hasInternet()
                }

                override fun onCompleted() {
                    item.editQuantity = 0
                    prolong()
                }

                override fun onError(e: Throwable) {
                    item.editQuantity = 0
                    errorMessage.append(context.getString(R.string.prolong_error))
                        .append(" \"")
                        .append(item.mProductInfo?.short_desc ?: "")
                        .append("\": ")
                        .append(getError(e)).append("\n\n")
                    prolong()
                }
            })
    }

    /**
     * Removal is sent as an update with quantity 0. If the server call fails, removed is set back
     * to false so the item counts in totals again, and the chain continues either way.
     */
    fun removeFromBasket(item: BasketItem) {
        if (authController.authorized()) {
            val updateItem = BasketUpdateItem(item)
            updateItem.quantity = 0
            mRestApi.updateBasket(updateItem, FirebaseHelper.webKcid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<BasketGroupedList> {
                    override fun onNext(basket: BasketGroupedList) {
                        hasInternet()
                    }

                    override fun onCompleted() {
                        applyChanges()
                    }

                    override fun onError(e: Throwable) {
                        errorMessage.append(context.getString(R.string.remove_error))
                            .append(" \"")
                            .append(item.mProductInfo?.short_desc ?: "")
                            .append("\": ")
                            .append(getError(e))
                            .append("\n\n")
                        item.removed = false
                        applyChanges()
                    }
                })
        } else {
            anonymousBasketHelper.removeItemFromBasket(item.bpi.toString())
            applyChanges()
        }
        // Recorded when the call starts, for both signed-in and anonymous removals.
        AnalyticsUtils.getHelper().pushRemoveBasket(context, item)
    }

    /**
     * Очищает ошибки интернета, чтобы не было дублей
     */
    private fun hasInternet() {
        // The whole buffer is cleared, including unrelated lines, whenever it contains the
        // no-internet text.
        if (errorMessage.toString().contains(context.getString(R.string.no_internet_connection))) {
            errorMessage = StringBuilder()
        }
    }

    /**
     * A loaded basket whose group list is empty counts as empty, but a group with a null item list
     * still makes it non-empty.
     */
    val isEmpty: Boolean
        get() = mBasket == null || mBasket!!.items == null || mBasket!!.items!!.isEmpty()

    /**
     * Whole-basket checkout: posts the ready event and sends analytics for all groups with the
     * flag true. prepareTheOneCheckout does the same for mSelectedBasketGroup only, with the flag
     * false.
     */
    fun prepareCheckout(isNewCheckout: Boolean) {
        EventBus.postToUi(BasketReadyForCheckoutEvent())
        val flow = Source(
            Source.SourceList.BASKET,
            Source.SourcePlace.CATALOGUE, null, 0, null
        )
        AnalyticsUtils.getHelper().pushClickCheckout(
            context,
            ArrayList<BasketList?>(mBasket?.items ?: emptyList()),
            true, isNewCheckout, flow
        )
    }

    /**
     * The analytics list holds one element, which is null when no group was selected.
     */
    fun prepareTheOneCheckout(isNewCheckout: Boolean) {
        EventBus.postToUi(BasketReadyForCheckoutEvent())
        val flow = Source(
            Source.SourceList.BASKET,
            Source.SourcePlace.CATALOGUE, null, 0, null
        )
        AnalyticsUtils.getHelper().pushClickCheckout(
            context,
            arrayListOf(mSelectedBasketGroup),
            false, isNewCheckout, flow
        )
    }

    /**
     * True only when every item has product info and, if its campaign_id is not 0, campaign info
     * as well; null or empty input gives false. For example, an item with campaign_id 12 and no
     * mCampaignInfo gives false, while an item with campaign_id 0 needs only product info.
     */
    fun isInitBasketInfo(basketItems: List<BasketList>?): Boolean {
        if (basketItems == null || basketItems.isEmpty()) return false
        for (basket in basketItems) {
            if (basket.items == null) continue
            for (basketItem in basket.items!!) {
                //если не прошел продуктовую или компанейскую инициализацию то информации совсем нет
                if (basketItem.mProductInfo == null || basketItem.campaign_id != 0 && basketItem.mCampaignInfo == null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns the server's error text when RestUtils can extract it. Otherwise it records the
     * throwable to Crashlytics and reports a missing internet connection.
     */
    private fun getError(e: Throwable): String {
        val error = RestUtils.getError(e)
        return if (error != null) {
            error.toString()
        } else {
            FirebaseCrashlytics.getInstance().recordException(e)
            context.getString(R.string.no_internet_connection)
        }
    }

    /**
     * Matches on item uuid across all groups, and items marked removed still match.
     */
    fun isProductInBasket(poductUuid: String?): Boolean {
        val basketItems = if (mBasket != null) {
            mBasket!!.items
        } else {
            return false
        }
        if (basketItems == null || basketItems.isEmpty()) return false
        for (basketList in basketItems) {
            basketList.items ?: continue
            for (basketItem in basketList.items!!) {
                if (basketItem.uuid == poductUuid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The context parameter shadows the class field. A non-empty basket opens the basket screen;
     * an empty one also zeroes the stored size and opens the campaign landing. In both cases the
     * push prompt is shown for the matching tab when PushNotificationFragment.mustShow allows it.
     */
    fun startActivityAfterCheckout(context: Context?, showOld: Boolean) {
        if (!isEmpty) {
            NewBasketFragment.show(context)
            if (PushNotificationFragment.mustShow(context)) {
                PushNotificationFragment.show(context, TabFragments.BASKET)
            }
        } else {
            basketSizePreference.set(0)
            EventBus.postToUi(BasketIconView.BasketSizeChanged())
            CampaignLandingFragment.show(context, "")
            if (PushNotificationFragment.mustShow(context)) {
                PushNotificationFragment.show(context, TabFragments.CAMPAIGNS)
            }
        }
    }

    /**
     * Taken from min_basket_amount of the first item of the open campaign's list and converted
     * with toInt.
     */
    fun getMinBasketCost(): Int {
        val basketList = getListByCampaign(campaignCodeName)
        return if (basketList.isNotEmpty()) basketList[0].min_basket_amount.toInt()
        else 0 // если товаров кампании нет, минимальная сумма корзины 0
    }

    /**
     * Requires the server's checkoutAll field and at least one group.
     */
    fun checkoutAllEnabled(): Boolean {
        return mBasket != null && mBasket!!.checkoutAll != null && !isEmpty
    }

    /**
     * set current campaign codename in basket list
     */
    fun setCampaignCodeName(campaignCodeName: String?) {
        this.campaignCodeName = campaignCodeName
    }

    fun getCampaignCodeName(): String? = campaignCodeName

    /**
     * item lists of all basket groups
     */
    fun getAllList(): List<List<BasketItem>> = mBasket?.items?.mapNotNull { it.items } ?: emptyList()

    /**
     * getAllList drops groups whose item list is null, so this counts only groups that have an
     * item list; two such groups make it true.
     */
    val isMultiBasket: Boolean
        get() = getAllList().size > 1

    /**
     * prolong all items of the campaign's basket
     */
    fun prolongCampaign(campaign: String?) {
        // Setting editQuantity to the current quantity marks each of the campaign's items for
        // prolonging; prolong then sends them one request at a time.
        for (basketItem in getListByCampaign(campaign)) {
            basketItem.editQuantity = basketItem.quantity
        }
        prolong()
    }

    /**
     * open the basket of the first group, as a click on it in the basket list does
     */
    fun startFirstBasket(activity: BaseActivity) {
        // Returns without navigating when no group has items. An item without campaign info is
        // treated as part of the market campaign.
        val item = getAllList().firstOrNull()?.firstOrNull() ?: return
        setCampaignCodeName(item.mCampaignInfo?.mCodeName ?: MARKET_CAMPAIGN_CODE_NAME)
        BasketFragment.show(activity)
    }

    /**
     * A load needs no finishing step, because onNext has already stored the basket.
     */
    override fun onCompleted() {
    }

    /**
     * On a load failure the previous mBasket is kept but the size is reported as 0, and the
     * message is added only if the same error text is not already collected. getError may run
     * twice here, and each run that falls back to the no-internet text records to Crashlytics.
     */
    override fun onError(e: Throwable) {
        // при ошибке загрузки обнуляем размер корзины
        if (!errorMessage.toString().contains(getError(e))) {
            errorMessage.append(context.getString(R.string.basket_error))
                .append(getError(e))
                .append("\n\n")
        }
        basketSizePreference.set(0)
        AnalyticsUtils.getHelper().setBasketItemsCount(0)
        EventBus.postToUi(BasketIconView.BasketSizeChanged())
        EventBus.postToUi(NeedRefreshBasketEvent())
    }

    override fun onNext(basket: BasketGroupedList) {
        // Stale no-internet messages are dropped first, since a result has arrived.
        hasInternet()
        setBasket(basket)
    }

    /**
     * Posted whenever basket content or size changes, so basket screens redraw.
     */
    class NeedRefreshBasketEvent
    /**
     * Posted when checkout is about to start, by both prepare methods.
     */
    class BasketReadyForCheckoutEvent

    /**
     * Prolongs the first changed item; prolongItem's callbacks call back here. When no changed
     * item remains it moves on to applyChanges, which sends the remaining edits and finally
     * reloads.
     */
    private fun prolong() {
        val listBasket = if (mBasket != null) mBasket!!.items else null
        if (listBasket != null && listBasket.isNotEmpty()) {
            for (basketList in listBasket) {
                basketList.items ?: continue
                for (basketItem in basketList.items!!) {
                    if (basketItem.isChanged) {
                        prolongItem(basketItem)
                        return
                    }
                }
            }
        }
        applyChanges()
    }

    /**
     * Marks one item for prolonging by copying its quantity into editQuantity, then starts the
     * chain.
     */
    fun prolong(basketItem: BasketItem) {
        basketItem.editQuantity = basketItem.quantity
        prolong()
    }

    /**
     * загрузка информации о товарах, акциях, поставщиках и списке желаний для переданных групп корзины
     */
    fun updeteBasketInfo(basketItems: List<BasketList>) {
        // Wraps the given groups in a new BasketGroupedList. The join steps write onto the same
        // item objects, so callers see the data in their own lists, while mBasket is not replaced.
        // OnInitBasketInfoEvent is posted on both success and failure.
        val basketGroup = BasketGroupedList()
        basketGroup.items = basketItems.toMutableList()
        initBasketInfo(basketGroup, mRestApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InitBasketInfoObserver())
    }

    /**
     * Posted by InitBasketInfoObserver when an updeteBasketInfo run ends, whether or not it
     * worked.
     */
    class OnInitBasketInfoEvent

    /**
     * Zip function that attaches product info to every item of the wrapped basket and returns that
     * same basket object.
     */
    class JoinBasketProductInfo(private val mBasketList: BasketGroupedList) :
        FuncN<BasketGroupedList> {

        /**
         * An item matches when both pp_id and the color id agree; the first match across all
         * result lists wins.
         */
        private fun getProductInfo(
            productsInfo: List<ProductInfoList>,
            basketItem: BasketItem
        ): ProductInfo? {
            for (productInfoList in productsInfo) {
                if (productInfoList.items == null) continue
                for (productInfo in productInfoList.items!!) {
                    if (basketItem.pp_id == productInfo.pp_id && basketItem.pp_color_id == productInfo.color_id) {
                        return productInfo
                    }
                }
            }
            return null
        }

        override fun call(vararg productsInfo: Any): BasketGroupedList {
            // With no results, the basket is returned untouched.
            if (mBasketList.items == null || productsInfo.isEmpty()) {
                return mBasketList
            }
            val infos: MutableList<ProductInfoList> = ArrayList(productsInfo.size)
            for (objects in productsInfo) {
                infos.add(objects as ProductInfoList)
            }
            for (basketLists in mBasketList.items!!) {
                val basketItems = basketLists.items ?: continue
                for (basketItem in basketItems) {
                    // An item without a match gets null, which overwrites any earlier info.
                    basketItem.mProductInfo = getProductInfo(infos, basketItem)
                }
            }
            return mBasketList
        }
    }

    /**
     * проставляем информацию об акции (кампании) для товаров корзины
     */
    class JoinBasketCampaigns(private val mBasketList: BasketGroupedList) :
        FuncN<BasketGroupedList> {

        /**
         * Matches an item's campaign_id against each campaign's mId and returns the first hit, or
         * null.
         */
        private fun getCampaign(campaigns: List<CampaignList>, basketItem: BasketItem): Campaign? {
            for (campaign1 in campaigns) {
                if (campaign1.items == null) continue
                for (campaign in campaign1.items!!) {
                    if (basketItem.campaign_id == campaign.mId) {
                        return campaign
                    }
                }
            }
            return null
        }

        /**
         * Each zipped argument is cast to CampaignList, so every source passed to this zip must
         * emit that type.
         */
        override fun call(vararg campaigns: Any): BasketGroupedList {
            if (mBasketList.items == null || campaigns.isEmpty()) {
                return mBasketList
            }
            val list: MutableList<CampaignList> = ArrayList(campaigns.size)
            for (`object` in campaigns) {
                list.add(`object` as CampaignList)
            }
            for (basketLists in mBasketList.items!!) {
                val basketItems = basketLists.items ?: continue
                for (basketItem in basketItems) {
                    basketItem.mCampaignInfo = getCampaign(list, basketItem)
                }
            }
            return mBasketList
        }
    }

    /**
     * Zipped with a single source. A null from the error fallback in initializeWishlist fails the
     * type check and leaves the basket unchanged.
     */
    class JoinWishlist(private val mBasketList: BasketGroupedList) :
        FuncN<BasketGroupedList> {
        override fun call(vararg wishlist: Any): BasketGroupedList {
            if (mBasketList.items == null || wishlist.isEmpty() || wishlist[0] !is Wishlist) {
                return mBasketList
            }
            val w = wishlist[0] as Wishlist
            w.items ?: return mBasketList
            for (basketLists in mBasketList.items!!) {
                val basketItems = basketLists.items ?: continue
                for (basketItem in basketItems) {
                    for (wishlistItem in w.items!!) {
                        // Only items that already have product info can be flagged, so this step
                        // has to run after JoinBasketProductInfo.
                        if (basketItem.mProductInfo != null && wishlistItem.productUuid == basketItem.uuid) {
                            basketItem.mProductInfo!!.inWishlist = true
                        }
                    }
                }
            }
            return mBasketList
        }
    }

    // Добавляем информацию о поставщиках по группам корзины
    class SupplierObserver(
        private val mBasketList: BasketGroupedList,
        private val mSupplierList: List<String>
    ) : FuncN<BasketGroupedList> {
        /**
         * Copies the landing's supplier onto every group whose supplier field equals supplierId. A
         * null landing, a null supplier or an empty id does nothing.
         */
        private fun updateSupplier(supplier: SupplierLanding?, supplierId: String?) {
            supplier?.supplier ?: return
            if (supplierId == null || supplierId.isEmpty()) return
            val items = mBasketList.items ?: return
            for (basketItem in items) {
                if (supplierId == basketItem.supplier) {
                    basketItem.mSupplier = supplier.supplier
                }
            }
        }

        override fun call(vararg supplierLandings: Any): BasketGroupedList {
            if (supplierLandings.isEmpty() || mBasketList.items == null) {
                return mBasketList
            }
            // zip passes results in the order of its sources, so supplierLandings[i] belongs to
            // mSupplierList[i]; walking from the end only changes the order of writes. With slugs
            // [a, b] and a failed request for b, index 1 is null and only groups of a are updated.
            var i = supplierLandings.size - 1
            while (i >= 0) {
                val supplier = supplierLandings[i] as? SupplierLanding
                val supplierId = if (mSupplierList.size > i) mSupplierList[i] else null
                updateSupplier(supplier, supplierId)
                --i
            }
            return mBasketList
        }
    }

    /**
     * Used by updeteBasketInfo. It reacts to both outcomes the same way, so listeners always learn
     * that loading ended, and it uses post rather than postToUi.
     */
    class InitBasketInfoObserver : Observer<BasketGroupedList> {
        override fun onCompleted() {}
        override fun onError(e: Throwable) {
            EventBus.post(OnInitBasketInfoEvent())
        }

        override fun onNext(basketList: BasketGroupedList) {
            EventBus.post(OnInitBasketInfoEvent())
        }
    }

    companion object {
        /**
         * Stands for groups whose items have campaign_id 0 wherever a campaign code name is
         * expected.
         */
        const val MARKET_CAMPAIGN_CODE_NAME = "market_campaign_code_name"

        /**
         * A failed supplier landing request yields null, so one failing supplier does not fail the
         * whole zip.
         */
        @JvmStatic
        fun supplierOnError(throwable: Throwable?): SupplierLanding? {
            return null
        }
        /**
         * Adds one getCampaign request each time a non-zero campaign_id differs from the last one
         * requested, walking items in order. Only back-to-back repeats are merged: ids 3, 3, 0, 3,
         * 4 give requests for 3 and 4, since 0 is skipped and does not reset the last id, while 3,
         * 4, 3 give three requests. Returns null for a null or empty basket.
         */
        private fun getCampaigns(
            basketGroupedList: BasketGroupedList?,
            restApi: RestApi
        ): List<Observable<CampaignList>>? {
            val items = if (basketGroupedList != null) basketGroupedList.items else null
            if (items != null && items.isNotEmpty()) {
                val result: MutableList<Observable<CampaignList>> = ArrayList()
                var campaignId: Int? = null
                for (basketLists in items) {
                    basketLists.items ?: continue
                    for (product in basketLists.items!!) {
                        if (product.campaign_id != 0 && (campaignId == null || campaignId != product.campaign_id)) {
                            campaignId = product.campaign_id
                            result.add(restApi.getCampaign(campaignId))
                        }
                    }
                }
                return result
            }
            return null
        }

        /**
         * Groups consecutive items with the same campaign_id into one getProductInfo request for
         * their uuids, sending null in place of ids 0 or below. Items a(5), b(5), c(0) and d(7)
         * give the requests (5,[a,b]), (null,[c]) and (7,[d]), with the last run sent after the
         * loop. Returns null for a null or empty basket.
         */
        @JvmStatic
        fun getProductsInfo(
            basketGroupedList: BasketGroupedList?,
            restApi: RestApi
        ): List<Observable<ProductInfoList>>? {
            val items = if (basketGroupedList != null) basketGroupedList.items else null
            if (items != null && items.isNotEmpty()) {
                val result: MutableList<Observable<ProductInfoList>> = ArrayList()
                var currentCampaign: Int? = null
                var products: MutableList<String> = ArrayList()
                for (basketLists in items) {
                    basketLists.items ?: continue
                    for (product in basketLists.items!!) {
                        if (currentCampaign != null && currentCampaign == product.campaign_id) {
                            products.add(product.uuid)
                            continue
                        }
                        if (currentCampaign != null) {
                            if (currentCampaign <= 0) {
                                currentCampaign = null
                            }
                            result.add(restApi.getProductInfo(currentCampaign, products, null))
                            products = ArrayList()
                        }
                        currentCampaign = product.campaign_id
                        products.add(product.uuid)
                    }
                }
                if (currentCampaign != null && products.isNotEmpty()) {
                    if (currentCampaign!! <= 0) {
                        currentCampaign = null
                    }
                    result.add(restApi.getProductInfo(currentCampaign, products, null))
                }
                return result
            }
            return null
        }

        /**
         * Adds up quantity, not quantityForView, and counts removed items too; quantities 2 and 3
         * give 5.
         */
        @JvmStatic
        fun getProductCount(basketItems: List<BasketItem>?): Int {
            var productCount = 0
            if (basketItems != null && basketItems.isNotEmpty()) {
                for (basketItem in basketItems) {
                    productCount += basketItem.quantity
                }
            }
            return productCount
        }

        /**
         * Same sum as getProductCount, taken over all groups and skipping groups without an item
         * list.
         */
        @JvmStatic
        fun getAllProductCount(basketList: List<BasketList>?): Int {
            var productCount = 0
            if (basketList != null && basketList.isNotEmpty()) {
                for (basket in basketList) {
                    basket.items ?: continue
                    for (basketItem in basket.items!!) {
                        productCount += basketItem.quantity
                    }
                }
            }
            return productCount
        }

        /**
         * Checks every item uuid against the wishlist in one request. A failing request becomes
         * null, so the basket passes through unflagged instead of failing the whole load.
         */
        fun initializeWishlist(
            restApi: RestApi,
            basketGroupedList: BasketGroupedList
        ): Observable<BasketGroupedList> {
            val productUuids: MutableList<String> = ArrayList()
            for (basketLists in basketGroupedList.items ?: emptyList()) {
                val basketItems = basketLists.items ?: continue
                for (basketItem in basketItems) {
                    productUuids.add(basketItem.uuid)
                }
            }
            return Observable.zip(
                listOf(restApi.getWishlistCheck(productUuids).onErrorReturn { null }),
                JoinWishlist(basketGroupedList)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Requests each distinct non-empty supplierSlug once, in first-seen order, and gives that
         * same list to SupplierObserver so results line up by index. With no slugs, the basket
         * passes through without any request.
         */
        fun initializeSuppliers(
            restApi: RestApi,
            basketGroupedList: BasketGroupedList
        ): Observable<BasketGroupedList> {
            val supplierSlugs: MutableList<String> = ArrayList()
            basketGroupedList.items?.forEach { basketLists ->
                val supplierSlug = basketLists.supplierSlug
                if (!supplierSlug.isNullOrEmpty() && !supplierSlugs.contains(supplierSlug)) {
                    supplierSlugs.add(supplierSlug)
                }
            }
            if (supplierSlugs.isEmpty()) {
                return Observable.just(basketGroupedList)
            }
            return Observable.zip(
                supplierSlugs.map { restApi.getSupplierLanding(it).onErrorReturn { supplierOnError(it) } },
                SupplierObserver(basketGroupedList, supplierSlugs)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

        /**
         * Emits the same basket object after enriching it in place, and emits a null or empty
         * basket as is. When any item has a non-zero campaign_id, campaigns are joined first, then
         * products; suppliers and wishlist always come last, with the wishlist after products
         * because its join needs product info. Campaign and product requests have no error
         * fallback, so one failure fails the whole chain.
         */
        @JvmStatic
        fun initBasketInfo(
            basketGroupedList: BasketGroupedList?,
            restApi: RestApi
        ): Observable<BasketGroupedList> {
            val basketLists = basketGroupedList?.items
            if (basketGroupedList == null || basketLists == null || basketLists.isEmpty()) {
                return Observable.just(basketGroupedList)
            }
            val campaignObservableList = getCampaigns(basketGroupedList, restApi)
            return if (campaignObservableList != null && campaignObservableList.isNotEmpty()) {
                Observable.zip(campaignObservableList, JoinBasketCampaigns(basketGroupedList))
                    .flatMap { products ->
                        Observable.zip(
                            getProductsInfo(products, restApi),
                            JoinBasketProductInfo(products)
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    }
                    .flatMap { supplierStep -> initializeSuppliers(restApi, supplierStep) }
                    .flatMap { wishlistStep -> initializeWishlist(restApi, wishlistStep) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            } else {
                // Without campaign items the campaign step is skipped; the product, supplier and
                // wishlist steps run as in the other branch.
                Observable.zip(
                    getProductsInfo(basketGroupedList, restApi),
                    JoinBasketProductInfo(basketGroupedList)
                )
                    .flatMap { products -> initializeSuppliers(restApi, products) }
                    .flatMap { supplierStep -> initializeWishlist(restApi, supplierStep) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * Reads only the first item: the campaign arrival from its product info, then from its
         * campaign info, then the product's own arrival date. Returns the first non-null text, or
         * null.
         */
        @JvmStatic
        fun getBasketArrivalDate(basketItems: List<BasketItem>?): String? {
            if (basketItems != null && basketItems.isNotEmpty()) {
                var day = basketItems[0].mProductInfo?.getCampaignArrivalDate(
                    "dd MMM",
                    " - ",
                    "dd MMM yyyy"
                )
                if (day == null && basketItems[0].mCampaignInfo != null) {
                    day = basketItems[0].mCampaignInfo?.getCampaignArrivalDate(
                        "dd MMM",
                        " - ",
                        "dd MMM yyyy"
                    )
                }
                if (day == null && basketItems[0].mProductInfo != null) {
                    day = basketItems[0].mProductInfo?.getProductArrivalDate(
                        "dd MMM",
                        " - ",
                        "dd MMM yyyy"
                    )
                }
                return day
            }
            return null
        }

        /**
         * Adds the client time correction in milliseconds to each date, then formats them with the
         * time zone from DeviceUtils.getUATimeZone and month names from DateTimeUtils. Two dates
         * give the start text, the divider and the end text; an empty list or a null first date
         * gives null.
         */
        @JvmStatic
        fun getCheckoutArrivalDate(
            deliveryDate: List<Date?>?,
            startDateFormat: String,
            divider: String,
            endDateFormat: String
        ): String? {
            if (deliveryDate != null && deliveryDate.isNotEmpty()) {
                if (deliveryDate[0] == null) return null
                val firstDay = deliveryDate[0]!!.time
                // A null second entry is treated as a single date.
                val secondDay = if (deliveryDate.size > 1) deliveryDate[1]?.time else null
                val correctionDate = ServerDateTimeUtils.getClientDateTimeCorrection()
                val sdf = SimpleDateFormat(startDateFormat)
                sdf.timeZone = DeviceUtils.getUATimeZone()
                DateTimeUtils.setMonthNames(sdf)
                var dates = sdf.format(firstDay + correctionDate)
                if (secondDay != null) {
                    val sdf2 = SimpleDateFormat(endDateFormat)
                    sdf2.timeZone = DeviceUtils.getUATimeZone()
                    DateTimeUtils.setMonthNames(sdf2)
                    dates += divider + sdf2.format(secondDay + correctionDate)
                }
                return dates
            }
            return null
        }
    }
}
