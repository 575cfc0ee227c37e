/*
 * Shows a supplier page with its review list, for a supplier identified by the slug stored in the
 * fragment arguments. onViewCreated builds the review adapter and RecyclerView, then subscribes to
 * the view model's LiveData and starts both loads. Info responses turn on the supplier header and
 * the chat button, and review pages are appended to the shared reviews store; both paths then
 * redraw the adapter. The fragment also implements Delegate, so adapter callbacks pass through the
 * anonymous adapter delegate into this class, which forwards them to the view model,
 * ReviewController or AuthController. Auth results that arrive on the event bus resume the chat or
 * comment action that started sign-in.
 */
package ua.telviro.ui.supplier.info

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import java.util.ArrayList
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.ApiResultError
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList
import ua.telviro.data.rest.entities.api2.reviews.ReviewType
import ua.telviro.data.rest.entities.api2.reviews.SupplierReview
import ua.telviro.data.rest.entities.api2.supplier.SupplierInfoResponse
import ua.telviro.data.reviews.ExtendedReviewList
import ua.telviro.data.reviews.ReviewController
import ua.telviro.data.reviews.ReviewsData
import ua.telviro.databinding.BrandInfoFragmentBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.brands.FragmentScope
import ua.telviro.ui.chat.MessagesFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.product.landing.sections.review.Delegate
import ua.telviro.ui.product.landing.sections.review.ProductSectionViewReviewNew
import ua.telviro.ui.reviews.AbstractReviewListAdapter
import ua.telviro.ui.supplier.review.SupplierReviewListAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.utils.RestUtils

class SupplierInfoFragment : BaseFragment(), Delegate {
    /**
     * Inflated once in onCreate. createContentView only returns its root, so this fragment
     * instance keeps reusing one view hierarchy.
     */
    lateinit var binding: BrandInfoFragmentBinding

    @Inject
    lateinit var restApi: RestApi

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var reviewController: ReviewController

    /**
     * Assigned to this in initView before the adapter is built, because every adapter delegate
     * callback calls through it.
     */
    lateinit var delegate: Delegate

    lateinit var supplierInfoViewModel: SupplierInfoViewModel
    lateinit var supplierReviewListAdapter: SupplierReviewListAdapter

    /**
     * One store, handed to the adapter in initView. Review pages accumulate in it and are never
     * replaced.
     */
    internal val reviews: ReviewsData<SupplierReview> = ReviewsData(ReviewType.REVIEW)
    /**
     * Becomes true when any review response has been handled. The info observer reads it to tell
     * "loaded but empty" apart from "not loaded yet".
     */
    private var supplierReviewsLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandInfoFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
        titleToolbar.setToolbarTitle(R.string.shop)
    }

    override fun getBackgroundColorId(): Int = R.color.white

    override fun showAppBarShadow() {}

    /**
     * Used as the OK action of the API error dialog, so acknowledging the error leaves the screen.
     */
    private fun closeOnErrorDialog(dialog: MaterialDialog?, which: DialogAction?) {
        activity?.onBackPressed()
    }

    /**
     * Splits failures by whether RestUtils can map them to an ApiResultError. Unmapped ones are
     * recorded to Crashlytics (a plain Exception stands in when e is null) and shown as a
     * connection error. Mapped ones open a dialog that closes the screen.
     */
    private fun error(e: Throwable?) {
        val apiError: ApiResultError? = RestUtils.getError(e)
        if (apiError == null) {
            FirebaseCrashlytics.getInstance().recordException(e ?: Exception())
            ConnectionErrorHandler.show(context, e?.message)
        } else {
            showErrorDialog(apiError.toString())
        }
    }

    private fun getAllSupplierInfo() {
        val bundle: Bundle? = arguments
        // Without a slug argument nothing loads, and the chat button never gets a click listener.
        val slug: String = bundle?.getString(SLUG) ?: return
        supplierInfoViewModel.getSupplierInfoApi(slug)
        // The null reference requests the first review page; later pages come through
        // requestReviews with a cursor.
        supplierInfoViewModel.getSupplierReviews(slug, null)
        binding.buttonChatView.setOnClickListener {
            onChatButtonClicked(slug, it)
        }
    }

    private fun onChatButtonClicked(slug: String, view: View) {
        // The sign-in path runs only when authController has been injected and the user is signed
        // out. The intent is tagged OPEN_CHAT so that onResultEventEvent can open the chat once
        // sign-in succeeds.
        if (this::authController.isInitialized && !authController.authorized()) {
            val intent: Intent = Intent().apply {
                putExtra("EXTRA_INTENT_TYPE", AuthResultIntentType.OPEN_CHAT)
            }
            authController.runAuthenticated(intent, activity, SignupPage.ONBO_START_CHAT)
            return
        }
        MessagesFragment.showProductChatSupplier(context, slug)
    }

    private fun initReviewsAdapter(): SupplierReviewListAdapter {
        // Adapts the adapter's nullable callbacks to this fragment's non-null Delegate methods.
        // Calls with missing arguments are dropped.
        return SupplierReviewListAdapter(Source.SourceList.SUPPLIER, object : AbstractReviewListAdapter.Delegate {

            override fun addComment(review: String?, text: String?) {
                if (review == null || text == null) {
                    return
                }
                delegate.addComment(review, text, object : SuccessCallback<Comment>() {
                    override fun onSuccess(result: Comment) {
                        // appendComments may return null or contain null entries, so only non-null
                        // update positions reach notifyDataChanged.
                        for (update in supplierReviewListAdapter.data.appendComments(review, listOf(result), false).orEmpty()) {
                            update?.let(supplierReviewListAdapter::notifyDataChanged)
                        }
                    }

                    override fun onFailure(exception: Throwable) {
                        val apiError: ApiResultError? = RestUtils.getError(exception)
                        if (apiError != null) {
                            // API errors are posted as an event. Other failures show a connection error.
                            EventBus.postToUi(ProductSectionViewReviewNew.Companion.ShowError(apiError))
                        } else {
                            ConnectionErrorHandler.show(context, exception.message)
                        }
                    }
                })
            }

            override fun requestReviews(reference: String?) {
                val bundle: Bundle = arguments ?: return
                // The reference is the paging cursor. An empty slug or a null cursor stops paging
                // silently.
                val slug: String = bundle.getString(SLUG) ?: return
                if (slug.isEmpty() || reference == null) {
                    return
                }
                delegate.requestReviews(slug, reference)
            }

            override fun isAuthorized(): Boolean {
                return delegate.isAuthorized()
            }

            override fun requestComments(reviewReference: String?, firstCommentReference: String?) {
                if (reviewReference == null) {
                    return
                }
                // A missing first-comment reference is sent as an empty string. Fetched comments
                // are prepended into the reviews store, and each returned update is redrawn.
                delegate.requestComments(reviewReference, firstCommentReference ?: "", object : SuccessCallback<CommentList>() {
                    override fun onSuccess(result: CommentList) {
                        reviews.prependComments(reviewReference, result.items, false)
                            .forEach(supplierReviewListAdapter::notifyDataChanged)
                    }
                })
            }

            override fun authorize(intent: Intent?) {
                // A null intent means no sign-in is started.
                if (intent != null) {
                    delegate.authorize(intent, SignupPage.ONBO_START_COMMENT_LIKE)
                }
            }

            override fun onEditTextFocusChanged(view: View, hasFocus: Boolean) {
            }

            override fun scrollToReview(index: Int) {
            }

        })
    }

    /**
     * Must run before initViewModel. Observers there use supplierReviewListAdapter, and the
     * adapter's callbacks use delegate.
     */
    private fun initView() {
        delegate = this
        supplierReviewListAdapter = initReviewsAdapter()

        supplierReviewListAdapter.setData(reviews, null)

        binding.supplierReviewsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off on the list.
        binding.supplierReviewsRecyclerView.isNestedScrollingEnabled = false

        binding.supplierReviewsRecyclerView.adapter = supplierReviewListAdapter
        binding.supplierReviewsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // NO_POSITION is -1, so this asks whether the list can still scroll upward. For
                // example, at the very top canScrollVertically(-1) is false and the shadow is
                // hidden; after scrolling down it is shown.
                if (!recyclerView.canScrollVertically(RecyclerView.NO_POSITION)) {
                    showShadow(false)
                } else {
                    showShadow(true)
                }
            }
        })
    }

    private fun initViewModel() {
        // Scoped to this fragment and built from the injected controllers, so injection must
        // already have happened. getAllSupplierInfo is called last, so every observer is
        // registered before either load starts.
        supplierInfoViewModel = (ViewModelProvider(this, SupplierInfoViewModeFactory(restApi, reviewController, authController))).get(SupplierInfoViewModel::class.java)
        supplierInfoViewModel.isShowProgressView()
                .observe(viewLifecycleOwner) { isShown: Boolean? -> isShown?.let { UiUtils.setVisible(it, binding.progressView) } }
        supplierInfoViewModel.showError().observe(viewLifecycleOwner) { it: Throwable? -> it?.let { it1 -> error(it1) } }
        supplierInfoViewModel.getSupplierInfo().observe(viewLifecycleOwner) { it: SupplierInfoResponse? ->
            it?.let {
                reviews.isShowSupplierHeader(true)
                val chat_button = it.supplier.chat_button
                // The button is only ever made visible here, never hidden. A null or empty label
                // keeps the layout's default text.
                if (chat_button?.show == true) {
                    chat_button.label?.let { label ->
                        if (label.isNotEmpty()) {
                            binding.buttonChatTextView.text = label
                        }
                    }
                    binding.buttonChatView.visibility = View.VISIBLE
                }
                supplierReviewListAdapter.setSupplierInfo(it)
                // This handles a supplier with no reviews whose review response came back before
                // the info response. An empty page with hasPrevious false is appended. If info
                // arrives first, the flag is still false and this is skipped.
                if (reviews.size() == 0 && supplierReviewsLoaded) {
                    reviews.appendReviews(ArrayList(), false)
                }
                supplierReviewListAdapter.notifyDataSetChanged()
            }
        }

        supplierInfoViewModel.getSupplierReview().observe(viewLifecycleOwner) { list -> list?.let { setSupplierReviews(it) } }

        getAllSupplierInfo()
    }

    /**
     * The flag is set even for a null list, although the observer only passes non-null lists. Each
     * page is appended with its own hasPrevious flag, and its vote map is applied before a full
     * redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSupplierReviews(it: ExtendedReviewList<SupplierReview>?) {
        supplierReviewsLoaded = true
        it?.let {
            reviews.appendReviews(it.reviewList, it.hasPrevious)
            reviews.setVotes(it.voteMap)
            supplierReviewListAdapter.notifyDataSetChanged()
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // Only OK is offered, and it pops the screen through closeOnErrorDialog.
        MaterialDialog.Builder(requireContext())
                .title(R.string.error_title)
                .content(errorMessage)
                .positiveText(R.string.button_ok)
                .onPositive { dialog, which ->
                    closeOnErrorDialog(dialog, which)
                }
                .show()
    }

    /**
     * The adapter delegate passes the fragment's slug as productUuid, so the view model receives
     * the same slug used for the first page.
     */
    override fun requestReviews(productUuid: String, beforeReference: String) {
        supplierInfoViewModel.getSupplierReviews(productUuid, beforeReference)
    }

    override fun requestComments(reviewReference: String, beforeReference: String, callback: SuccessCallback<CommentList>) {
        reviewController.getComments(reviewReference, beforeReference, callback)
    }

    override fun addComment(reviewReference: String, text: String, callback: SuccessCallback<Comment>) {
        reviewController.addComment(reviewReference, text, callback)
    }

    override fun authorize(intent: Intent, page: SignupPage) {
        // Onboarding delay is set before sign-in starts, and the host activity is looked up
        // through MainActivity from the context.
        authController.delayOnbording(true)
        authController.runAuthenticated(intent, MainActivity.getMainActivity(context), SignupPage.ONBO_START_AT_PROFILE)
    }

    override fun isAuthorized(): Boolean {
        return authController.authorized()
    }

    override fun onEditTextFocusChanged(hasFocus: Boolean) {
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // The bottom tab shadow is hidden while this screen is shown and restored when it is
        // hidden.
        EventBus.postToUi(MainActivity.HideBottomTabShadow(!show))
    }

    @Subscribe
    fun onResultEventEvent(event: BaseActivity.ResultEvent?) {
        // Only successful results of the authentication request are handled here
        if (event == null || isHidden || AuthController.AUTH_REQUEST_CODE != event.requestCode) {
            return
        }
        val resultCode: Int = event.resultCode
        // Only RESULT_OK results that carry the EXTRA_INTENT_TYPE extra set in onChatButtonClicked
        // or by sign-in requests go further.
        if (resultCode != Activity.RESULT_OK || event.data == null || !event.data.hasExtra("EXTRA_INTENT_TYPE")) {
            return
        }
        val intent: Intent = authController.getAuthIntent(event) ?: return
        when (AuthResultIntentType.from(intent)) {
            AuthResultIntentType.OPEN_CHAT -> {
                val bundle: Bundle? = arguments
                val slug: String = bundle?.getString(SLUG) ?: return
                MessagesFragment.showProductChatSupplier(context, slug)
            }
            // After sign-in from a comment or like action, comment views are refreshed so they
            // reflect the authorized state.
            AuthResultIntentType.ENABLE_COMMENTS -> supplierReviewListAdapter.updateCommentViews()
            else -> {}
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun getCustomPaddingRect(): Rect {
        val navHeight: Int = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        val navMaxHeight: Int = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height)
        // Rect takes left, top, right, bottom in that order. The top inset is the tab bar height
        // and the bottom inset is its maximum height.
        return Rect(0, navHeight, 0, navMaxHeight)
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    companion object {
        private const val SLUG = "slug"
        val FRAGMENT_TAG: String = SupplierInfoFragment::class.java.simpleName

        /**
         * Does nothing if the context does not resolve to a MainActivity. Otherwise the fragment
         * is pushed into the current tab container, with the slug as its only argument.
         */
        fun show(slug: String, activity: Context) {
            val mainActivity: MainActivity? = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                val currentTabContainer = navigationFragmentController.currentTabContainer
                navigationFragmentController.show(SupplierInfoFragment::class.java, currentTabContainer,
                        bundleOf(SLUG to slug), null, null)
            }
        }
    }
}
