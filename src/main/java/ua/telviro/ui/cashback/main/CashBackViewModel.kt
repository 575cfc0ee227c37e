/*
 * Loads cashback data through ProfileController and exposes it as three LiveData streams: the
 * AllCashBack result, the last error and a progress flag. init stores its dependencies, turns
 * progress on and calls reloadCashBack. Either callback publishes its outcome and turns progress
 * off. The lateinit fields stay unset until init runs.
 */
package ua.telviro.ui.cashback.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.cashback.AllCashBack

class CashBackViewModel: ViewModel() {
    lateinit var mProfileController: ProfileController
    lateinit var mRestApi: RestApi
    private val allCashBackLiveData = MutableLiveData<AllCashBack>()
    private val notifyError: MutableLiveData<Throwable> = MutableLiveData()
    private val showProgressView: MutableLiveData<Boolean> = MutableLiveData()

    val allCashBack: LiveData<AllCashBack>
        get() = allCashBackLiveData

    fun init(restApi: RestApi, profileController: ProfileController) {
        mRestApi = restApi
        mProfileController = profileController
        // setValue must run on the main thread, so init and both callbacks are expected to run
        // there.
        showProgressView.setValue(true)
        mProfileController.reloadCashBack(object :
            LoadAllCashBackListener {
            // On failure, allCashBackLiveData keeps its earlier value, if it has one.
            override fun onError(t: Throwable) {
                notifyError.setValue(t)
                showProgressView.setValue(false)
            }

            override fun onSuccess(allCashBack: AllCashBack) {
                allCashBackLiveData.setValue(allCashBack)
                showProgressView.setValue(false)
            }
        })
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }
}
