/*
 * Shows the user's profile photo and lets the user replace it with an image from the device.
 * onCreate inflates the binding and hands the injected controller to a fragment-scoped view model.
 * onViewCreated seeds and observes that view model's photo, error and progress LiveData. A button
 * click launches the picker. Its result is copied to a file and passed to the view model, whose
 * LiveData changes drive the UI.
 */
package ua.telviro.ui.profile.photo

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import dagger.ObjectGraph
import java.io.File
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.entities.api2.ProfilePhoto
import ua.telviro.databinding.UserPhotoFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.FilesUtils
import ua.telviro.utils.RestUtils

class UserPhotoFragment : BaseFragment() {

    /**
     * Inflated once in onCreate; createContentView returns this same root.
     */
    lateinit var binding: UserPhotoFragmentBinding
    @Inject
    lateinit var profileController: ProfileController

    private lateinit var userPhotoViewModel: UserPhotoViewModel
    /**
     * Built in a property initializer because AndroidX requires result launchers to be registered
     * before the fragment is started.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> onImagePicked(this, result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserPhotoFragmentBinding.inflate(layoutInflater)
        val viewModelProvider = ViewModelProvider(this)
        userPhotoViewModel = viewModelProvider[UserPhotoViewModel::class.java]
        // Reads the injected field, so injection must have finished before onCreate runs. Calling
        // init on each onCreate re-sets the controller on a view model that survived recreation.
        userPhotoViewModel.init(profileController)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.photo_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reseeds from the controller on every new view, before observers attach. Observers then
        // receive the current photo as soon as they become active.
        userPhotoViewModel.photos.value = ProfilePhoto(userPhotoViewModel.profileController.getProfilePhoto())
        userPhotoViewModel.photos.observe(
            viewLifecycleOwner
        ) { photo -> applyProfilePhoto(this, photo) }
        userPhotoViewModel.notifyUploadError.observe(
            viewLifecycleOwner
        ) { error ->
            showUploadError(
                this, error
            )
        }
        userPhotoViewModel.showProgressView.observe(
            viewLifecycleOwner
        ) { show -> updateProgressVisibility(this, show) }
        binding.changePhotoButton.setOnClickListener { clickedView -> onChangePhotoClicked(this, clickedView) }
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(
            false, false
        )
    }

    /**
     * Rect arguments are left, top, right, bottom, so only the top gets the bar height. For
     * example, a 168 px dimension gives Rect(0, 168, 0, 0).
     */
    override fun getCustomPaddingRect(): Rect {
        val bottomNavBarHeight =
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return Rect(0, bottomNavBarHeight, 0, 0)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    private fun openImagesPicker() {
        val intent: Intent
        intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES)
        } else {
            Intent(Intent.ACTION_PICK)
        }
        intent.setType("image/*")
        resultLauncher.launch(intent)
    }

    private fun uploadImagesSdk(data: Intent) {
        // The picker result can arrive after the fragment is detached (null context), or before
        // onCreate has created the view model.
        if (!::userPhotoViewModel.isInitialized || context == null) {
            return
        }
        val images = data.data
        if (images != null) {
            // Copies the picked content URI into a file. A null result ends the flow silently,
            // with no progress or error shown.
            val avatarFile: File? = FilesUtils.createFileFromInputStream(context, images)
            // Prefers the resolver's reported type and falls back to deriving one from the URI
            // path.
            val mimeType = requireContext().contentResolver.getType(images) ?: FilesUtils.getMimeType(images.path)
            if (avatarFile != null) {
                userPhotoViewModel.uploadUserAvatar(avatarFile, mimeType)
            }
        }
    }

    companion object {
        val FRAGMENT_TAG = "UserPhotoFragment"

        fun show(activity: Context) {
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                // Opens the screen under the MENU tab. If no MainActivity is found for the
                // context, nothing happens.
                mainActivity.navigationFragmentController.show(
                    UserPhotoFragment::class.java, TabFragments.MENU, null, null, null
                )
            }
        }

        private fun showUploadError(fragment: UserPhotoFragment, throwable: Throwable?) {
            // A null result means the failure is not a recognised REST error. That case is
            // reported to Crashlytics and shown through the generic connection handler. A null
            // throwable is recorded as a plain Exception.
            val restError = RestUtils.getError(throwable)
            if (restError == null) {
                FirebaseCrashlytics.getInstance().recordException(throwable ?: Exception())
                ConnectionErrorHandler.show(
                    fragment.context,
                    throwable?.message
                )
            } else {
                // REST errors are shown in a dialog using the error's toString text.
                MaterialDialog.Builder(fragment.requireContext())
                    .title(R.string.error_title)
                    .content(restError.toString())
                    .positiveText(R.string.button_ok)
                    .show()
            }
        }

        private fun applyProfilePhoto(fragment: UserPhotoFragment, photo: ProfilePhoto?) {
            // A null photo or URL leaves the image view as it was.
            if (photo?.profile_photo != null) {
                fragment.binding.userPhotoImageView.setImageUrl(photo.profile_photo)
            }
        }

        private fun updateProgressVisibility(fragment: UserPhotoFragment, show: Boolean?) {
            // Exactly one of the image and the progress view is visible at a time.
            if (show!!) {
                fragment.binding.userPhotoImageView.visibility = View.GONE
                fragment.binding.progressView.visibility = View.VISIBLE
            } else {
                fragment.binding.userPhotoImageView.visibility = View.VISIBLE
                fragment.binding.progressView.visibility = View.GONE
            }
        }

        private fun onChangePhotoClicked(fragment: UserPhotoFragment, view: View) {
            fragment.openImagesPicker()
        }

        fun onImagePicked(fragment: UserPhotoFragment, result: ActivityResult) {
            // Cancelled picks and results without data are ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    fragment.uploadImagesSdk(data)
                }
            }
        }
    }
}
