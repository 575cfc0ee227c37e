/*
 * Shows a BNPL registration step where the user enters last, first and middle name and a phone
 * number. Field texts, hints, patterns, error rules, the button label and the consent checkbox all
 * come from the BnplStep passed in the arguments. The binding is inflated and filled in onCreate,
 * before any view exists, while the view model is created and observed later in onViewCreated.
 * Pressing the next button validates the fields and asks the view model to update the profile. The
 * view model's live data then drives phone confirmation, name suggestion and, last, a refreshed
 * request for the BNPL panel.
 */
package ua.telviro.ui.bnpl.registration.user_info

import android.content.Context
import com.bank.postFabVisibility
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlin.text.Regex
import ua.telviro.R
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.data.auth.AuthValidator
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.ProfileUpdateResponse
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplInputEnum
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplStep
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestAction
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestionResponse
import ua.telviro.databinding.BnplFragmentUserInfoBinding
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.bnpl.FragmentScope
import ua.telviro.ui.bnpl.dialogs.ShowBnplProgressDialog
import ua.telviro.ui.bnpl.registration.BnplAbstractFragment
import ua.telviro.ui.bnpl.registration.name_suggest.SuggestUserNameFragment
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.extentions.setTextOrHide

/**
 * Implements LinksListener so that links in the consent checkbox text reach onLinkClick instead of
 * their default handling.
 */
class BnplUserInfoFragment : BnplAbstractFragment(), SpannableUtils.LinksListener {

    companion object {
        /**
         * Returned by getFragmentTag so navigation can identify this screen by its simple class
         * name.
         */
        val FRAGMENT_TAG: String = BnplUserInfoFragment::class.java.simpleName

        /**
         * Opens this screen in the current tab container with the REPLACE_BNPL flag. The step
         * travels in the arguments under "bnpl_step", the key initViews reads back. Nothing
         * happens when the context is null or MainActivity.getMainActivity yields null for it.
         */
        fun show(activity: Context?, bnplStep: BnplStep?) {

            activity ?: return

            val bundle = bundleOf(
                "bnpl_step" to bnplStep,
            )
            MainActivity.getMainActivity(activity)?.let { mainActivity ->
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    BnplUserInfoFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    bundle,
                    NavigationFragmentController.Flags.REPLACE_BNPL,
                    null
                )
            }
        }
    }

    @Inject
    lateinit var navigationFragmentController: NavigationFragmentController

    @Inject
    lateinit var profileController: ProfileController

    @Inject
    lateinit var coroutinesRestApi: CoroutinesRestApi

    @Inject
    lateinit var addressUtils: AddressUtils

    private lateinit var viewModel: BnplUserInfoViewModel

    /**
     * Set from the arguments in initViews and later passed to getBnplPanel when the next step is
     * shown; stays null if the arguments held no step.
     */
    var bnplStep: BnplStep? = null

    /**
     * Analytics source label taken from the fragment that started the flow. Checkout and basket
     * give "checkout", product landing gives "product_landing", and anything else gives "me_page".
     * The checks run in that order, so the first match wins.
     */
    private val bnplSource: String
        get() = if (navigationFragmentController.startedFromClass("NewCheckoutFragment") ||
            navigationFragmentController.startedFromClass("NewBasketFragment")
        ) {
            "checkout"
        } else if (navigationFragmentController.startedFromClass("ProductLandingFragment")) {
            "product_landing"
        } else {
            "me_page"
        }

    /**
     * Created in onCreate and nulled in onDestroy. Every use except createContentView goes through
     * binding?., so work is skipped once it is cleared.
     */
    var binding: BnplFragmentUserInfoBinding? = null

    public override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getFragmentTag(): String {
        return FRAGMENT_TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated here rather than in createContentView so that initViews, called next, can fill
        // the views from the arguments at creation time.
        binding = BnplFragmentUserInfoBinding.inflate(layoutInflater)

        initViews()
    }

    override fun onFragmentScreenVisibilityChanged(show: Boolean) {
        super.onFragmentScreenVisibilityChanged(show)
        // Hides the keyboard whenever the screen stops being visible, so it does not stay over the
        // next screen.
        if (show.not()) {
            KeyboardUtils.hideSoftKeyboard(context)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceStates: Bundle?): View {
        // The !! relies on onCreate having run first; each call hands back the same root inflated
        // there.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared in onDestroy, not when the view goes away, as the binding made in onCreate is
        // the content of a view recreated without onCreate. After this, every binding?. access
        // turns into a no-op.
        binding = null
    }

    override fun showAppBarShadow() {
        // No app bar shadow on this screen
    }

    override fun onViewCreated(view: View, savedInstanceStates: Bundle?) {
        super.onViewCreated(view, savedInstanceStates)

        // Insets are applied to the root of the binding made in onCreate, which is the same view
        // passed in here.
        binding?.let { setOnApplyWindowInsetsListener(it.root, false) }

        initViewModel()
    }

    /**
     * The factory supplies the REST API and profile controller. ViewModelProvider keyed on this
     * fragment keeps one view model across view recreation. The observers use viewLifecycleOwner,
     * which exists only once a view does, so this has to run from onViewCreated; they stop when
     * the view is destroyed.
     */
    private fun initViewModel() {
        val viewModelFactory = BnplUserInfoViewModelFactory(coroutinesRestApi, profileController)
        viewModel = ViewModelProvider(this, viewModelFactory).get(BnplUserInfoViewModel::class.java)
        viewModel.let {
            it.isShowLoadingView.observe(viewLifecycleOwner, Observer(::initViewModelLoadingChanged))
            it.showError().observe(viewLifecycleOwner, Observer(::initViewModelError))
            it.isShowNextStep.observe(viewLifecycleOwner, Observer(::initViewModelNextStep))
            it.profileUpdateResponseData.observe(viewLifecycleOwner, Observer(::initViewModelProfileUpdated))
            it.nameSuggestionResponse.observe(viewLifecycleOwner, Observer(::initViewModelNameSuggestion))
        }
    }

    /**
     * Reads the step and fills every part of the screen from it. If the argument is missing or not
     * a BnplStep, the method returns before doing anything else. bnplStep then stays null and the
     * next button gets no click listener.
     */
    private fun initViews() {

        arguments?.let {
            // From TIRAMISU on, the typed getParcelable is used; older versions fall back to the
            // untyped call plus a safe cast.
            val step = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("bnpl_step", BnplStep::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("bnpl_step") as? BnplStep
            } ?: return

            this.bnplStep = step

            setTitle(step)
            setUserInfo(step)
            setNextScreenButton(step)
            initRules(step)
            setScrollListener(binding?.root)
        }
    }

    private fun setTitle(bnplStep: BnplStep) {
        binding?.let {
            it.bnplUserInfoTitle.setTextOrHide(bnplStep.layout?.title)
            it.bnplUserInfoTitle2.setTextOrHide(bnplStep.layout?.title2)
        }
    }

    /**
     * For each of the four inputs, the first layout input whose name matches supplies the text and
     * the hint. An input missing from the layout leaves its field untouched and without the
     * error-clearing watcher.
     */
    private fun setUserInfo(bnplStep: BnplStep) {
        binding?.also { binding ->
            bnplStep.layout?.inputs
                ?.firstOrNull { it.name == BnplInputEnum.LAST_NAME }
                ?.let {
                    binding.bnplLastNameEditTextView.setText(it.value)
                    binding.bnplLastNameInputLayout.hint = it.placeholder
                    clearErrorTextChangedListener(binding.bnplLastNameEditTextView, binding.bnplLastNameInputLayout)
                }

            bnplStep.layout?.inputs
                ?.firstOrNull { it.name == BnplInputEnum.FIRST_NAME }
                ?.let {
                    binding.bnplFirstNameEditTextView.setText(it.value)
                    binding.bnplFirstNameInputLayout.hint = it.placeholder
                    clearErrorTextChangedListener(binding.bnplFirstNameEditTextView, binding.bnplFirstNameInputLayout)
                }

            bnplStep.layout?.inputs
                ?.firstOrNull { it.name == BnplInputEnum.MIDDLE_NAME }
                ?.let {
                    binding.bnplMiddleNameEditTextView.setText(it.value)
                    binding.bnplMiddleNameInputLayout.hint = it.placeholder
                    clearErrorTextChangedListener(binding.bnplMiddleNameEditTextView, binding.bnplMiddleNameInputLayout)
                }

            bnplStep.layout?.inputs
                ?.firstOrNull { it.name == BnplInputEnum.PHONE }
                ?.let {
                    binding.bnplPhoneEditTextView.setText(it.value)
                    binding.bnplPhoneInputLayout.hint = it.placeholder
                    clearErrorTextChangedListener(binding.bnplPhoneEditTextView, binding.bnplPhoneInputLayout)
                    // Only the phone field gets an editor action: on Done it drops the error and
                    // gives up focus.
                    binding.bnplPhoneEditTextView.setOnEditorActionListener { v, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            binding.bnplPhoneInputLayout.error = null
                            binding.bnplPhoneInputLayout.isErrorEnabled = false
                            binding.bnplPhoneEditTextView.clearFocus()
                        }

                        // Returning false leaves the action unconsumed, so the framework's default
                        // handling still runs after this.
                        false
                    }
                }
        }
    }

    /**
     * Drops the layout's error only when the text really differs from what it was just before the
     * edit. Callbacks that leave the content equal, such as setText with the same text, keep the
     * error shown.
     */
    private fun clearErrorTextChangedListener(textInputEditText: AppCompatEditText, textInputLayout: TextInputLayout) {
        var previousText = ""
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                previousText = p0.toString()
            }

            override fun onTextChanged(newText: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (newText.toString() != previousText) {
                    textInputLayout.error = null
                    textInputLayout.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * The click validates first. Only valid input sends the analytics event with bnplSource and
     * starts the profile update. initRules may also keep the button disabled until consent is
     * given.
     */
    private fun setNextScreenButton(bnplStep: BnplStep?) {
        bnplStep ?: return
        binding?.also { binding ->
            binding.goToNextText.setText(bnplStep.layout?.buttonTxt)
            binding.goToNextButton.setOnClickListener {
                if (isValidInfo(bnplStep)) {
                    MKAnalytics.get()
                        .putData(MKAnalytics.mapOf("source", bnplSource))
                        .pushEvent(EventType.BNPL_ENTRY_CONTINUE_CLICK)

                    updateProfile()
                }
            }
        }
    }

    /**
     * Runs only when the layout has a checkbox, and without one the button stays enabled. The
     * checkbox starts in the layout's state, and an unchecked start disables the next button. Its
     * text is bnpl_profile_policy filled with the checkbox text, link URL and link text, parsed as
     * HTML, with link spans sent to onLinkClick.
     */
    private fun initRules(bnplStep: BnplStep) {
        binding?.also { binding ->
            bnplStep.layout?.checkbox?.let { checkbox ->
                binding.policyCheckbox.isChecked = checkbox.checked
                if (!checkbox.checked) {
                    binding.goToNextButton.isEnabled = false
                }
                val string = requireContext().getString(
                    R.string.bnpl_profile_policy,
                    checkbox.text,
                    checkbox.linkUrl,
                    checkbox.linkTxt
                )
                binding.policyCheckbox.text = SpannableUtils.applyClickableHtmlLinks(
                    HtmlCompat.fromHtml(string, 0),
                    this,
                    true,
                    false
                )
                // Needed so the link spans in the checkbox text can receive clicks at all.
                binding.policyCheckbox.movementMethod = LinkMovementMethod.getInstance()

                // Each toggle sets the button's enabled state to match the checkbox. The analytics
                // event fires only when consent is given, not when it is withdrawn.
                binding.policyCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        MKAnalytics.get().pushEvent(EventType.BNPL_PRIVACY_CONSENT_ACCEPT)
                    }
                    binding.goToNextButton.isEnabled = isChecked
                }
            }
        }
    }

    /**
     * Checks the phone, then the middle, first and last names, and marks every invalid field
     * instead of stopping at the first. focusedField is overwritten by each failure, so the
     * keyboard goes to the last failing field in that order. For example, a bad phone plus an
     * empty first name focuses first name; add a bad last name and it focuses last name.
     */
    private fun isValidInfo(bnplStep: BnplStep): Boolean {
        var isValid = true

        var focusedField: EditText? = null

        binding?.also { binding ->
            if (!AuthValidator.isValidUaPhone(binding.bnplPhoneEditTextView.text)) {
                // The error uses the PHONE input's rule from the layout, or the generic phone
                // message when there is no such input or rule.
                val error = bnplStep.layout?.inputs?.firstOrNull { it.name == BnplInputEnum.PHONE }?.rule
                    ?: getString(R.string.message_phone_incorrect)
                binding.bnplPhoneInputLayout.error = error
                isValid = false
                focusedField = binding.bnplPhoneEditTextView
            }

            // A name fails when it is empty after trimming, or when its layout input has a pattern
            // that the whole text does not match. With no pattern the field counts as matching.
            // Regex.matches needs a full match, so pattern "[A-Z]+" rejects "Ab". The error is the
            // empty-field message, else the input's rule, else error_title when that rule is null
            // or empty.
            fun validateNameInput(
                bnplInputEnum: BnplInputEnum,
                inputLayout: TextInputLayout,
                editText: EditText,
                @StringRes emptyMessageRes: Int
            ) {
                // Strip surrounding whitespace before validating
                editText.setText(editText.text.trim())

                val inputText = inputLayout.editText?.text
                val bnplInput = bnplStep.layout?.inputs?.firstOrNull { it.name == bnplInputEnum }
                val isEmptyName = inputText.isNullOrEmpty()
                val isMatchValid = bnplInput?.pattern
                    ?.let { pattern -> inputText?.let { Regex(pattern).matches(it) } }
                    ?: true
                if (isEmptyName || !isMatchValid) {
                    inputLayout.error = when {
                        isEmptyName -> resources.getString(emptyMessageRes)
                        bnplInput?.rule.isNullOrEmpty() -> resources.getString(R.string.error_title)
                        else -> bnplInput?.rule
                    }
                    focusedField = editText
                    // Puts the cursor at the end of the text so typing continues after it once the
                    // keyboard opens.
                    editText.setSelection(editText.text.length)
                    isValid = false
                }
            }

            validateNameInput(BnplInputEnum.MIDDLE_NAME, binding.bnplMiddleNameInputLayout, binding.bnplMiddleNameEditTextView, R.string.message_middle_name_cannot_be_empty)
            validateNameInput(BnplInputEnum.FIRST_NAME, binding.bnplFirstNameInputLayout, binding.bnplFirstNameEditTextView, R.string.message_first_name_cannot_be_empty)
            validateNameInput(BnplInputEnum.LAST_NAME, binding.bnplLastNameInputLayout, binding.bnplLastNameEditTextView, R.string.message_last_name_cannot_be_empty)
        }
        if (!isValid) {
            focusedField?.let { KeyboardUtils.showSoftKeyboard(it, true) }

        }

        return isValid
    }

    /**
     * Sends the current field texts to the view model; the names were already trimmed by
     * isValidInfo, and the phone is sent as typed. Whether a request is made is decided in
     * updateProfileIfNeed.
     */
    private fun updateProfile() {
        binding?.let {
            viewModel.updateProfileIfNeed(
                lastName = it.bnplLastNameEditTextView.text.toString(),
                middleName = it.bnplMiddleNameEditTextView.text.toString(),
                firstName = it.bnplFirstNameEditTextView.text.toString(),
                phone = it.bnplPhoneEditTextView.text.toString()
            )
        }
    }

    /**
     * Every link in the consent text opens in HelpWebFragment, using the clicked widget's context.
     */
    override fun onLinkClick(widget: View, url: String): Boolean {
        val context = widget.context
        HelpWebFragment.show(context, null, url)
        return true
    }

    /**
     * Logs that the identity step was cancelled, then leaves the result to the default back
     * handling.
     */
    override fun onBackPressed(): Boolean {
        MKAnalytics.get().pushEvent(EventType.BNPL_IDENTITY_VERIFICATION_CANCEL)

        return super.onBackPressed()
    }

    @Subscribe
    override fun onShowBnplProgressDialog(event: ShowBnplProgressDialog) {
        super.onShowBnplProgressDialog(event)
    }

    /**
     * Null values are ignored. Errors are shown through Retrofit2ErrorUtils, and skipped while the
     * fragment has no context.
     */
    private fun initViewModelError(e: Throwable?) {
        e ?: return

        context?.let { context ->
            Retrofit2ErrorUtils().error(e, context, null)
        }
    }

    /**
     * Top padding equals the bottom tab bar height; the other sides get none.
     */
    override fun getCustomPaddingRect(): Rect {
        return Rect(
            0,
            resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height),
            0,
            0
        )
    }

    /**
     * Acts only when the server asks for phone confirmation, starting the code confirmation for
     * the phone currently in the field.
     */
    private fun initViewModelProfileUpdated(profileUpdateResponse: ProfileUpdateResponse?) {
        profileUpdateResponse ?: return

        if (profileUpdateResponse.need_phone_confirmation) {
            val phone = binding?.bnplPhoneEditTextView?.text.toString()

            profileController.showConfirmCode(
                requireContext(),
                confirmText = resources.getString(R.string.confirm_phone_message, phone),
                phoneConfirmation = phone
            )
        }
    }

    /**
     * Only a true value counts. It asks for the BNPL panel again with this step and
     * refreshBnplStep set, which is how the flow moves past this screen.
     */
    private fun initViewModelNextStep(isShowNextStep: Boolean?) {
        if (isShowNextStep == true) {
            bnplStepsController.getBnplPanel(
                context = context,
                bnplStep = bnplStep,
                refreshBnplStep = true
            )
        }
    }

    private fun initViewModelLoadingChanged(isVisible: Boolean?) {
        // A null value leaves the progress view as it is.
        isVisible ?: return

        UiUtils.setVisible(isVisible, binding?.progressView)
    }

    override fun onSetupTitle() {
        titleToolbar.showUp(R.drawable.nav_back)
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(visible = false, withAnimation = false)
    }

    /**
     * Ignored while this fragment is hidden. When consent is checked, the reloaded profile's names
     * are sent to checkUserName, with any null name passed as an empty string.
     */
    @Subscribe
    fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
        if (isHidden) return
        val shouldUpdateUsersName = binding?.policyCheckbox?.isChecked == true
        if (shouldUpdateUsersName) {
            profileController.userProfileInfo?.let {
                viewModel.checkUserName(
                    lastName = it.last_name.orEmpty(),
                    firstName = it.first_name.orEmpty(),
                    middleName = it.middle_name.orEmpty()
                )
            }
        }
    }

    /**
     * Same reason as onShowBnplProgressDialog: Otto needs the annotation on this class.
     */
    @Subscribe
    override fun onShowHideProgressEvent(onShowHideProgressEvent: BaseFragment.OnShowHideProgressEvent?) {
        super.onShowHideProgressEvent(onShowHideProgressEvent)
    }

    private fun initViewModelNameSuggestion(suggestion: NameSuggestionResponse?) {
        suggestion ?: return
        handleUserNameSuggestion(suggestion)
    }

    /**
     * SUGGEST_NOTHING goes straight to the next step. The other two actions register a result
     * listener before opening SuggestUserNameFragment, so its result under "suggest_user_name_key"
     * is not missed. A true "suggest_user_name_update" refills the names from the profile, and any
     * result moves on. Only SUGGEST_SHOW passes showSuggest true and the suggested names;
     * SUGGEST_REVIEW_INPUT passes nulls.
     */
    private fun handleUserNameSuggestion(suggestion: NameSuggestionResponse) {
        when (suggestion.action) {
            NameSuggestAction.SUGGEST_NOTHING -> {
                viewModel.showNextStep(true)
            }
            NameSuggestAction.SUGGEST_SHOW, NameSuggestAction.SUGGEST_REVIEW_INPUT -> {
                navigationFragmentController.fragmentManager?.setFragmentResultListener("suggest_user_name_key", viewLifecycleOwner) { _, bnd ->
                    if (bnd.getBoolean("suggest_user_name_update", false)) setUserInfo()
                    viewModel.showNextStep(true)
                }
                val isValidated = suggestion.action == NameSuggestAction.SUGGEST_SHOW
                SuggestUserNameFragment.show(
                    context = context,
                    showSuggest = isValidated,
                    uuid = suggestion.uuid,
                    firstName = if (isValidated) suggestion.firstName else null,
                    middleName = if (isValidated) suggestion.middleName else null,
                    lastName = if (isValidated) suggestion.lastName else null
                )
            }
        }
    }

    /**
     * Overload without a step: refills the three name fields from the profile and leaves the phone
     * as typed. Nothing changes if there is no profile or binding.
     */
    private fun setUserInfo() {
        profileController.userProfileInfo?.let { profileInfo ->
            binding?.let {
                it.bnplLastNameEditTextView.setText(profileInfo.last_name)
                it.bnplFirstNameEditTextView.setText(profileInfo.first_name)
                it.bnplMiddleNameEditTextView.setText(profileInfo.middle_name)
            }
        }
    }
}
