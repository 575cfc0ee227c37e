/*
 * Wraps the RestApi wishlist endpoints for adding, checking and removing products, and drives the
 * UI after each call. The three methods that take a Context subscribe on the io scheduler and
 * observe on the Android main thread. They send errors to Retrofit2ErrorUtils. On success they
 * post CheckProductInWishList and open the add-to-wishlist dialog through MainActivity when one is
 * found for the context. Methods returning an Observable leave subscription and threading to the
 * caller, and the callback variants forward results to a ResultCallback. The companion's preview
 * counts size the add and bottom-menu requests.
 */
package ua.telviro.data.wishlist

import android.content.Context
import android.content.Intent
import android.util.Log
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.ResultCallback
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.Wishlist
import ua.telviro.data.rest.entities.api2.WishlistItemAddDefault
import ua.telviro.data.rest.entities.api2.WishlistItemRemove
import ua.telviro.data.rest.entities.api2.favourites.lists.CustomWishlist
import ua.telviro.data.rest.entities.api2.favourites.lists.WishListsResponse
import ua.telviro.facilities.EventBus
import ua.telviro.ui.favourites.fragments.common.utils.AddToOpenWishEvent
import ua.telviro.ui.favourites.fragments.common.utils.UpdateOpenWishList
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.AddToWishlistIntentFactory
import ua.telviro.utils.Retrofit2ErrorUtils

/**
 * restApi is a public var, so each call uses whichever RestApi is assigned at the moment it runs.
 */
class WishlistController(var restApi: RestApi) {

    /**
     * Adds the product to the default wishlist through [RestApi.addToWishlistV2]
     * and shows the wishlist dialog.
     */
    fun addToDefaultWishlist(
        context: Context,
        productUuid: String?,
        source: Source?,
        analyticCallback: ResultCallback<Boolean>
    ) {

        // No list reference is passed here, so the request carries only product, source and the
        // preview counts, 1 item and 15 lists in that order.
        val wiad = WishlistItemAddDefault(
            productUuid,
            source,
            PREVIEW_ITEMS_COUNT,
            PREVIEW_LISTS_COUNT
        )
        // The request runs on the io scheduler and every callback below runs on the main thread,
        // so the dialog and the UI events are issued from there.
        restApi.addToWishlistV2(wiad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WishListsResponse?> {
                override fun onCompleted() {
                    Log.d("wishlist", "completed")
                }

                // Failures go only to Retrofit2ErrorUtils; analyticCallback is not told, and no
                // events or dialog follow.
                override fun onError(throwable: Throwable) {
                    Retrofit2ErrorUtils().error(throwable, context)
                }

                override fun onNext(wishListsResponse: WishListsResponse?) {
                    // Analytics hears of success before the UI events are posted, and the same
                    // callback is also handed on to the dialog.
                    analyticCallback.onSuccess(true)
                    EventBus.postToUi(CheckProductInWishList(productUuid))
                    // isEmpty is true only when items is present and empty: items = [] gives true,
                    // while a null response or items = null gives false.
                    EventBus.postToUi(WishlistStatusEvent(wishListsResponse?.items?.isEmpty() == true))

                    val mainActivity = MainActivity.getMainActivity(context)
                    // Without a MainActivity for this context the events above are still posted,
                    // but no dialog opens.
                    if (mainActivity != null) {

                        // the default list reference is taken from the response items
                        val defaultListRef =
                            wishListsResponse?.items?.find { it.is_default }?.reference


                        // defaultListRef is null when no returned item has is_default set, and it
                        // is passed to the dialog as is.
                        mainActivity.showAddToWishListDialogFragment(
                            defaultListRef,
                            productUuid,
                            wishListsResponse,
                            source,
                            analyticCallback
                        )
                    }
                }
            })
    }

    fun addToWishlist(
        context: Context,
        listReference: String,
        productUuid: String?,
        source: Source?,
        analyticCallback: ResultCallback<Boolean>
    ) {
        // Same request as in addToDefaultWishlist, plus listReference as the fifth argument, which
        // aims the add at that list.
        val wiad = WishlistItemAddDefault(
            productUuid, source,
            PREVIEW_ITEMS_COUNT, PREVIEW_LISTS_COUNT, listReference
        )
        restApi.addToWishlistV2(wiad)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WishListsResponse?> {
                override fun onCompleted() {
                    Log.d("wishlist", "completed")
                }

                override fun onError(throwable: Throwable) {
                    Retrofit2ErrorUtils().error(throwable, context)
                    // After the error is handled, MainActivity.checkOnboarding runs if an activity
                    // is found for the context.
                    val mainActivity = MainActivity.getMainActivity(context)

                    mainActivity?.checkOnboarding()
                }

                override fun onNext(wishListsResponse: WishListsResponse?) {
                    // Unlike addToDefaultWishlist, analyticCallback is not called here and no
                    // WishlistStatusEvent is posted; AddToOpenWishEvent carries the product and
                    // list reference instead.
                    EventBus.postToUi(CheckProductInWishList(productUuid))
                    EventBus.postToUi(AddToOpenWishEvent(UpdateOpenWishList(productUuid, listReference)))
                    val mainActivity = MainActivity.getMainActivity(context)

                    // The result is listReference itself when some returned item has that
                    // reference, otherwise null; if the items reference only other lists, the
                    // dialog gets null.
                    val defaultListRef = wishListsResponse?.items?.find { it.reference == listReference}?.reference

                    // A missing MainActivity skips only the dialog; both events have already been
                    // posted.
                    mainActivity?.showAddToWishListDialogFragment(
                        defaultListRef,
                        productUuid,
                        wishListsResponse,
                        source,
                        analyticCallback
                    )
                }
            })
    }


    /*
     *  Checks whether the product is in a wishlist, uses [RestApi.getWishlistCheck]
     */
    fun getProductsInWishlist(productUUID: String?): Observable<Wishlist> {
        // A null productUUID yields an empty id list, and the check request is still built with
        // it.
        val ids: MutableList<String> = ArrayList()
        if (null != productUUID) {
            ids.add(productUUID)
        }
        // The Observable is returned unsubscribed and without schedulers, so the caller chooses
        // the threading.
        return restApi.getWishlistCheck(ids)
    }

    /**
     * Passes the reference, cursor and limit straight to getWishlistV2, with no scheduling or
     * error handling added.
     */
    fun getWishlist2(reference: String?, cursor: String?, limit: Int): Observable<CustomWishlist> {
        return restApi.getWishlistV2(reference, cursor, limit)
    }


    /**
     * The list is handed over unchanged; both casts only alter static types, so null entries are
     * not removed and nothing is copied.
     */
    @Suppress("UNCHECKED_CAST")
    fun getProductsInWishlist(productUUIDs: List<String?>?): Observable<Wishlist?> {
        return restApi.getWishlistCheck(productUUIDs as List<String>?) as Observable<Wishlist?>
    }

    fun getProductsInWishlist(productUUID: String?, callback: ResultCallback<Wishlist>) {
        // For a null id the method returns without calling the callback, so callers get neither
        // success nor failure.
        if (productUUID == null) {
            return
        }
        val ids: MutableList<String> = ArrayList()
        ids.add(productUUID)
        restApi.getWishlistCheck(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Wishlist> {
                // Completion is ignored; only onNext and onError reach the callback, each on the
                // main thread.
                override fun onCompleted() {}

                override fun onError(throwable: Throwable) {
                    callback.onFailure(throwable)
                }

                override fun onNext(wishlist: Wishlist) {
                    callback.onSuccess(wishlist)
                }
            })
    }


    /**
     * Reads product and source from the intent through AddToWishlistIntentFactory and uses the
     * two-argument constructor, so no preview counts or list reference are given.
     */
    fun parseAuthIntent(intent: Intent): WishlistItemAddDefault {
        val factory = AddToWishlistIntentFactory.createExecutor(intent)

        val productUuid = factory.productUuid
        val source = factory.source

        return WishlistItemAddDefault(productUuid, source)
    }


    /**
     * Loads the wishlists for the product and shows the wishlist dialog
     *
     * @see removeFromWishlistV2()
     */
    fun removeFromWishlist(
        context: Context,
        productUuid: String,
        analyticCallback: ResultCallback<Boolean>
    ) {

        // Nothing is removed here: this fetches the product's lists, passing PREVIEW_LISTS_COUNT
        // before PREVIEW_ITEMS_COUNT, the reverse of the order in the WishlistItemAddDefault
        // calls.
        restApi.getWishListsForBottomMenu(productUuid, PREVIEW_LISTS_COUNT, PREVIEW_ITEMS_COUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WishListsResponse?> {
                override fun onCompleted() {

                }

                override fun onError(throwable: Throwable) {
                    // Errors go only to Retrofit2ErrorUtils; no dialog is shown and
                    // analyticCallback is not called.
                    Retrofit2ErrorUtils().error(throwable, context)
                }

                override fun onNext(wishListsResponse: WishListsResponse?) {
                    val mainActivity = MainActivity.getMainActivity(context)

                    EventBus.postToUi(CheckProductInWishList(productUuid))

                    // List reference and source are both null here, unlike the add paths, which
                    // pass them on.
                    mainActivity?.showAddToWishListDialogFragment(
                        null,
                        productUuid,
                        wishListsResponse,
                        null,
                        analyticCallback
                    )
                }
            })
    }

    /**
     * Performs the actual removal of the product from the list named by listRef and reports
     * through the callback rather than showing UI.
     */
    fun removeFromWishlistV2(productUuid: String?, listRef: String?, callback: ResultCallback<Void?>) {

        val remove = WishlistItemRemove(productUuid, listRef)

        restApi.removeFromWishlistV2(remove)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void?> {
                override fun onCompleted() {
                }

                override fun onError(throwable: Throwable) {
                    Log.d("wishlist", "error: $throwable")
                    // Failures are logged and forwarded to the callback, and no event is posted.
                    callback.onFailure(throwable)
                }

                override fun onNext(response: Void?) {
                    // The callback runs before CheckProductInWishList is posted, so listeners get
                    // the event after the caller's success handling.
                    callback.onSuccess(null)
                    EventBus.postToUi(CheckProductInWishList(productUuid))
                }
            })
    }

    companion object {
        /**
         * These counts are the preview sizes for the add and bottom-menu requests above.
         */
        const val PREVIEW_ITEMS_COUNT: Int = 1
        const val PREVIEW_LISTS_COUNT: Int = 15

        /**
         * Carries the possibly null product id; it is posted after each successful add,
         * bottom-menu load and removal.
         */
        class CheckProductInWishList(productId: String?) :
            EventBus.Event<String?>(productId)
    }

    /**
     * Plain class, not an EventBus.Event subclass, posted only by addToDefaultWishlist with the
     * emptiness flag computed there.
     */
    class WishlistStatusEvent(val isEmpty: Boolean)
}
