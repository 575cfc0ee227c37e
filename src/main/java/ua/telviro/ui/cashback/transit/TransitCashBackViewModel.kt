/*
 * Loads the transit account's cashback transactions page by page, using the cursor of the page
 * held now to request the next one. init picks the account from the profile's cashback accounts,
 * and getCashBackList then runs one request at a time off the main thread. Each result replaces
 * the page in cashBackListLiveData, sets isHasMore from its cursor and clears the progress flag.
 */
package ua.telviro.ui.cashback.transit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.cashback.AccountUserName
import ua.telviro.data.rest.entities.api2.cashback.CashBackList

class TransitCashBackViewModel : ViewModel() {

    private val cashBackListLiveData: MutableLiveData<CashBackList?> = MutableLiveData()
    private val showProgressView: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts unset, so only a confirmed false blocks loading and the first request gets through.
     */
    private val isHasMore: MutableLiveData<Boolean> = MutableLiveData()
    private val notifyError: MutableLiveData<Throwable> = MutableLiveData()
    lateinit var mRestApi: RestApi
    lateinit var mProfileController: ProfileController
    lateinit var account: String

    /**
     * account is set only when the transit account is present; otherwise getCashBackList returns
     * without a request, because the lateinit account was never assigned.
     */
    fun init(restApi: RestApi, profileController: ProfileController) {
        mRestApi = restApi
        mProfileController = profileController
        val profileControllerCashBackAccounts =
            mProfileController.getAllCashBack()?.accounts
        if (profileControllerCashBackAccounts != null) {
            if (profileControllerCashBackAccounts.containsKey(AccountUserName.USER_TRANSIT.account)) {
                account = AccountUserName.USER_TRANSIT.account
            }
        }
    }

    fun getCashBackListLiveData(): LiveData<CashBackList?> = cashBackListLiveData
    fun isHasMore(): LiveData<Boolean> = isHasMore
    fun isShowProgressView(): LiveData<Boolean> = showProgressView
    fun showError(): LiveData<Throwable> = notifyError

    fun getCashBackList() {
        if (!::account.isInitialized) {
            return
        }
        // The progress flag acts as a lock, so repeated scroll events during a request cannot
        // start duplicate page loads.
        if (showProgressView.value == true || isHasMore.value == false) {
            return
        }
        showProgressView.value = true
        // The first call has no page yet and sends a null cursor, and an empty cursor also becomes
        // null; later calls use the cursor of the page held now, e.g. page one's cursor fetches
        // page two.
        var cursor = cashBackListLiveData.value?.cursor?.takeIf { it.isNotEmpty() }

        mRestApi.getCashBackTxList(account, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CashBackList> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {

                    // Clearing progress on error lets the next scroll retry the same cursor;
                    // isHasMore is left unchanged.
                    showProgressView.value = false
                    notifyError.value = e
                }

                override fun onNext(cashBackList: CashBackList) {
                    cashBackListLiveData.value = cashBackList
                    // A null or empty cursor marks the last page and stops further loading.
                    isHasMore.value = !cashBackList.cursor.isNullOrEmpty()
                    showProgressView.value = false
                }
            })
    }
}
