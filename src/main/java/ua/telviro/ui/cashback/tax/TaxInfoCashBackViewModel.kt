/*
 * Requests a new bank card from the REST API off the main thread and publishes the outcome through
 * three LiveData streams that a screen observes. init must be called with the RestApi before
 * createBankCard, because mRestApi is lateinit and is read on each call. A success stores the
 * returned CheckoutCard, a failure stores the Throwable, and both clear the progress flag.
 */
package ua.telviro.ui.cashback.tax

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard

class TaxInfoCashBackViewModel : ViewModel() {

    private val notifyError: MutableLiveData<Throwable> = MutableLiveData()
    private val showProgressView: MutableLiveData<Boolean> = MutableLiveData()
    private val createBankCardLiveData: MutableLiveData<CheckoutCard?> = MutableLiveData()
    lateinit var mRestApi: RestApi

    fun init(restApi: RestApi) {
        mRestApi = restApi
    }

    fun getCreateBankCardLiveData(): LiveData<CheckoutCard?> = createBankCardLiveData
    fun isShowProgressView(): LiveData<Boolean> = showProgressView
    fun showError(): LiveData<Throwable> = notifyError

    fun createBankCard() {
        // The request runs on the io scheduler, and callbacks come back on the main thread, where
        // setting LiveData value is allowed.
        mRestApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CheckoutCard> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    showProgressView.value = false
                    notifyError.value = e
                }

                override fun onNext(checkoutCard: CheckoutCard) {
                    showProgressView.value = false
                    createBankCardLiveData.value = checkoutCard
                }
            })
    }
}
