/*
 * Renders one onboarding step, described by the server, as a vertical stack of views, with one
 * view built per component, and reports every user action to OnboardingViewModel as a URL string.
 * The first step comes from the fragment arguments or, when they hold none, from the view model.
 * After that, each state emitted by currentState either rebuilds the whole screen through showData
 * or refreshes a single component view through updateCurrentView. The fields currentStepId and
 * updatedIndex are shared by the click and input callbacks and the state collector, and they
 * decide which of those two paths a new state takes. Leaving the screen posts one of two URLs:
 * closeBtnUrl on back or close, or closeAppUrl on pause.
 */
package ua.telviro.ui.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bank.AppHelpers
import coil.request.ImageRequest
import coil.Coil
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.auth.AuthController
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.SupportedUiComponents
import ua.telviro.data.rest.entities.api2.onboarding.AdvantagesComponent
import ua.telviro.data.rest.entities.api2.onboarding.BaseOnboardingComponent
import ua.telviro.data.rest.entities.api2.onboarding.ButtonComponent
import ua.telviro.data.rest.entities.api2.onboarding.HeroImageComponent
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingData
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingPagination
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingStep
import ua.telviro.data.rest.entities.api2.onboarding.OnboardingTextComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectGroupedComponent
import ua.telviro.data.rest.entities.api2.onboarding.SelectListComponent
import ua.telviro.data.rest.entities.api2.onboarding.TextInputComponent
import ua.telviro.databinding.OnboardingFragmentBinding
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.onboarding.views.OnboardingAdvantagesView
import ua.telviro.ui.onboarding.views.OnboardingMultiSelectView
import ua.telviro.ui.onboarding.views.OnboardingSingleSelectView
import ua.telviro.ui.onboarding.views.OnboardingTextInputField
import ua.telviro.ui.onboarding.views.SelectListItemView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKButton
import ua.telviro.ui.view.MKTextView
import ua.telviro.utils.dpToPx

class OnboardingFragment: BaseFragment() {

    /**
     * Inflated in onCreate so that createContentView can return binding.root before onViewCreated
     * runs.
     */
    private lateinit var binding: OnboardingFragmentBinding
    private lateinit var viewModel: OnboardingViewModel
    /**
     * Written by the multi-select view's state listener and set back to null whenever the
     * pagination buttons change the step.
     */
    private var listState: Parcelable? = null
    /**
     * Id of the step currently on screen. While it is non-null, states carrying a different stepId
     * are ignored. Null accepts whatever step arrives next, and showData sets it again.
     */
    private var currentStepId: String? = null
    /**
     * Index of the component whose interaction caused the last post, or -1 for a full rebuild. For
     * example, typing into the text input at index 3 sets it to 3, so the returned step refreshes
     * only child 3.
     */
    private var updatedIndex = -1

    /**
     * Both URLs are replaced on every showData, so back, close and pause always post the URLs of
     * the latest rendered step.
     */
    private var closeAppUrl: String? = null
    private var closeBtnUrl: String? = null

    /**
     * Once true, onPause stops posting closeAppUrl. Back, the close icon and the final-step
     * buttons set it, and nothing in this class resets it.
     */
    private var isCloseBtnClicked = false

    @Inject
    lateinit var mRestApi: CoroutinesRestApi
    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController
    @Inject
    lateinit var authController: AuthController

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * The !! throws a NullPointerException if fragmentScope returns null.
     */
    override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this)!!.resultGraph

    override fun getCustomPaddingRect(): Rect {
        // Only the top inset is set, equal to the bottom tab bar height, and the other sides stay
        // 0.
        val customPaddingRect = Rect()
        customPaddingRect.top = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
        return customPaddingRect
    }

    override fun onSetupTitle() = Unit

    override fun showAppBarShadow() = Unit

    override fun updateTabBarVisibility() = AppHelpers.hideBottomTab()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initView starts collecting its state.
        initViewModel()
        initView()
    }

    override fun onBackPressed(): Boolean {
        // This flag is set first so that the onPause that follows does not also post closeAppUrl.
        isCloseBtnClicked = true
        closeBtnUrl?.let {
            viewModel.updateValue(it)
        }
        authController.isOnboardingInProgress = false
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // A pause without an explicit close, for example sending the app to the background, posts
        // the step's closeAppUrl when it has one.
        if (!isCloseBtnClicked) {
            closeAppUrl?.let {
                viewModel.updateValue(it)
            }
        }
    }

    private fun initViewModel() {
        // ViewModelProvider scoped to this fragment returns the same OnboardingViewModel across
        // configuration changes, and the factory supplies the injected REST API.
        viewModel = ViewModelProvider(this, OnboardingViewModelFactory(mRestApi))[OnboardingViewModel::class.java]
        var onboardingData: OnboardingData? = null
        // API 33 and later use the typed getParcelable overload, while older versions fall back to
        // the deprecated untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onboardingData = arguments?.getParcelable(ONBOARDING_DATA, OnboardingData::class.java)
        } else {
            @Suppress("DEPRECATION")
            onboardingData = arguments?.getParcelable(ONBOARDING_DATA)
        }

        // Data passed in arguments is rendered directly without a request. If that data has no
        // onboardingStep, nothing is shown and no request is made.
        if (onboardingData != null) {
            onboardingData.onboardingStep?.let {
                showData(it)
            }
        } else {
            // The fetched step arrives later through currentState, which initView collects.
            viewModel.getOnboardingStep()
        }
    }

    private fun initView() {
        // The collector runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.currentState.collect { state ->
                state.error?.let {
                    showError(it)
                }

                state.data?.let {
                    // A state for another step is dropped while a step is locked. This keeps a
                    // late response for an older step from replacing the current one.
                    if (currentStepId == null || currentStepId == it.stepId) {
                        // The in-place path is used only when the recorded index exists in the new
                        // list. For example, updatedIndex 5 with 4 components falls back to
                        // showData.
                        if (updatedIndex != -1 && it.components.size > updatedIndex) {
                            updateCurrentView(updatedIndex, it.components[updatedIndex])
                        } else {
                            showData(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the content and the step indicator and hides the close icon. Unlike showData, it
     * leaves bottomContainer and its sticky buttons alone.
     */
    private fun clearViews() {
        binding.apply {
            mainContent.removeAllViews()
            stepContainer.removeAllViews()
        }
        titleToolbar.setShowClose(false)
    }

    private fun showData(step: OnboardingStep) {
        closeAppUrl = step.closeAppPostUrl
        closeBtnUrl = step.closeBtnPostUrl
        currentStepId = step.stepId
        binding.apply {
            mainContent.removeAllViews()
            stepContainer.removeAllViews()

            // Sticky buttons from the previous step are removed here. The container stays hidden
            // until createButtonView adds a sticky button again.
            bottomContainer.removeAllViews()
            bottomContainer.visibility = View.GONE
        }
        showCloseButton(step)
        setupPageTitle(step.pageTitle)
        setupPagination(binding, step.pagination)
        if (step.yCentered) {
            binding.mainContent.gravity = Gravity.CENTER_VERTICAL
        } else {
            binding.mainContent.gravity = Gravity.TOP
        }

        // Components are added in list order, and a null view is skipped. Child positions in
        // mainContent therefore match component indices only while no earlier component produced
        // null.
        for (it in step.components.withIndex()) {
            val component = it.value
            val index = it.index
            val componentView = when (component.uiType) {
                SupportedUiComponents.GAP_S.type -> {
                    // 8
                    createGapView(8f)
                }
                SupportedUiComponents.GAP_M.type -> {
                    // 24
                    createGapView(24f)
                }
                SupportedUiComponents.GAP_XXS.type,
                SupportedUiComponents.GAP_XS.type,
                SupportedUiComponents.GAP_L.type,
                SupportedUiComponents.GAP_XL.type,
                SupportedUiComponents.GAP_XXL.type -> {
                    // 16
                    createGapView(16f)
                }
                SupportedUiComponents.HERO_IMAGE.type -> {
                    createHeroImageView(component as HeroImageComponent)
                }
                SupportedUiComponents.HEADING_XL.type -> {
                    createTextView(component as OnboardingTextComponent, R.style.MKTextHeadlineLarge)
                }
                SupportedUiComponents.HEADING_L.type -> {
                    createTextView(component as OnboardingTextComponent, R.style.MKTextTitleLarge)
                }
                SupportedUiComponents.HEADING_M.type,
                SupportedUiComponents.HEADING_S.type -> {
                    createTextView(component as OnboardingTextComponent, R.style.MKTextTitleMediumLight)
                }
                SupportedUiComponents.PARAGRAPH_M.type -> {
                    createTextView(component as OnboardingTextComponent, R.style.MKTextBodyMedium)
                }
                SupportedUiComponents.PARAGRAPH_S.type -> {
                    createTextView(component as OnboardingTextComponent, R.style.MKTextTitleMediumLight)
                }
                SupportedUiComponents.ADVANTAGES.type -> {
                    createAdvantagesView(component as AdvantagesComponent)
                }
                SupportedUiComponents.TEXT_INPUT.type -> {
                    createTextInputView(component as TextInputComponent, index)
                }
                SupportedUiComponents.BUTTON_MAIN.type, SupportedUiComponents.BUTTON_SECONDARY.type -> {
                    // On the step whose id is "step_id_end", buttons get nextEnabled false, so a
                    // click also closes the fragment.
                    createButtonView(component as ButtonComponent, component.uiType, step.stepId != "step_id_end")
                }
                SupportedUiComponents.BUTTONS_ROW.type -> {
                    createButtonsRowView()
                }
                SupportedUiComponents.SELECT_1_OBJ.type -> {
                    createSingleSelectView(component as SelectComponent, index)
                }
                SupportedUiComponents.SELECT_N_OBJ.type -> {
                    createMultiSelectView(component as SelectListComponent, index)
                }
                // Both grouped select types share the same SelectListItemView.
                SupportedUiComponents.SELECT_1_STR_GROUPED.type,
                SupportedUiComponents.SELECT_1_OBJ_GROUPED.type -> {
                    createSelectView(component as SelectGroupedComponent)
                }
                else -> {
                    // An unrecognised uiType produces no view.
                    null
                }
            }
            componentView?.let {
                binding.mainContent.addView(it)
            }
        }
    }

    private fun updateCurrentView(index: Int, component: BaseOnboardingComponent) {
        // getChildAt returns null when the index is out of range. The is checks below then fail
        // and nothing is updated.
        val view = binding.mainContent.getChildAt(index)

        // Only the three interactive types are updated in place, and only when the child at that
        // position has the matching view class. Any other type is ignored.
        when(component.uiType) {
            SupportedUiComponents.SELECT_1_OBJ.type -> {
                if (view is OnboardingSingleSelectView) {
                    view.updateView(component as SelectComponent)
                }
            }
            SupportedUiComponents.TEXT_INPUT.type -> {
                if (view is OnboardingTextInputField) {
                    view.updateView((component as TextInputComponent).value)
                }
            }
            SupportedUiComponents.SELECT_N_OBJ.type -> {
                if (view is OnboardingMultiSelectView) {
                    view.updateView(component as SelectListComponent)
                }
            }
        }

    }

    private fun setupPageTitle(pageTitle: String?) {
        // An empty string is still set so that the previous step's title does not stay visible.
        if (pageTitle.isNullOrEmpty()) {
            titleToolbar.setToolbarTitle("")
        } else {
            titleToolbar.setToolbarTitle(pageTitle)
        }
    }

    private fun setupPagination(binding: OnboardingFragmentBinding, pagination: OnboardingPagination?) {
        // The navigation bar appears if either flag is set, and both buttons receive listeners
        // regardless of which flag enabled it.
        if (pagination != null && (pagination.prevEnabled || pagination.nextEnabled)) {
            binding.stepContainer.initViews(pagination.stepIdx, pagination.stepsCount)
            binding.nextBtn.setOnClickListener {
                // Clearing the views and resetting every tracking field makes the next state count
                // as a new step and go through a full showData.
                clearViews()
                listState = null
                updatedIndex = -1
                currentStepId = null
                viewModel.updateValue(pagination.nextPostUrl)
            }
            binding.backBtn.setOnClickListener {
                clearViews()
                listState = null
                updatedIndex = -1
                currentStepId = null
                viewModel.updateValue(pagination.prevPostUrl)
            }
            UiUtils.setVisible(true, binding.navButtons)
            // Horizontal padding is 24dp with the navigation bar and 40dp without it.
            binding.mainContent.setPadding(24f.dpToPx(requireContext()), 0, 24f.dpToPx(requireContext()), 0)
        } else {
            UiUtils.setVisible(false, binding.navButtons)
            binding.mainContent.setPadding(40f.dpToPx(requireContext()), 0, 40f.dpToPx(requireContext()), 0)
        }
    }

    private fun showCloseButton(data: OnboardingStep) {
        if (data.hasCloseBtn) {
            titleToolbar.showClose(R.drawable.ic_close)
            // The listener captures this step's closeBtnPostUrl. The fragment is removed after the
            // post is sent, and the flag stops onPause from also posting closeAppUrl.
            titleToolbar.setCloseClickListener {
                isCloseBtnClicked = true
                data.closeBtnPostUrl?.let {
                    viewModel.updateValue(it)
                }
                navigationFragmentController.removeFragment(this)
                authController.isOnboardingInProgress = false
            }
        } else {
            titleToolbar.setShowClose(false)
        }
    }

    private fun createTextView(component: OnboardingTextComponent, style: Int): TextView {
        val textView = MKTextView(requireContext())
        textView.text = component.text
        textView.setTextAppearance(style)
        if (component.xCentered) {
            textView.gravity = Gravity.CENTER_HORIZONTAL
        }
        if (!component.color.isNullOrEmpty()) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a missing leading #.
            textView.setTextColor(Color.parseColor(component.color))
        }
        return textView
    }

    private fun createHeroImageView(component: HeroImageComponent): ImageView {
        val imageView = ImageView(requireContext())
        // The hero image has a fixed size of 220 by 176dp and is centred horizontally.
        val layoutParams = LinearLayout.LayoutParams(220f.dpToPx(requireContext()), 176f.dpToPx(requireContext()))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL

        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = layoutParams
        val imageUrl = component.url

        // Coil loads the URL asynchronously into the view, which is returned empty at first.
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context).apply {
            data(imageUrl)
            target(imageView)
        }.build()

        loader.enqueue(request)
        return imageView
    }

    private fun createGapView(size: Float): View {
        val view = View(requireContext())
        // The gap spans the full width, and its height is the given size converted from dp to
        // pixels.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.dpToPx(requireContext()))
        return view
    }

    private fun createTextInputView(component: TextInputComponent, index: Int): View {
        val textInputField = OnboardingTextInputField(requireContext())
        // Recording the index first makes the response update this field in place instead of
        // rebuilding it.
        textInputField.setComponent(component) {
            updatedIndex = index
            // The typed text is percent-encoded and appended to the component URL. For example,
            // url "…?q=" with input "ab" posts "…?q=ab".
            viewModel.updateValue(component.url + Uri.encode(it.toString()))
        }
        return textInputField
    }

    private fun createAdvantagesView(component: AdvantagesComponent): View {
        val view = OnboardingAdvantagesView(requireContext())
        view.initViews(component)
        return view
    }

    private fun createButtonsRowView(): View? {
        return null
    }

    /**
     * Builds one styled button. A sticky button goes into bottomContainer and the method returns
     * null, so showData does not add it a second time.
     */
    private fun createButtonView(component: ButtonComponent, type: String?, nextEnabled: Boolean = true): View? {
        val button = MKButton(requireContext())
        button.text = component.label
        button.setOnClickListener {
            // Resetting both fields makes the response to this click replace the whole step.
            updatedIndex = -1
            currentStepId = null
            component.postUrl?.let {
                viewModel.updateValue(it)
            }
            // On the final step, the click posts postUrl, if any, and then removes the fragment
            // and clears the in-progress flag.
            if (!nextEnabled) {
                isCloseBtnClicked = true
                navigationFragmentController.removeFragment(this)
                authController.isOnboardingInProgress = false
            }
        }

        // A button that is not full width keeps MKButton's default layout params.
        if (component.fullWidth) {
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        button.gravity = Gravity.CENTER
        button.textSize = 14f
        // Only BUTTON_MAIN gets white text on the pink background, and every other type gets the
        // return colour and the bordered background.
        button.setTextColor(ContextCompat.getColor(button.context, if (type == SupportedUiComponents.BUTTON_MAIN.type) R.color.white else R.color.return_button_color))
        button.setBackgroundResource(if (type == SupportedUiComponents.BUTTON_MAIN.type) R.drawable.mk_pink_rounded_8dp_button_bg else R.drawable.white_with_orange_border_bg)
        button.isAllCaps = false
        button.typeface = ResourcesCompat.getFont(button.context, R.font.roboto_bold)
        button.setPadding(24f.dpToPx(button.context), 12f.dpToPx(button.context), 24f.dpToPx(button.context), 12f.dpToPx(button.context))
        if (component.stickyBottom) {
            binding.bottomContainer.addView(button)
            binding.bottomContainer.visibility = View.VISIBLE
            return null
        } else {
            return button
        }
    }

    private fun createSingleSelectView(component: SelectComponent, index: Int): View {
        val view = OnboardingSingleSelectView(requireContext())
        // Only selection events post anything: deselection is ignored, and the value is appended
        // directly to selectUrl.
        view.setComponent(component) { value, selected ->
            if (selected) {
                updatedIndex = index
                val postUrl = if (selected) { component.selectUrl } else { component.unselectUrl }
                viewModel.updateValue("$postUrl$value")
            }
        }
        return view
    }

    private fun createSelectView(component: SelectGroupedComponent): View {
        val view = SelectListItemView(requireContext())
        // A grouped selection posts the string from the callback as it is and forces a full
        // rebuild.
        view.setComponent(component) {
            updatedIndex = -1
            viewModel.updateValue(it)
        }
        return view
    }

    private fun createMultiSelectView(selectListComponent: SelectListComponent, index: Int): View {
        val view = OnboardingMultiSelectView(requireContext())
        view.setOnChangeStateListener {
            listState = it
        }
        // Every toggle posts the chosen URL with the value appended. For example, deselecting
        // value 7 posts unselectUrl followed by 7.
        view.setComponent(selectListComponent) { value, selected ->
            updatedIndex = index
            val postUrl = if (selected) { selectListComponent.selectUrl } else { selectListComponent.unselectUrl }
            viewModel.updateValue("$postUrl$value")
        }
        return view
    }

    companion object {
        const val FRAGMENT_TAG = "OnboardingFragment"
        const val ONBOARDING_DATA = "onboarding_data"

        /**
         * Returns without doing anything when the context yields no MainActivity. Otherwise the
         * data, which may be null, is opened in the current tab's container under ONBOARDING_DATA.
         */
        fun show(context: Context, data: OnboardingData? = null) {
            val mainActivity = MainActivity.getMainActivity(context) ?: return
            val navigationFragmentController = mainActivity.navigationFragmentController
            navigationFragmentController.show(
                OnboardingFragment::class.java,
                navigationFragmentController.currentTabContainer,
                bundleOf(ONBOARDING_DATA to data),
                null,
                null
            )
        }
    }
}
