/*
 * Shows one picked or captured story slide (a gallery image or video, a bitmap, or a file URI)
 * full-screen and uploads it through UploadStoryViewModel. The companion's show overloads put the
 * slide under one argument key and open this fragment in the current tab. onViewCreated reads that
 * key and hands a file or bitmap to the view model, and onResume starts playback for video slides.
 * The view model's LiveData then drive the preview, the progress bar, the action label, errors and
 * closing, while the two upload buttons choose between a new story and an existing one that needs
 * dates.
 */
package ua.telviro.ui.srories.fragments

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.bank.postFabVisibility
import com.esafirm.imagepicker.model.Image
import dagger.ObjectGraph
import java.io.File
import java.net.HttpURLConnection
import java.util.Date
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.story.StoryActionKeyValue
import ua.telviro.data.story.StoryController
import ua.telviro.databinding.UploadStoryFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.dialogs.EditSlideDialogFragment
import ua.telviro.ui.srories.dialogs.EditStoryDialogFragment
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.FilesUtils
import ua.telviro.utils.RestUtils

class UploadStoryFragment : BaseFragment() {

    /**
     * Inflated in onCreate, and createContentView only returns its root, so the binding exists
     * before any view callback uses it.
     */
    private lateinit var binding: UploadStoryFragmentBinding
    private lateinit var viewModel: UploadStoryViewModel
    /**
     * Set only for video slides that arrive as a URI, so onResume can replay the copied file. It
     * stays null for images and for gallery videos, which play from the Image path instead.
     */
    private var slideVideoFile: File? = null

    @Inject
    lateinit var storyController: StoryController

    @Inject
    lateinit var baseActivity: BaseActivity

    @Inject
    lateinit var restApi: RestApi

    /**
     * Skips onBackPressed when the activity is already destroyed, so a late close request does
     * nothing.
     */
    private fun finishFragment() {
        if (!BaseActivity.isActivityDestroyed(baseActivity)) baseActivity.onBackPressed()
    }

    /**
     * Picks a message in priority order: a server error from RestUtils.getError goes to a dialog,
     * then an HTTP 413 response gets a localized text, and anything else is recorded to
     * Crashlytics and shown as a connection error.
     */
    private fun error(throwable: Throwable?) {
        val error = RestUtils.getError(throwable)
        if (error != null) {
            showErrorDialog(error.toString())
        } else {
            val restApiError = RestUtils.getRestApiError(throwable)
            // Only 413 is looked up by code, and a missing localized text falls back to the
            // generic path. With a null throwable, a bare Exception is recorded so the report is
            // not lost.
            if (restApiError != null && restApiError.responseStatus == HttpURLConnection.HTTP_ENTITY_TOO_LARGE) {
                val messageByCode = ApiResultError.getMessageByCode(
                    context,
                    restApiError.responseStatus.toString()
                )
                if (messageByCode != null) {
                    showErrorDialog(messageByCode)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(throwable ?: Exception())
                    ConnectionErrorHandler.show(context, throwable?.message)
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(throwable ?: Exception())
                ConnectionErrorHandler.show(context, throwable?.message)
            }
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun getFragmentTag(): String? = FRAGMENT_TAG

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }

    override fun onSetupTitle() {
        super.onSetupTitle()
        baseTitleToolbar.visibility = View.GONE
    }

    /**
     * Zero padding on every side lets the preview fill the whole area.
     */
    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    override fun createFragmentGraph(): ObjectGraph {
        val fragmentScope = FragmentScope.fragmentScope(this)
        return fragmentScope.resultGraph
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UploadStoryFragmentBinding.inflate(layoutInflater)
        // Scoped to this fragment, so upload state and LiveData values survive a view recreation.
        viewModel = ViewModelProvider(this).get(UploadStoryViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the arguments are handed to the view model, so the
        // preview and progress updates it posts reach a view that already exists.
        initViewModel()
        initView()
        // Only the first key found is used, checked as image, then bitmap, then URI. Each show
        // overload sets exactly one key.
        arguments?.let { args ->
            if (args.containsKey(SLIDE_IMAGE)) {
                args.getParcelable<Image>(SLIDE_IMAGE)?.let { image ->

                    FilesUtils.createFileFromInputStream(context, image)?.let { file ->
                        if (ImagePickerUtils.isVideoFormat(image)) {
                            // A gallery video is copied to a file only to build the upload body.
                            // Playback in onResume reads image.path directly.
                            viewModel.generateVideoRequestBody(file)
                        } else {
                            viewModel.convertImageToBitmap(file)
                        }
                    }
                }
            } else if (args.containsKey(SLIDE_BITMAP)) {
                // An angle of zero sends the bitmap through the view model's rotate path without
                // turning it. If show was called with a null bitmap, the key exists but this
                // yields null and nothing is loaded.
                args.getParcelable<Bitmap>(SLIDE_BITMAP)?.let { image ->
                    viewModel.rotateImage(image, ROTATE_ANGLE_ZERO)
                }
            } else if (args.containsKey(SLIDE_URL)) {
                // The URI may be null because show accepts Uri?. Its extension is taken from the
                // content resolver side through FilesUtils before copying.
                val uri = args.getParcelable<Uri>(SLIDE_URL)
                FilesUtils.createFileFromInputStream(
                    context,
                    uri,
                    FilesUtils.getFileExtension(context, uri)
                )?.let { file ->
                    if (FilesUtils.isVideoFormat(context, uri)) {
                        // Kept so onResume can play the copy without copying the URI again.
                        slideVideoFile = file
                        viewModel.generateVideoRequestBody(file)
                    } else {
                        viewModel.convertImageToBitmap(file)
                    }
                }
            }
        }
    }

    /**
     * Runs after onViewCreated, so slideVideoFile is already set. Playback restarts on every
     * resume because onPause stops it.
     */
    override fun onResume() {
        super.onResume()
        arguments?.let { args ->
            if (args.containsKey(SLIDE_IMAGE)) {
                args.getParcelable<Image>(SLIDE_IMAGE)?.let { image ->
                    if (ImagePickerUtils.isVideoFormat(image)) playVideo(image)
                }
            } else if (args.containsKey(SLIDE_URL)) {
                slideVideoFile?.let { file -> playVideo(Uri.fromFile(file)) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (binding.storyVideoPlayer.isPlaying) {
            binding.storyVideoPlayer.stopPlayer()
        }
    }

    private fun initView() = with(binding) {

        bottomStory.storySettings.setOnClickListener { onStoryActionClicked() }
        // A new story clears the start date, the finish date and the app-open flag before
        // uploading with false.
        uploadPhotoNewStory.setOnClickListener {
            viewModel.setStartDate(null)
            viewModel.setFinishDate(null)
            viewModel.setShowAppOpenStory(null)
            viewModel.uploadPhoto(false)
        }

        // An existing story uploads at once only when both dates are set. Otherwise the date
        // dialog collects them and its onSave starts the upload.
        uploadPhotoOldStory.setOnClickListener {
            if (viewModel.startStoryDate != null && viewModel.finishStoryDate != null) {
                viewModel.uploadPhoto(true)
            } else {
                showEditStoryDialog()
            }
        }

        retake.setOnClickListener {
            finishFragment()
        }
    }

    private fun initViewModel() = with(viewModel) {
        init(restApi, storyController)
        // Each observer ignores null values, so a cleared LiveData leaves the view unchanged.
        imageLiveData.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                UiUtils.show(binding.madePhotoImg)
                binding.madePhotoImg.setImageBitmap(value)
            }
        }

        storyActionKeyValueLiveData.observe(viewLifecycleOwner) {
            it?.let { binding.bottomStory.openStoryDetails.setAction(it.value) }
        }

        isShowBottomActionViewLiveData.observe(viewLifecycleOwner) {
            it?.let {
                UiUtils.setVisible(it, binding.bottomStory.openStoryDetails)
            }
        }

        isShowProgressLiveData.observe(viewLifecycleOwner) { it?.let {
            UiUtils.setVisible(it, binding.uploadProgress)
        } }

        setPercentageProgressLiveData.observe(viewLifecycleOwner) { it?.let {
            binding.uploadProgress.progress = it
        } }

        isShowErrorLiveData.observe(viewLifecycleOwner) {
            it?.let {
                error(it)
            }
        }

        // A true value closes the screen directly, without the destroyed-activity check that
        // finishFragment applies.
        isDataUploadedLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (it) baseActivity.onBackPressed()
            }
        }
    }

    /**
     * Opens the slide action dialog prefilled with the current action and its visibility. On save
     * it writes both LiveData values, and their observers in initViewModel update the bottom bar.
     */
    private fun onStoryActionClicked() {
        val storyStaticData = storyController.getStoryStaticData()
        val isValue = viewModel.isShowBottomActionViewLiveData.value
        val storyAction = viewModel.storyActionKeyValueLiveData.value?.value
        val editSlideDialogFragment =
            EditSlideDialogFragment.newInstance(null, storyStaticData, storyAction, isValue)
        // Not cancelable, so the dialog closes only through the listener's dismiss or onSave.
        editSlideDialogFragment.isCancelable = false
        editSlideDialogFragment.setEditSlideListener(object : EditSlideDialogFragment.IEditSlideListener {
                override fun dismiss() {
                    editSlideDialogFragment.dismiss()
                }

                override fun onSave(
                    slideUrl: String?,
                    slideAction: StoryActionKeyValue,
                    isShowAction: Boolean
                ) {
                    binding.bottomStory.openStoryDetails?.let {
                        viewModel.isShowBottomActionViewLiveData.value = isShowAction
                        viewModel.storyActionKeyValueLiveData.value = slideAction
                        editSlideDialogFragment.dismiss()
                    }
                }

            })
        editSlideDialogFragment.show(
            BaseActivity.get(context).supportFragmentManager, EditSlideDialogFragment.TAG
        )
    }

    /**
     * Gallery images are played from their file path, wrapped as a file URI.
     */
    private fun playVideo(image: Image) = playVideo(Uri.fromFile(File(image.path)))

    private fun playVideo(uri: Uri) {
        binding.storyVideoPlayer.hideControl()
        // FRAGMENT_TAG is passed along with the URI, the same tag getFragmentTag returns.
        binding.storyVideoPlayer.setLocalVideo(uri, FRAGMENT_TAG)
    }

    /**
     * Prefilled with the current dates, which may be null here because this path runs only when at
     * least one date is missing.
     */
    private fun showEditStoryDialog() {
        val editStoryDialogFragment = EditStoryDialogFragment.newInstance(
            viewModel.startStoryDate, viewModel.finishStoryDate, true
        )
        editStoryDialogFragment.isCancelable = false
        editStoryDialogFragment.setEditStoryListener(object :
            EditStoryDialogFragment.IEditStoryListener {
            override fun dismiss() {
                editStoryDialogFragment.dismiss()
            }

            override fun onSave(
                startStory: Date?, finishStory: Date?, isShowAppOpenStory: Boolean?
            ) {
                binding.bottomStory.openStoryDetails?.let {
                    viewModel.setStartDate(startStory)
                    viewModel.setFinishDate(finishStory)
                    viewModel.setShowAppOpenStory(isShowAppOpenStory)
                    editStoryDialogFragment.dismiss()
                    // Uploads as an existing story only after the dates and flag are stored, so
                    // uploadPhoto sees the values just chosen.
                    viewModel.uploadPhoto(true)
                }
            }

        })
        editStoryDialogFragment.show(
            BaseActivity.get(context).supportFragmentManager, EditStoryDialogFragment.TAG
        )
    }

    private fun showErrorDialog(errorMessage: String) {
        val builder = MaterialDialog.Builder(requireContext())
            .title(R.string.error_title)
            .content(errorMessage)
            .positiveText(R.string.button_ok)
        // Pressing OK also closes this screen, so any server error shown here ends the upload
        // flow.
        builder.onPositive { _, _ ->
            baseActivity.onBackPressed()
        }.show()
    }

    companion object {

        val FRAGMENT_TAG = "UploadStoryFragment"
        private const val SLIDE_IMAGE = "slide_image"
        private const val SLIDE_BITMAP = "slide_bitmap"
        private const val SLIDE_URL = "slide_url"
        const val ROTATE_ANGLE_ZERO = 0

        /**
         * Does nothing when no MainActivity can be found from the context. Otherwise it replaces
         * the fragment in the current tab's container.
         */
        private fun showFragment(context: Context?, args: Bundle) {
            val mainActivity = MainActivity.getMainActivity(context)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    UploadStoryFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    args,
                    NavigationFragmentController.Flags.REPLACE,
                    null
                )
            }
        }

        fun show(context: Context?, slideImage: Image) {
            val args = bundleOf(SLIDE_IMAGE to slideImage)
            showFragment(context, args)
        }

        fun show(context: Context?, slide: Bitmap?) {
            val args = bundleOf(SLIDE_BITMAP to slide)
            showFragment(context, args)
        }

        fun show(context: Context?, file: Uri?) {
            val args = bundleOf(SLIDE_URL to file)
            showFragment(context, args)
        }
    }

}
