/*
 * Holds the cards screen state and runs its two REST calls. Each call subscribes on the IO
 * scheduler and delivers its result on the main thread, writing to LiveData that the fragment
 * observes. Both calls share the progress flag and the error LiveData, so an error from either one
 * reaches the same observer. init must be called before createBankCard or getBankCards, because
 * mRestApi is lateinit and would throw otherwise.
 */
package ua.telviro.ui.cashback.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.CheckoutCard
import ua.telviro.data.rest.entities.api2.cashback.withdraw.WithdrawInfo

class CardsCashBackViewModel : ViewModel() {
    /**
     * Exposed read-only through showError instead of a property.
     */
    private val notifyError = MutableLiveData<Throwable>()

    private val showProgressView = MutableLiveData<Boolean>()
    val isShowProgressView: LiveData<Boolean>
        get() = showProgressView

    private val _createBankCardLiveData = MutableLiveData<CheckoutCard>()
    val createBankCardLiveData : LiveData<CheckoutCard>
        get() = _createBankCardLiveData

    private val _withdrawInfoLiveData = MutableLiveData<WithdrawInfo>()
    val withdrawInfoLiveData: LiveData<WithdrawInfo>
        get() = _withdrawInfoLiveData

    lateinit var mRestApi: RestApi

    fun createBankCard(){
        // Clears the progress flag on both success and error, and publishes the created
        // CheckoutCard for the fragment to start the payment.
        mRestApi.createBankCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CheckoutCard> {
                override fun onCompleted() {
                    //do nothing
                }
                override fun onError(e: Throwable) {
                    showProgressView.value = false
                    notifyError.value = e
                }
                override fun onNext(checkoutCard: CheckoutCard) {
                    showProgressView.value = false
                    _createBankCardLiveData.value = checkoutCard
                }
            })
    }

    fun getBankCards(){
        // Set synchronously with setValue, which is valid only on the main thread, where the
        // fragment calls this method. The flag stays true until onNext or onError clears it.
        showProgressView.value = true
        mRestApi.withdrawInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<WithdrawInfo> {
                override fun onCompleted() {
                    //do nothing
                }
                override fun onError(e: Throwable) {
                    showProgressView.value = false
                    notifyError.value = e
                }
                override fun onNext(withdrawInfo: WithdrawInfo) {
                    showProgressView.value = false
                    // The fragment's observer uses this value to fill both the message and the
                    // card list.
                    _withdrawInfoLiveData.value = withdrawInfo
                }
            })
    }

    fun init(restApi: RestApi) {
        mRestApi = restApi
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }
}
