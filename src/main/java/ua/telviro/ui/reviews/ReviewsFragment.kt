/*
 * Shows a product's reviews and questions as two tabs of a ViewPager, with a floating button that
 * adds a review or a question to whichever tab is open. createContentView reads the views and
 * arguments first, then builds the ReviewsPageAdapter, which loads both lists and calls back into
 * this fragment through ReviewsPageAdapter.Delegate to page, comment, post and authorize. Posting
 * while signed out starts sign-in, and the result returns over the event bus to AuthHandler, which
 * forwards it to handleAuthResult. onDestroyView unregisters the handler and nulls the view and
 * adapter references, so callbacks that finish later fall through their null-safe calls.
 */
package ua.telviro.ui.reviews

import android.animation.TimeInterpolator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.squareup.otto.Subscribe
import com.transitionseverywhere.Slide
import com.transitionseverywhere.TransitionManager
import com.transitionseverywhere.TransitionSet
import dagger.ObjectGraph
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.parceler.Parcels
import ua.telviro.R
import ua.telviro.data.SuccessCallback
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthController
import ua.telviro.data.auth.intents.AuthResultIntentType
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.onboarding.SignupPage
import ua.telviro.data.rest.entities.api2.reviews.Comment
import ua.telviro.data.rest.entities.api2.reviews.CommentList
import ua.telviro.data.rest.entities.api2.reviews.Question
import ua.telviro.data.rest.entities.api2.reviews.Rating
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.data.reviews.ExtendedReviewList
import ua.telviro.data.reviews.RequestVoteListCallback
import ua.telviro.data.reviews.ReviewController
import ua.telviro.facilities.EventBus
import ua.telviro.navigation.Navigation
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.WebsocketFragment
import ua.telviro.ui.reviews.AbstractReviewListAdapter.Page
import ua.telviro.ui.view.tabs.CustomTabViewProvider
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ContextUtils
import ua.telviro.utils.KeyboardUtils

class ReviewsFragment : WebsocketFragment(),
                        ReviewsPageAdapter.Delegate,
                        AddReviewFragment.Delegate {

    /**
     * Filled by the injection adapter's injectMembers; it is lateinit, so reading it before
     * injection throws.
     */
    @Inject
    lateinit var reviewsController: ReviewController

    @Inject
    lateinit var authController: AuthController

    private var viewPager: ViewPager? = null
    private var smartTabLayout: SmartTabLayout? = null
    private var addReviewButton: FloatingActionButton? = null

    /**
     * Set in parseArguments: it is "" when arguments exist but lack the key, and null when there
     * are no arguments.
     */
    private var productUuid: String? = null
    private var source: Source.SourceList? = null

    /**
     * Null before setupViewPager and after onDestroyView; every use goes through ?., so list
     * results that arrive in either window are dropped.
     */
    internal var reviewsPageAdapter: ReviewsPageAdapter? = null

    /**
     * Built once per content view; onFragmentScreenVisibilityChanged adds it as a global layout
     * listener on show and resets and removes it on hide.
     */
    private var keyboardResizeUtils: KeyboardUtils.KeyboardResizeWithoutBottomBarUtils? = null

    private var authHandler: AuthHandler? = null

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    /**
     * The top inset is the tab bar height, and the bottom inset matches it except inside a dialog,
     * where it is 0. With a 56 px dimension this gives Rect(0, 56, 0, 56) normally and Rect(0, 56,
     * 0, 0) in a dialog.
     */
    override fun getCustomPaddingRect(): Rect {
        val tabBarHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_max_height)
        return Rect(0, tabBarHeight, 0, if (isInDialog()) 0 else tabBarHeight)
    }

    /**
     * Order matters: initViews must fill the view fields and parseArguments must set productUuid
     * and source before setupViewPager, which dereferences both with !! and wires the tab layout
     * to the pager.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.all_reviews_fragment, container, false)
        initViews(view)
        parseArguments()
        setupClickListeners()
        setupViewPager()
        setupAuthHandler()
        setupKeyboardUtils(view)
        AnalyticsUtils.getHelper().pushViewReviews(requireContext(), source)
        setOnApplyWindowInsetsListener(view, false)
        return view
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSetupTitle() {
        // Without arguments the toolbar is left untouched.
        if (arguments == null) return
        titleToolbar.setToolbarTitle(resources.getString(R.string.reviews_title_name))
        titleToolbar.setShowUp(true)
        titleToolbar.elevation = 0f
        titleToolbar.setOnClickListener {
            // The cast holds because isInDialog has just checked the parent's type; outside a
            // dialog the click navigates back instead.
            if (isInDialog()) (parentFragment as DialogFragment).dismiss()
            else ContextUtils.actionBack(context)
        }

        if (isInDialog()) {
            mFragmentBarLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(),
                                                                          R.color.white))
        }
    }

    private fun setupClickListeners() {
        addReviewButton?.setOnClickListener { onAddReviewClicked() }
    }

    private fun setupAuthHandler() {
        authHandler = AuthHandler(this, authController)
        authHandler?.register()
    }

    private fun setupKeyboardUtils(view: View) {
        val stealActivity = BaseActivity.get(context)
        keyboardResizeUtils = KeyboardUtils.KeyboardResizeWithoutBottomBarUtils(stealActivity, view)
    }

    private fun setupViewPager() {
        smartTabLayout?.setCustomTabView(CustomTabViewProvider(context, R.layout.reviews_tab_item))

        // Unwraps the Parceler wrapper written by getBundle; the rating may be null, because
        // getBundle accepts a null rating.
        val rating = Parcels.unwrap<Rating>(arguments?.getParcelable(PRODUCT_RATING_KEY))
        // A missing or non-Page value gives null, which leaves the pager on the first tab.
        val reviewPage = arguments?.getSerializable(DISPLAY_PAGE) as? Page

        // Throws if productUuid or source is null, so the arguments must exist and must hold a
        // Source.SourceList under EVENT_CONTEXT_KEY.
        reviewsPageAdapter = ReviewsPageAdapter(requireActivity(),
                                                productUuid!!,
                                                rating,
                                                source!!,
                                                this)

        viewPager?.adapter = reviewsPageAdapter
        // Only selection is handled here: each page change reports the matching analytics view
        // through trackPageView.
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                trackPageView(position)
            }
        })
        // Runs after the adapter is set, so the tab strip is built from the adapter's pages.
        updateTabLayout()

        // Index 1 is the questions tab; trackPageView and onAddReviewClicked use the same
        // index-to-page mapping.
        if (reviewPage === Page.QUESTIONS) viewPager?.currentItem = 1

        // Loads both lists from the newest end, because requestData passes a null beforeReference.
        requestData(productUuid!!)
    }

    private fun trackPageView(position: Int) {
        // Only index 1 counts as questions; any other position, including 0, reports a reviews
        // view.
        if (position == 1) AnalyticsUtils.getHelper().pushViewQuestions(requireContext(), source)
        else AnalyticsUtils.getHelper().pushViewReviews(requireContext(), source)
    }

    fun updateTabLayout() {
        smartTabLayout?.setViewPager(viewPager)
    }

    private fun initViews(view: View) {
        viewPager = view.findViewById<View>(R.id.viewpager) as ViewPager
        smartTabLayout = view.findViewById(R.id.viewpagertab)
        addReviewButton = view.findViewById(R.id.add_review_button)
    }

    private fun parseArguments() {
        productUuid = arguments?.getString(PRODUCT_UUID_KEY, "")
        // The as? cast turns a missing or mismatched value into null.
        source = arguments?.getSerializable(EVENT_CONTEXT_KEY) as? Source.SourceList
    }

    /**
     * True only when the direct parent fragment is a DialogFragment; this choice sets the bottom
     * padding, the toolbar colour and the action of the up button.
     */
    private fun isInDialog(): Boolean {
        return parentFragment is DialogFragment
    }

    private fun requestData(productUuid: String) {
        // The two requests are independent and may finish in either order; each success calls
        // expandReview.
        requestReviews(productUuid, null)
        requestQuestions(productUuid, null)
    }

    fun onAddReviewClicked() {
        // The visible tab picks the page: index 1 gives QUESTIONS, and anything else, including a
        // missing pager, gives REVIEWS.
        val page = Page.QUESTIONS.takeIf { viewPager?.currentItem == 1 } ?:
                Page.REVIEWS

        // Signed-in users go straight to the add screen, with this fragment passed as the
        // AddReviewFragment.Delegate that posts the content.
        if (authController.authorized()) {
            Navigation.showAddReview(activity, productUuid, page, source, this, reviewsController)
            return
        }
        // Otherwise onboarding is delayed and sign-in runs with an intent built for the chosen
        // page; the result returns through AuthHandler, and handleAuthResult reads the page back
        // from the intent's REVIEW_PAGE extra.
        authController.delayOnbording(true)
        authController.runAuthenticated(AddReviewFragmentIntentFactory(page).toIntent(),
                                        activity,
                                        SignupPage.ONBO_START_PRODUCT_COMMENT)
    }

    override fun isAuthorized(): Boolean {
        return authController.authorized()
    }

    /**
     * Takes the same sign-in path as the signed-out branch of onAddReviewClicked, but with an
     * intent supplied by the caller.
     */
    override fun authorize(intent: Intent) {
        authController.delayOnbording(true)
        authController.runAuthenticated(intent, activity, SignupPage.ONBO_START_PRODUCT_COMMENT)
    }

    /**
     * A null beforeReference asks for the first page, and a reference asks for the page before it.
     * The success callback is wrapped with both controllers in RequestVoteListCallback, and the
     * result arrives as an ExtendedReviewList that carries votes and a hasPrevious flag.
     */
    override fun requestReviews(productUuid: String, beforeReference: String?) {
        val callback = object : SuccessCallback<ExtendedReviewList<Review>>() {
            override fun onSuccess(result: ExtendedReviewList<Review>) {
                reviewsPageAdapter?.apply {
                    setReviews(result.reviewList, result.voteMap, result.hasPrevious)
                }
                // Runs after every successful page, not only the first, so expandAndScroll can be
                // asked for the same reference more than once.
                expandReview()
            }
        }
        reviewsController.getReviews(productUuid,
                                     beforeReference,
                                     RequestVoteListCallback(authController, reviewsController, callback))
    }

    override fun requestQuestions(productUuid: String, beforeReference: String?) {
        val callback = object : SuccessCallback<ExtendedReviewList<Question>>() {
            override fun onSuccess(result: ExtendedReviewList<Question>) {
                reviewsPageAdapter?.apply {
                    setQuestions(result.reviewList, result.voteMap, result.hasPrevious)
                }
                expandReview()
            }
        }

        reviewsController.getQuestions(productUuid,
                                       beforeReference,
                                       RequestVoteListCallback(authController, reviewsController, callback))
    }

    override fun requestComments(reviewReference: String,
                                 beforeReference: String?,
                                 callback: SuccessCallback<CommentList>) {
        // Passed straight through, so the caller's callback receives the result.
        reviewsController.getComments(reviewReference, beforeReference, callback)
    }

    /**
     * Opens the review named by REVIEW_REFERENCE in the arguments; a null or empty reference does
     * nothing. getBundle never sets this key, so callers that want this must add it themselves.
     */
    private fun expandReview() {
        val reference = arguments?.getString(REVIEW_REFERENCE)
        if (!TextUtils.isEmpty(reference)) {
            reviewsPageAdapter?.expandAndScroll(reference!!)
        }
    }

    override fun analyticsScreenEvent(show: Boolean) {
        // Skipped on hide and whenever productUuid is unset. The screen is renamed to the tag plus
        // the uuid, so "ReviewsFragment" and "abc" give "ReviewsFragmentabc", and it is opened
        // only when the rename returns true.
        if (!show || productUuid == null) return
        if (MKAnalytics.get().renameScreen(analyticsScreenRecord, FRAGMENT_TAG + productUuid))
            MKAnalytics.get().openScreen(analyticsScreenRecord)
    }

    override fun addReview(productUuid: String?,
                           text: String?,
                           rating: Int,
                           imageIds: List<String>,
                           callback: SuccessCallback<Review>) {
        // A null uuid or null text returns without calling either callback method, so the caller
        // gets no result at all.
        productUuid ?: return
        text ?: return

        reviewsController.addReview(productUuid,
                                    text,
                                    rating,
                                    imageIds,
                                    object : SuccessCallback<Review>() {
                                        override fun onSuccess(result: Review) {
                                            // The caller is told first, then the adapter inserts
                                            // the new review if the view still exists.
                                            callback.onSuccess(result)
                                            reviewsPageAdapter?.onReviewAdded(result)
                                        }

                                        override fun onFailure(error: Throwable) {
                                            // Failures reach only the caller; the adapter is left
                                            // unchanged.
                                            callback.onFailure(error)
                                        }
                                    })
    }

    override fun addQuestion(productUuid: String?,
                             text: String?,
                             callback: SuccessCallback<Question>) {
        productUuid ?: return
        text ?: return

        reviewsController.addQuestion(productUuid,
                                      text,
                                      object : SuccessCallback<Question>() {
                                          override fun onSuccess(result: Question) {
                                              callback.onSuccess(result)
                                              reviewsPageAdapter?.onQuestionAdded(result)
                                          }

                                          override fun onFailure(error: Throwable) {
                                              callback.onFailure(error)
                                          }
                                      })
    }

    override fun addComment(reviewReference: String?,
                            text: String?,
                            callback: SuccessCallback<Comment>) {
        // A null reference or null text returns without calling the callback.
        if (reviewReference == null || text == null || callback == null) return
        reviewsController.addComment(reviewReference, text, callback)
    }

    /**
     * Handles auth results from AuthHandler: ENABLE_COMMENTS refreshes the comment inputs,
     * OPEN_ADD_REVIEW reopens the add screen with the page stored in the intent, and any other
     * type is ignored.
     */
    private fun handleAuthResult(authIntent: Intent, intentType: AuthResultIntentType) {
        when (intentType) {
            AuthResultIntentType.ENABLE_COMMENTS -> reviewsPageAdapter?.refreshAddCommentViews()
            // The navigation is posted to the main looper, so it runs after the current bus
            // delivery returns rather than inside it.
            AuthResultIntentType.OPEN_ADD_REVIEW -> Handler(Looper.getMainLooper()).post {
                Navigation.showAddReview(activity,
                                         productUuid,
                                         authIntent.getSerializableExtra("REVIEW_PAGE") as Page,
                                         source,
                                         this@ReviewsFragment,
                                         reviewsController)
            }
            else -> {
            }
        }
        // Runs after the when block for every type that reaches this point; onboarding was delayed
        // before sign-in started.
        mainActivity.checkOnboarding()
    }

    private fun handleLogout() {
        reviewsPageAdapter?.refreshAddCommentViews()
    }

    override fun onEditTextFocusChanged(hasFocus: Boolean) {
        val context = context ?: return
        // Slide the add button away while text is being edited
        val fabTransition = TransitionSet()
        fabTransition.addTarget(addReviewButton)
        fabTransition.addTransition(Slide())
        // Gaining focus hides the button with fast_out_linear_in, and losing focus shows it again
        // with linear_out_slow_in.
        fabTransition.setInterpolator(AnimationUtils.loadInterpolator(context,
                                                                      if (hasFocus)
                                                                          android.R.interpolator.fast_out_linear_in
                                                                      else
                                                                          android.R.interpolator.linear_out_slow_in) as TimeInterpolator)

        // The transition is limited to the button's parent, and beginDelayedTransition must come
        // before the visibility change so that this change is the one animated.
        val parent = addReviewButton?.parent as ViewGroup
        TransitionManager.beginDelayedTransition(parent, fabTransition)

        addReviewButton?.visibility =
                if (hasFocus) View.GONE
                else View.VISIBLE

    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)

        // Does nothing before setupKeyboardUtils has run. On show the listener is added; on hide
        // it is reset and removed and the keyboard is closed, so every add needs a matching
        // remove.
        keyboardResizeUtils?.let {
            activity?.window?.decorView?.viewTreeObserver?.let { treeObserver ->
                if (show) treeObserver.addOnGlobalLayoutListener(it)
                else {
                    it.reset()
                    treeObserver.removeOnGlobalLayoutListener(it)
                    KeyboardUtils.hideSoftKeyboard(context)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops bus delivery to this view's handler; setupAuthHandler makes a new
        // handler the next time a content view is built.
        authHandler?.unregister()
        viewPager?.clearOnPageChangeListeners()
        viewPager?.adapter = null
        smartTabLayout?.setViewPager(null)
        smartTabLayout?.setOnTabClickListener(null)
        addReviewButton?.setOnClickListener(null)
        // With these fields null, late callbacks and listeners fall through their ?. calls.
        reviewsPageAdapter = null
        viewPager = null
        smartTabLayout = null
        addReviewButton = null
    }

    override fun onTabSelected(index: Int) {
        // Moving the pager fires onPageSelected, and with it the analytics report, whenever the
        // page actually changes.
        viewPager?.currentItem = index
    }

    // Receives auth results and sign-out events from the bus; keeps only a weak reference to the fragment
    class AuthHandler(fragment: ReviewsFragment, private val authController: AuthController) {

        /**
         * Weak, so the handler does not keep the fragment alive; once the fragment is collected,
         * both event methods do nothing.
         */
        private val fragmentRef: WeakReference<ReviewsFragment> = WeakReference<ReviewsFragment>(fragment)

        fun unregister() {
            EventBus.unregister(this)
        }

        @Subscribe
        fun onResult(resultEvent: BaseActivity.ResultEvent) {
            // Results are dropped while the fragment is hidden or collected; onSignOut below has
            // no such check.
            if (!fragmentShown) return
            // Returns when the event carries no auth intent, or an intent of a type
            // AuthResultIntentType does not recognise.
            val authIntent = authController.getAuthIntent(resultEvent) ?: return
            val authIntentType = AuthResultIntentType.from(authIntent) ?: return

            fragmentRef.get()?.handleAuthResult(authIntent, authIntentType)
        }

        @Subscribe
        fun onSignOut(signOutEvent: AuthController.SignOutEvent) {
            fragmentRef.get()?.handleLogout()
        }

        private val fragmentShown: Boolean
            get() {
                val fragment = fragmentRef.get()
                return fragment != null && !fragment.isHidden
            }

        /**
         * Called from setupAuthHandler each time a content view is built; onDestroyView calls
         * unregister.
         */
        fun register() {
            EventBus.register(this)
        }
    }

    companion object {
        /**
         * Argument keys read by parseArguments, setupViewPager and expandReview; getBundle writes
         * every one of them except REVIEW_REFERENCE.
         */
        const val PRODUCT_UUID_KEY = "PRODUCT_UUID"
        const val PRODUCT_RATING_KEY = "PRODUCT_RATING_DATA"
        const val DISPLAY_PAGE = "DISPLAY_PAGE"
        const val EVENT_CONTEXT_KEY = "EVENT_CONTEXT"
        const val REVIEW_REFERENCE = "REVIEW_REFERENCE"

        /**
         * The simple class name, "ReviewsFragment", which also begins the analytics screen name.
         */
        val FRAGMENT_TAG: String = ReviewsFragment::class.java.simpleName

        /**
         * productUuid and source are non-null parameters here, which meets the !! dereferences in
         * setupViewPager.
         */
        @JvmStatic
        fun getBundle(productUuid: String,
                      rating: Rating?,
                      displayPage: Page,
                      source: Source.SourceList): Bundle {
            val bundle = Bundle()
            bundle.putString(PRODUCT_UUID_KEY, productUuid)
            bundle.putParcelable(PRODUCT_RATING_KEY, Parcels.wrap(rating))
            bundle.putSerializable(DISPLAY_PAGE, displayPage)
            bundle.putSerializable(EVENT_CONTEXT_KEY, source)
            return bundle
        }
    }
}
