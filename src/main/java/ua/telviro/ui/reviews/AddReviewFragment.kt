/*
 * Shows a full-screen dialog where a user writes a review (with a star rating and photos) or a
 * question for one product, then sends it. The host must call init before the fragment is created,
 * so that onCreate can pass the controller and source to the view model and onCreateView can build
 * the views. Both submit paths lock the dialog by showing the wall and cancel button and clearing
 * dismissable. After 2000 ms they publish through the delegate if one is set, or else through the
 * controller, and close the dialog on success. Photos come from the system picker, are copied to
 * files and are uploaded through the view model; a review is published only after those uploads
 * settle.
 */
package ua.telviro.ui.reviews

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.analytics.MKAnalyticsHelper
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.reviews.ReviewController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.reviews.AbstractReviewListAdapter.Page
import ua.telviro.ui.tools.MaterialDialogHelper
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.ProgressButton
import ua.telviro.ui.view.tabs.BaseTabPageAdapter
import ua.telviro.ui.view.tabs.CustomTabViewProvider
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.FilesUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.RestUtils

class AddReviewFragment : DialogFragment(), AddReviewPageAdapter.Delegate {

    /**
     * Implementers receive submissions in place of the ReviewController: doPublishReview and
     * doPublishQuestion use the controller only when no delegate is set. onTabSelected is called
     * with QUESTION_TAB_INDEX from openQuestions.
     */
    interface Delegate {
        fun addReview(productUuid: String?, text: String?, rating: Int, imageIds: List<String>, delegate: SuccessCallback<Review>)
        fun addQuestion(productUuid: String?, text: String?, delegate: SuccessCallback<Question>)
        fun onTabSelected(index: Int)
    }

    /**
     * Cleared while a publish is pending, so the dialog's back handler ignores back presses. It is
     * set again by onPublishStopped and stopQuestionPublishing.
     */
    private var dismissable: Boolean = true

    private var productUuid: String? = null
    /**
     * Selects the submit handler, the tab label, the button layout and the analytics screen name.
     * When it is null, the submit button does nothing and the screen is not renamed.
     */
    private var page: AbstractReviewListAdapter.Page? = null
    private var delegate: Delegate? = null

    private var smartTabLayout: SmartTabLayout? = null
    private var addPhotoButton: MKButton? = null

    /**
     * Nulled in onDestroyView. onPublishStopped and stopQuestionPublishing are wrapped in a let on
     * this field, so a callback arriving after the view is gone changes nothing.
     */
    internal var addReviewButton: ProgressButton? = null
    private var closeButton: ImageView? = null
    private var cancelButton: MKButton? = null
    private var wall: View? = null
    private var root: ViewGroup? = null
    private var contentLayout: ViewGroup? = null
    private var space: View? = null

    private var viewModel: AddReviewViewModel? = null
    private var mAnalyticsScreenRecord: String? = null
    private var reviewsPageAdapter: AddReviewSmartTabAdapter? = null
    private var reviewController: ReviewController? = null
    private var source: Source.SourceList? = null

    fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * Must run before onCreate, which calls the view model's init only when both reviewController
     * and source were set here.
     */
    fun init(
        productUuid: String?,
        page: AbstractReviewListAdapter.Page?,
        source: Source.SourceList?,
        delegate: Delegate?,
        reviewController: ReviewController?
    ) {
        this.productUuid = productUuid
        this.delegate = delegate
        this.page = page
        this.source = source
        this.reviewController = reviewController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment. The view model is left uninitialized if either the controller
        // or the source is null.
        viewModel = ViewModelProvider(this).get(AddReviewViewModel::class.java)
        reviewController?.let { controller ->
            source?.let { source ->
                viewModel?.init(controller, source)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides back press so that it closes the dialog only while dismissable is true.
        val dialog: Dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                if (dismissable) {
                    dismiss()
                }
            }
        }
        val window = dialog.window
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return dialog
    }

    /**
     * initViews must run before the setup calls that use the fields it fills. trackAnalyticsScreen
     * renames the screen record that setupAnalytics attached to the same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.add_review_fragment, container, false)

        setupAnalytics(v)
        setupDialogWindow()
        initViews(v)
        setupClickListener()
        setupTabLayout()
        setupContentView()
        trackAnalyticsScreen(v)
        setupClickBlockers()

        return v
    }

    private fun setupAnalytics(view: View) {
        val analytics = MKAnalytics.get()
        mAnalyticsScreenRecord = analytics.createScreen(javaClass.simpleName)
        MKAnalyticsHelper.createTagDataRecorder(view).setRecord(mAnalyticsScreenRecord)
    }

    private fun setupClickBlockers() {
        // Swallow clicks so they don't reach the views underneath
        wall?.setOnClickListener { }
        root?.setOnClickListener { }
    }

    /**
     * requestFeature has to be called before the window gets its content, and DialogFragment adds
     * the view only after onCreateView returns. ADJUST_RESIZE shrinks the window when the keyboard
     * opens.
     */
    private fun setupDialogWindow() {
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun initViews(v: View) {
        contentLayout = v.findViewById(R.id.common_content_layout)
        smartTabLayout = v.findViewById(R.id.viewpagertab)
        closeButton = v.findViewById(R.id.close_button)
        addReviewButton = v.findViewById<ProgressButton?>(R.id.add_review_dialog_button)
        addPhotoButton = v.findViewById<MKButton?>(R.id.add_photo)
        space = v.findViewById(R.id.space)
        cancelButton = v.findViewById<MKButton?>(R.id.cancel_review_button)
        wall = v.findViewById(R.id.wall)
        root = v.findViewById(R.id.root)
    }

    private fun setupClickListener() {
        addReviewButton?.setOnClickListener {
            // Any page other than REVIEWS or QUESTIONS, including null, leaves the click without
            // effect.
            when (page) {
                AbstractReviewListAdapter.Page.REVIEWS -> handleReviewSubmit(it)
                AbstractReviewListAdapter.Page.QUESTIONS -> handleQuestionSubmit(it)
                else -> {}
            }
        }
    }

    private fun handleReviewSubmit(view: View) {
        // A missing rating counts as 0. Any value of 0 or below shows the warning and sends
        // nothing, even if text was typed. Review text itself is not checked, unlike a question.
        var rating = viewModel?.rating?.value ?: 0
        if (rating <= 0) {
            showWarningSnackbar(view)
            return
        }

        KeyboardUtils.hideSoftKeyboard(view.context, view)

        var text = viewModel?.text?.value
        addReview(text, rating)
    }

    private fun handleQuestionSubmit(view: View) {
        var text = viewModel?.text?.value
        // A null or empty question shows a 3000 ms snackbar and is not sent.
        if (text.isNullOrEmpty()) {
            MaterialDialogHelper.showSnackbar(view, getString(R.string.empty_question), 3000)
            return
        }
        KeyboardUtils.hideSoftKeyboard(view.context, view)
        addQuestion(text)
    }

    /**
     * Inside a parent DialogFragment, pops one back-stack entry when there are more than one; with
     * exactly one entry it closes the whole parent dialog. Otherwise it closes this fragment's own
     * dialog.
     */
    internal fun dismissSelf() {
        val manager = fragmentManager
        if (parentFragment is DialogFragment && manager != null) {
            if (manager.backStackEntryCount > 1) {
                manager.popBackStack()
            } else {
                MaterialDialogHelper.closeDialog(parentFragment as DialogFragment)
            }
        } else {
            MaterialDialogHelper.closeDialog(dialog)
        }
    }

    override fun addReview(review: String?, rating: Int) {
        AnalyticsUtils.getHelper().trackReview(
            requireContext(),
            productUuid,
            source,
            review,
            viewModel?.photos?.value
        )
        // Locks the UI for the upload-and-publish phase: the wall blocks touches, cancel appears,
        // the photo button and spacer hide, the submit button is disabled, and back is ignored.
        addReviewButton?.startProgress()
        UiUtils.show(wall, cancelButton)
        UiUtils.hide(addPhotoButton, space)
        addReviewButton?.isEnabled = false
        val handler = Handler(Looper.getMainLooper())
        dismissable = false
        // Restarts failed uploads so that the wait below covers them too.
        viewModel?.retryAllUploads()
        // Fires on every change to the photo list and returns while any upload is pending. When
        // none are left it removes itself, so it acts only once. It then stops if any upload
        // failed, or otherwise publishes the ids of the uploaded photos.
        val imageListObserver: Observer<ArrayList<ReviewImage>> = object : Observer<ArrayList<ReviewImage>> {
            override fun onChanged(reviewImages: ArrayList<ReviewImage>) {
                if (viewModel?.hasPendingUploads() == true) {
                    return
                }
                viewModel?.photos?.removeObserver(this)
                if (viewModel?.hasFailedUploads() == true) {
                    onPublishStopped()
                } else {
                    val imageIds = viewModel?.getUploadedPhotos() ?: emptyList()
                    // Only failure is handled here; on success doPublishReview closes the dialog.
                    doPublishReview(review, rating, imageIds, object : SuccessCallback<Review>() {
                        override fun onFailure(error: Throwable) {
                            onPublishStopped()
                            // Prefers the parsed REST error text and falls back to the throwable's
                            // message.
                            val err = RestUtils.getError(error)
                            addReviewButton?.let { view ->
                                MaterialDialogHelper.showSnackbar(view, err?.toString() ?: error.message, 3000)
                            }
                        }
                    })
                }
            }
        }

        // Observing starts after 2000 ms. LiveData delivers its current value once the owner is
        // active, so with nothing pending the publish starts right after the delay.
        val callback = Runnable { viewModel?.photos?.observe(this, imageListObserver) }
        handler.postDelayed(callback, 2000)

        // Restores the UI, drops the delayed observe and removes the observer. A request already
        // handed to doPublishReview is not recalled by this listener.
        cancelButton?.setOnClickListener(View.OnClickListener {
            onPublishStopped()
            handler.removeCallbacks(callback)
            viewModel?.photos?.removeObserver(imageListObserver)
        })
    }

    /**
     * Reverses every change made by addReview, including re-enabling back.
     */
    internal fun onPublishStopped() {
        addReviewButton?.let {
            it.stopProgress()
            it.isEnabled = true
            UiUtils.hide(cancelButton, wall)
            UiUtils.show(addPhotoButton, space)
            dismissable = true
        }
    }

    fun showWarningSnackbar(view: View) {
        MaterialDialogHelper.showSnackbar(view, view.resources.getString(R.string.text_rating_missing), 3000)
    }

    /**
     * Wraps the caller's callback so that success also closes the dialog. A null product id ends
     * the call before either target is reached.
     */
    fun doPublishReview(review: String?, rating: Int, imageIds: List<String>, callback: SuccessCallback<Review>) {
        val delegateCallback = object : SuccessCallback<Review>() {
            override fun onFailure(error: Throwable) {
                callback.onFailure(error)
            }

            override fun onSuccess(result: Review) {
                callback.onSuccess(result)
                dismissSelf()
            }
        }

        val pid = productUuid ?: return
        // delegate?.addReview yields Unit whenever a delegate exists, so the controller is used
        // only when the delegate is null. A null review is sent as an empty string.
        delegate?.addReview(pid, review ?: "", rating, imageIds, delegateCallback) ?: reviewController?.addReview(pid, review ?: "", rating, imageIds, delegateCallback)
    }

    /**
     * Same lock-and-delay flow as addReview, but with no photo handling and without hiding the
     * photo controls or disabling the button.
     */
    override fun addQuestion(question: String?) {
        AnalyticsUtils.getHelper().pushAddQuestion(requireContext(), source)
        addReviewButton?.startProgress()
        UiUtils.show(wall, cancelButton)
        val handler = Handler(Looper.getMainLooper())
        dismissable = false
        // Runs after 2000 ms. Success closes the dialog through doPublishQuestion's wrapper, so
        // only failure is handled here.
        val callback = Runnable {
            doPublishQuestion(productUuid, question, object : SuccessCallback<Question>() {
                override fun onFailure(error: Throwable) {
                    stopQuestionPublishing()

                    addReviewButton?.let { view ->
                        MaterialDialogHelper.showSnackbar(view, RestUtils.getError(error)?.toString(), 3000)
                    }
                }
            })
        }
        handler.postDelayed(callback, 2000)

        UiUtils.show(cancelButton)
        // Cancelling before the 2000 ms have passed removes the pending publish. After that, it
        // only restores the UI.
        cancelButton?.setOnClickListener(View.OnClickListener {
            stopQuestionPublishing()
            handler.removeCallbacks(callback)
        })
    }

    /**
     * Returns early on a null product id or question. Like doPublishReview, it prefers the
     * delegate and closes the dialog on success.
     */
    fun doPublishQuestion(productUuid: String?, question: String?, callback: SuccessCallback<Question>) {
        val delegateCallback = object : SuccessCallback<Question>() {
            override fun onFailure(error: Throwable) {
                callback.onFailure(error)
            }

            override fun onSuccess(result: Question) {
                callback.onSuccess(result)
                dismissSelf()
            }
        }
        val pid = productUuid ?: return
        val question = question ?: return

        delegate?.addQuestion(pid, question, delegateCallback) ?: reviewController?.addQuestion(pid, question, delegateCallback)
    }

    /**
     * Undoes only what addQuestion changed: the wall, the cancel button and back blocking.
     */
    internal fun stopQuestionPublishing() {
        addReviewButton?.let {
            it.stopProgress()
            UiUtils.hide(wall, cancelButton)
            dismissable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tells EventBus listeners that this dialog has closed.
        EventBus.post(MaterialDialogHelper.DialogClosedEvent())
        viewModel = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches listeners and drops view references so that late callbacks find null views.
        KeyboardUtils.hideSoftKeyboard(activity)
        if (addReviewButton != null) {
            addReviewButton!!.setOnClickListener(null)
        }
        if (addPhotoButton != null) {
            addPhotoButton!!.setOnClickListener(null)
        }
        if (closeButton != null) {
            closeButton!!.setOnClickListener(null)
        }
        if (cancelButton != null) {
            cancelButton!!.setOnClickListener(null)
        }
        wall?.setOnClickListener(null)
        root?.setOnClickListener(null)
        smartTabLayout?.setViewPager(null)
        smartTabLayout?.setOnTabClickListener(null)
        contentLayout = null
        smartTabLayout = null
        closeButton = null
        addReviewButton = null
        addPhotoButton = null
        space = null
        cancelButton = null
        wall = null
        root = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as opened only while the fragment is visible.
        if (!isHidden) {
            MKAnalytics.get().openScreen(view)
        }
    }

    private fun trackAnalyticsScreen(view: View) {

        // The name is FRAGMENT_TAG + suffix + productUuid; for example, page REVIEWS and id "abc"
        // give "AddReviewFragmentREVIEWS_abc". A null id appears as "null" in the template, and a
        // null page returns before any rename.
        val suffix = when (page) {
            Page.REVIEWS -> "REVIEWS_"
            Page.QUESTIONS -> "QUESTIONS_"
            else -> return
        }
        val name = "$FRAGMENT_TAG$suffix$productUuid"

        MKAnalytics.get().renameScreen(view, name)

        AnalyticsUtils.getHelper().setCurrentScreen(requireActivity(), name, name)
    }

    /**
     * The pager is built in code and passed only to the tab layout, which takes its single label
     * from the adapter.
     */
    private fun setupTabLayout() {
        smartTabLayout?.setCustomTabView(CustomTabViewProvider(context, R.layout.reviews_tab_item_small))
        reviewsPageAdapter = AddReviewSmartTabAdapter(resources, page)
        val pager = ViewPager(requireContext())
        pager.adapter = reviewsPageAdapter
        smartTabLayout?.setViewPager(pager)
        closeButton?.setOnClickListener {
            dismissSelf()
        }
        addPhotoButton?.setOnClickListener { openImagesPicker() }

        updateTransform(page)

        if (page == Page.REVIEWS) {
            // Asks the button row to lay out again so the new weights take effect.
            addReviewButton?.parent?.requestLayout()
        }
    }

    private fun setupContentView() {
        // Inflated without attaching, then added by hand. setup is called only when both the view
        // model and the page are set.
        val contentView = LayoutInflater.from(context).inflate(R.layout.add_review_page_view, contentLayout, false) as AddReviewView
        contentLayout?.addView(contentView)
        viewModel?.let {
            page?.let { page ->
                contentView.setup(it, this, page)
            }
        }
    }

    /**
     * Every value other than QUESTIONS, including null, gets the reviews layout.
     */
    private fun updateTransform(targetPage: Page?) {
        if (targetPage === Page.QUESTIONS) {
            setupForQuestionsPage()
        } else {
            setupForReviewsPage()
        }
    }

    /**
     * Submit and photo buttons share the row equally (0.5 each), with a 0.04 gap between them.
     * translationX is reset to 0.
     */
    private fun setupForReviewsPage() {
        addPhotoButton?.visibility = View.VISIBLE
        space?.visibility = View.VISIBLE
        setLayoutWeight(addReviewButton, .5f)
        setLayoutWeight(addPhotoButton, .5f)
        setLayoutWeight(space, .04f)
        addPhotoButton?.setTextColor(resources.getColor(R.color.mid_green))
        addPhotoButton?.translationX = 0f
    }

    /**
     * Hides the photo button and spacer so the submit button, at weight 1, fills the row.
     */
    private fun setupForQuestionsPage() {
        addPhotoButton?.visibility = View.GONE
        space?.visibility = View.GONE
        setLayoutWeight(addReviewButton, 1.0f)
    }

    /**
     * From API 33 it uses the system photo picker, capped at 10 images; older versions use
     * ACTION_PICK with multiple selection allowed. It launches only if some activity can handle
     * the intent.
     */
    private fun openImagesPicker() {
        AnalyticsUtils.getHelper().pushReviewUploadPhotoClick(requireContext(), productUuid)

        val intent: Intent
        if (Build.VERSION.SDK_INT >= 33) {
            intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                type = "image/*"
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 10)
            }
        } else {
            intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }

        if (intent.resolveActivity(requireContext().packageManager) != null) {
            resultLauncher.launch(intent)
        }
    }

    /**
     * Registered during field initialization, which happens before the fragment is created, as
     * registerForActivityResult requires. Results that are not OK, or that carry no data, are
     * ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            result.data?.let { data -> uploadImagesSdk(data) }
        }
    }

    /**
     * Multi-selection arrives as clipData and is capped at the first 10 items; for example, 14
     * picks give indices 0 to 9. A single pick arrives as data.data. Null URIs are skipped. Each
     * URI is copied to a file, and a copy whose path the view model already holds is not uploaded.
     */
    private fun uploadImagesSdk(data: Intent) {
        val uris: Collection<Uri?>
        val clipData = data.clipData
        if (clipData != null) {
            uris = (0..< minOf(clipData.itemCount, 10)).map { i -> clipData.getItemAt(i)?.uri }
        } else {
            uris = listOf(data.data)
        }

        uris.filterNotNull().forEach { uri ->
            val path = FilesUtils.createFileFromInputStream(context, uri)?.takeIf { viewModel?.isImagePresent(it.path) == false }
            if (path != null) {
                viewModel?.uploadPhoto(path.path)
            }
        }
    }

    /**
     * Only LinearLayout params carry a weight; views with other params are left unchanged.
     */
    private fun setLayoutWeight(view: View?, weight: Float) {
        val params: ViewGroup.LayoutParams? = view?.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.weight = weight
        }
    }

    /**
     * One tab whose label follows mPage. setPage changes the label the next time the adapter is
     * read.
     */
    class AddReviewSmartTabAdapter(resources: Resources, private var mPage: Page?) : BaseTabPageAdapter() {
        private val mQuestionLabel: String = resources.getString(R.string.questions)
        private val mReviewLabel: String = resources.getString(R.string.reviews)

        override fun getCount(): Int {
            return 1
        }

        override fun getTabLayoutId(position: Int): Int {
            return 0
        }

        override fun getTabTitle(position: Int): CharSequence {
            return if (mPage === Page.QUESTIONS) mQuestionLabel else mReviewLabel
        }

        fun setPage(page: Page?) {
            mPage = page
        }
    }

    /**
     * Switches the open dialog to question mode. A fresh pager makes the tab layout read the new
     * label. The content view is rebuilt for QUESTIONS, the button row is re-laid out, and the
     * delegate is told the question tab index.
     */
    override fun openQuestions(productUuid: String?) {
        page = Page.QUESTIONS
        reviewsPageAdapter?.setPage(page)
        val pager = ViewPager(requireContext())
        pager.adapter = reviewsPageAdapter
        smartTabLayout?.setViewPager(pager)
        contentLayout?.removeAllViews()
        val contentView = LayoutInflater.from(context).inflate(R.layout.add_review_page_view, contentLayout, false) as AddReviewView
        viewModel?.let { vm ->
            page?.let { page ->
                contentView.setup(vm, this, page)
            }
        }
        contentLayout?.addView(contentView)
        updateTransform(page)
        addReviewButton?.parent?.requestLayout()

        delegate?.onTabSelected(QUESTION_TAB_INDEX)
    }

    override fun onStart() {
        super.onStart()

        // Sets the window to full size again once the dialog is started, on top of the attributes
        // set in setupDialogWindow.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        /**
         * Also used as the prefix of the analytics screen name.
         */
        val FRAGMENT_TAG: String = AddReviewFragment::class.java.simpleName
        const val QUESTION_TAB_INDEX: Int = 1
    }
}
