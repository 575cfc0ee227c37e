/*
 * Loads the main account's cashback transactions one page at a time from RestApi and publishes
 * them as LiveData. init must come first: it stores the dependencies and sets account only when
 * the profile's cashback accounts contain USER_MAIN. Each getCashBackList call sends the cursor of
 * the last page received and runs the request on the io scheduler. Results come back on the main
 * thread, where the page, the has-more flag and the progress flag are updated. Errors clear
 * progress and are published through notifyError.
 */
package ua.telviro.ui.cashback.available

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
class MainAccountCashBackViewModel : ViewModel() {
    /**
     * Holds only the latest page, not all loaded items. Its cursor feeds the next request.
     */
    private val cashBackList = MutableLiveData<CashBackList>()
    private val showProgressView = MutableLiveData<Boolean>()
    private val hasMore = MutableLiveData<Boolean>()
    private val notifyError = MutableLiveData<Throwable>()
    /**
     * Set by init. getCashBackList checks account first, so it never reaches these before init has
     * run.
     */
    lateinit var mRestApi: RestApi
    lateinit var mProfileController: ProfileController
    lateinit var account: String

    fun init(restApi: RestApi, profileController: ProfileController) {
        this.mRestApi = restApi
        this.mProfileController = profileController
        mProfileController.getAllCashBack()?.let {
            if (it.accounts != null && it.accounts!!.containsKey(AccountUserName.USER_MAIN.account)) {
                // Only set when accounts contain USER_MAIN; without it getCashBackList returns
                // without a request.
                account = AccountUserName.USER_MAIN.account
            }
        }
    }

    fun getCashBackList() {
        if (!::account.isInitialized) return
        // Blocks overlapping requests while one is in flight. It stops once a page arrives with a
        // null or empty cursor. hasMore starts unset, so the first call goes through.
        if (showProgressView.value == true || hasMore.value == false) return

        // On the first call there is no page, so the cursor is null and the first page is fetched.
        // An empty cursor is also sent as null.
        val cursor = if (cashBackList.value?.cursor.isNullOrEmpty()) null else cashBackList.value?.cursor
        // Set before the request so that scroll-triggered calls are dropped until onNext or
        // onError clears it.
        showProgressView.value = true
        mRestApi.getCashBackTxList(account, cursor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CashBackList> {
                override fun onNext(tListItemCashBack: CashBackList) {
                    // Replaces the previous page. A null or empty cursor here sets hasMore to
                    // false and stops further loads.
                    cashBackList.value = tListItemCashBack
                    hasMore.value = !tListItemCashBack.cursor.isNullOrEmpty()
                    showProgressView.value = false
                }

                // Nothing to do, because onNext already updated every flag.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    // hasMore and the stored page are left unchanged, so the next call retries
                    // with the same cursor.
                    showProgressView.value = false
                    notifyError.value = e
                }
            })
    }

    val cashBackListLiveData: LiveData<CashBackList>
        get() = cashBackList

    val isHasMore: LiveData<Boolean>
        get() = hasMore

    val isShowProgressView: LiveData<Boolean>
        get() = showProgressView

    fun showError(): LiveData<Throwable> = notifyError
}
