/*
 * Loads the delivery icon table from the REST API, keeps it in memory after the first successful
 * load, and maps a delivery method name to its PNG URL. Each fetch runs on the IO scheduler and
 * delivers on the Android main thread, so the cache is written there. getDeliveryIcons only warms
 * the cache and ignores errors. getDeliveryIconUrl reads the cache synchronously and returns null
 * until the cache is filled. getDeliveryIconUrlWithCallback fetches on demand and answers through
 * the callback.
 */
package ua.telviro.data.content

import java.util.Locale

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.delivery.DeliveryIconsContent

class ContentController(private val restApi: RestApi) {

    /**
     * Null until a fetch succeeds and never cleared afterwards, so later calls skip the network.
     */
    private var mDeliveryIconsContent: DeliveryIconsContent? = null

    fun interface IGetDeliveryIconUrlCallback {
        fun get(url: String?)
    }

    fun getDeliveryIcons() {
        if (mDeliveryIconsContent == null) {
            restApi
                    .getDeliveryIcons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<DeliveryIconsContent> {

                        override fun onNext(deliveryIconsContent: DeliveryIconsContent) {
                            mDeliveryIconsContent = deliveryIconsContent
                        }

                        override fun onCompleted() {
                            // do nothing
                        }

                        override fun onError(e: Throwable) {
                            // do nothing
                        }
                    })
        }
    }

    /**
     * The lookup uses the method name lowercased in the default locale, so "Nova" and "nova" hit
     * the same key. It returns null when the cache is empty, the key is absent or the entry is
     * null.
     */
    fun getDeliveryIconUrl(deliveryMethod: String): String? {
        var url: String? = null
        if (mDeliveryIconsContent != null
                && mDeliveryIconsContent!!.deliveryIcons.containsKey(deliveryMethod.lowercase(Locale.getDefault()))) {
            val icon = mDeliveryIconsContent!!.deliveryIcons[deliveryMethod.lowercase(Locale.getDefault())]
            if (icon != null) {
                url = icon.png
            }
        }
        return url
    }

    /**
     * With an empty cache this starts a new fetch and answers after it completes. Otherwise it
     * answers at once on the caller's thread.
     */
    fun getDeliveryIconUrlWithCallback(
            deliveryMethod: String,
            iGetDeliveryIconUrlCallback: IGetDeliveryIconUrlCallback,
    ) {
        if (mDeliveryIconsContent == null) {
            restApi
                    .getDeliveryIcons()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<DeliveryIconsContent> {

                        override fun onNext(deliveryIconsContent: DeliveryIconsContent) {
                            mDeliveryIconsContent = deliveryIconsContent
                            // Runs on the main thread after the cache is filled and reuses the
                            // synchronous lookup.
                            iGetDeliveryIconUrlCallback.get(getDeliveryIconUrl(deliveryMethod))
                        }

                        override fun onCompleted() {
                            // do nothing
                        }

                        // On failure the callback is answered with null.
                        override fun onError(e: Throwable) {
                            iGetDeliveryIconUrlCallback.get(null)
                        }
                    })
        } else {
            iGetDeliveryIconUrlCallback.get(getDeliveryIconUrl(deliveryMethod))
        }
    }
}
