/*
 * Runs the login-as request and publishes its outcome through three LiveData streams that the
 * fragment observes. The mutable fields are private, and read-only LiveData views are exposed to
 * callers. login sets progress to true, calls restApi.startSession on the io scheduler and
 * delivers the result on the main thread, where it sets either the profile or the error and clears
 * progress.
 */
package ua.telviro.ui.help.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.LoginBody
import ua.telviro.data.rest.entities.api2.ProfileInfo

class SupportViewModel(val restApi: RestApi) : ViewModel() {

    lateinit var mProfileController: ProfileController

    private val notifyError = MutableLiveData<Throwable>()

    private val showProgressView = MutableLiveData<Boolean>()

    private val profileInfoLiveData = MutableLiveData<ProfileInfo>()

    /**
     * The cast hands out a read-only LiveData, so only this class can set the profile.
     */
    fun getProfileInfo() = profileInfoLiveData as LiveData<ProfileInfo>

    fun init() {
    }

    fun isShowProgressView(): LiveData<Boolean> {
        return showProgressView
    }

    fun showError(): LiveData<Throwable> {
        return notifyError
    }

    fun login(loginData: String) {
        // LiveData's value setter must run on the main thread, so login has to be called from it.
        showProgressView.value = true
        restApi.startSession(LoginBody(loginData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ProfileInfo> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    showProgressView.value = false
                    notifyError.value = e
                }

                override fun onNext(profileInfo: ProfileInfo) {
                    // The profile is published before progress is cleared, so the observer opens
                    // the profile screen before the spinner hides.
                    profileInfoLiveData.value = profileInfo
                    showProgressView.value = false

                }
            })
    }
}
