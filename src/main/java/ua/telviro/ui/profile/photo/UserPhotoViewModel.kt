/*
 * Holds the photo screen's state across fragment recreation. init must supply the controller
 * before uploadUserAvatar is called. An upload sets the progress flag, then on completion clears
 * it and publishes either the new photo or the error through LiveData.
 */
package ua.telviro.ui.profile.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import ua.telviro.data.SuccessCallback
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfilePhoto

class UserPhotoViewModel : ViewModel() {

    lateinit var profileController: ProfileController

    var photos = MutableLiveData<ProfilePhoto>()
    val notifyUploadError = MutableLiveData<Throwable>()
    val showProgressView = MutableLiveData<Boolean>()

    fun init(profileController: ProfileController) {
        this.profileController = profileController
    }

    fun uploadUserAvatar(file: File, type: String) {
        // setValue must run on the main thread, so the callback methods below rely on being
        // delivered there.
        showProgressView.setValue(true)
        profileController.uploadUserAvatar(
            file, type,
            object : SuccessCallback<ProfilePhoto>() {
                override fun onSuccess(result: ProfilePhoto) {
                    // The profile reload is started before progress is cleared and the new photo
                    // is published.
                    profileController.reloadProfile()
                    showProgressView.setValue(false)
                    photos.setValue(result)
                }

                override fun onFailure(error: Throwable) {
                    showProgressView.setValue(false)
                    // Progress is cleared first, so the image is visible again when the error is
                    // shown.
                    notifyUploadError.setValue(error)
                }
            }
        )
    }
}
