/*
 * Collects a phone number and three Cyrillic names for bank onboarding, enables the submit button
 * only when they are valid and the agreement is checked, and then hands the data to
 * FreeBankController. Setup needs a loaded profile: without one, onViewCreated asks
 * ProfileController to reload, and setup resumes on the ReloadProfileCompleted event, or later via
 * pendingSetup if the fragment is hidden. The button asks the view model to check the name. Its
 * state flow either starts the bank directly or opens SuggestBankUserNameFragment, whose fragment
 * result then starts it. Each field watcher and the agreement checkbox re-run
 * updateLaunchBankButtonAvailability, which reads the fields through getUserInput.
 */
package ua.telviro.ui.freebank.onboard.user

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bank.postFabVisibility
import com.bank.StringUtils3
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.fragments.NavigationFragmentController
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.freebank.NameSuggestAction
import ua.telviro.databinding.BankUserInfoFragmentBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.address.AddressUtils
import ua.telviro.ui.freebank.FragmentScope
import ua.telviro.ui.freebank.FreeBankController
import ua.telviro.ui.help.fragments.HelpWebFragment
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.profile.InfoView
import ua.telviro.ui.view.ConnectionErrorHandler
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.KeyboardUtils
import ua.telviro.utils.Retrofit2ErrorUtils
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.TinyDB

class BankUserInfoFragment : BaseFragment(), SpannableUtils.LinksListener {

	@Inject
	lateinit var profileController: ProfileController

	@Inject
	lateinit var freeBankController: FreeBankController

	@Inject
	lateinit var coroutinesRestApi: CoroutinesRestApi

	@Inject
	lateinit var addressUtils: AddressUtils

	@Inject
	lateinit var navigationFragmentController: NavigationFragmentController

	@Inject
	lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

	private lateinit var binding: BankUserInfoFragmentBinding
	private lateinit var viewModel: BankUserInfoViewModel
	/**
	 * Set when the profile reload completes while the fragment is hidden. It is cleared and acted
	 * on once, in onFragmentScreenVisibilityChanged, when the screen becomes visible.
	 */
	private var pendingSetup = false

	companion object {
		const val AGREEMENT = "https://store.example/uk/page/support/privacypolicy/"
		const val PHONE_PREFIX = "+38"
		const val PHONE_LENGTH = 12
		val FRAGMENT_TAG: String = BankUserInfoFragment::class.java.simpleName
		const val CARD_ONBOARDING_INFO_FRAGMENT_SHOWED = "card_onboarding_info_fragment_showed"

		/**
		 * With a null context this reports true, so callers treat the screen as already shown.
		 * Otherwise it returns the stored TinyDB flag under CARD_ONBOARDING_INFO_FRAGMENT_SHOWED.
		 */
		fun isShowed(context: Context?): Boolean {
			if (context == null) {
				return true
			}

			val tinyDB = TinyDB(context)
			return tinyDB.getBoolean(CARD_ONBOARDING_INFO_FRAGMENT_SHOWED)
		}

		/**
		 * Does nothing without a context or a MainActivity resolved from it. Otherwise it opens
		 * this fragment in the current tab container.
		 */
		fun show(activity: Context?) {
			if (activity == null) return

			val mainActivity = MainActivity.getMainActivity(activity) ?: return

			val navigationFragmentController: NavigationFragmentController =
				mainActivity.navigationFragmentController
			navigationFragmentController.show(
				BankUserInfoFragment::class.java,
				navigationFragmentController.currentTabContainer,
				null, null, null
			)
		}
	}

	override fun createContentView(
		inflater: LayoutInflater,
		container: ViewGroup,
		savedInstanceState: Bundle?
	): View = binding.root

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding is inflated here so that createContentView can return its root, which
		// requires onCreate to have run first.
		binding = BankUserInfoFragmentBinding.inflate(layoutInflater)
	}

	override fun createFragmentGraph(): ObjectGraph = FragmentScope.fragmentScope(this).resultGraph

	override fun getFragmentTag(): String = FRAGMENT_TAG

	override fun getCustomPaddingRect(): Rect {
		val tabBarHeight = resources.getDimensionPixelOffset(R.dimen.bottom_navigation_tab_bar_height)
		// Only the top is padded, by the bottom tab bar height; the other sides are zero.
		return Rect(0, tabBarHeight, 0, 0)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setOnApplyWindowInsetsListener(binding.root, false)

		// Without a profile no views are initialised; onReloadProfileCompleted continues the
		// setup.
		if (profileController.userProfileInfo == null) {
			profileController.reloadProfile()
		} else {
			initViews()
			initViewModel()
		}
	}

	override fun updateTabBarVisibility() {
		postFabVisibility(false, false)
	}

	override fun onSetupTitle() {
		titleToolbar.showUp(R.drawable.nav_back)
	}

	override fun showAppBarShadow() {}

	private fun initViews() {
		setScrollListener(binding.bankUserInfoScrollView)
		setUserInfo()
		acceptUserDataButton()
	}

	private fun initViewModel() {
		// initViewModel is reachable from onViewCreated, onReloadProfileCompleted and the
		// visibility callback; this guard keeps a second view model and a second flow collector
		// from being created.
		if (::viewModel.isInitialized) return
		viewModel = ViewModelProvider(
			this,
			BankUserInfoViewModelFactory(coroutinesRestApi, profileController)
		)[BankUserInfoViewModel::class.java]

		// Collection is scoped to the view lifecycle, so it stops when the view is destroyed and
		// no UI updates reach a dead binding.
		viewLifecycleOwner.lifecycleScope.launch {
			viewModel.bankUserInfoStateFlow.collect {
				binding.progressView.visibility = if (it.isLoading) View.VISIBLE else View.GONE

				val error = it.error
				if (error != null) {
					// Errors are reported only while a context is attached; otherwise they are
					// dropped.
					context?.let { it1 -> Retrofit2ErrorUtils().error(error, it1, null) }
				}

				if (it.startFreeBank) {
					startFreeBank()
				}

				val nameSuggestionResponse = it.nameSuggestionResponse
				if (nameSuggestionResponse != null) {
					when (nameSuggestionResponse.action) {
						NameSuggestAction.SUGGEST_NOTHING -> startFreeBank()

						NameSuggestAction.SUGGEST_SHOW, NameSuggestAction.SUGGEST_REVIEW_INPUT -> {
							// SUGGEST_SHOW passes the server's suggested names and enables the
							// suggest button. SUGGEST_REVIEW_INPUT passes null names, so only the
							// user's own input is offered for review.
							val isSuggestButtonEnable =
								nameSuggestionResponse.action == NameSuggestAction.SUGGEST_SHOW

							// The result listener is registered before the dialog is shown. When
							// the result flags an update, setUserInfo reloads the name fields from
							// the profile before the bank starts.
							navigationFragmentController.fragmentManager?.setFragmentResultListener(
								"suggest_user_name_key",
								viewLifecycleOwner
							) { _, result: Bundle ->
								if (result.getBoolean("suggest_user_name_update", false)) {
									setUserInfo()
								}

								// The bank starts for any result, whether or not the name was
								// updated.
								startFreeBank()
							}

							SuggestBankUserNameFragment.show(
								context = context,
								showSuggest = isSuggestButtonEnable,
								uuid = nameSuggestionResponse.uuid,
								lastName = if (isSuggestButtonEnable) nameSuggestionResponse.lastName else null,
								firstName = if (isSuggestButtonEnable) nameSuggestionResponse.firstName else null,
								middleName = if (isSuggestButtonEnable) nameSuggestionResponse.middleName else null,
								userFirstName = getUserInput().firstName,
								userLastName = getUserInput().lastName,
								userMiddleName = getUserInput().middleName
							)
						}
					}
				}
			}
		}
	}

	private fun acceptUserDataButton() {
		binding.checkUserNameButton.setOnClickListener {
			val userInput = getUserInput()
			// Only the trimmed names are checked here; the phone is validated solely by the
			// button's enabled state.
			viewModel.checkUserName(
				userInput.lastName,
				userInput.firstName,
				userInput.middleName
			)
		}
	}

	fun setScrollListener(scrollView: View?) {
		scrollView?.run {
			// The toolbar shadow shows whenever the view is scrolled below its top.
			setOnScrollChangeListener { _, _, scrollY, _, _ ->
				showShadow(scrollY > 0)
			}
		}
	}

	/**
	 * Rebuilds the whole form from the profile: it sets the static texts, attaches the field
	 * watchers, fills the fields and re-evaluates the button.
	 */
	internal fun setUserInfo() {
		binding.bankUserInfoTitle.text = "Вкажіть свої дані"
		binding.bankUserInfoTitle2.text = "Вкажіть свій номер телефону на який ми відправимо СМС з кодом"
		binding.bankUserInfoTitle3.text = "та введіть ваше повне ім’я"

		initPhoneView()
		intUserNameViews()
		initAgreementView()
		// This runs after all fields are filled, because the initial values come from the profile
		// and none of them was typed.
		updateLaunchBankButtonAvailability()

		binding.goToNextText.text = "Далі"
	}

	@Subscribe
	fun onReloadProfileCompleted(reloadProfileCompleted: InfoView.ReloadProfileCompleted) {
		// Setup runs only while visible; a hidden fragment that receives the reload event defers
		// it until it is shown again.
		if (!isHidden) {
			initViews()
			initViewModel()
		} else {
			pendingSetup = true
		}
	}

	@Subscribe
	fun onError(errorEvent: InfoView.ErrorEvent) {
		// A null message falls back to the generic connection error handler. A message is shown in
		// a dialog, but only while the activity is alive, since requireContext throws once the
		// fragment is detached.
		if (null == errorEvent.get()) {
			ConnectionErrorHandler.show(context, null)
			return
		}
		val message = errorEvent.get()
		if (BaseActivity.isActivityDestroyed(context)) {
			return
		}
		MaterialDialog.Builder(requireContext())
			.title(R.string.error_title)
			.content(message)
			.positiveText(R.string.button_ok)
			.show()
	}

	fun initAgreementView() {
		// Toggling the agreement re-evaluates the button, which requires it to be checked.
		binding.bankUserAgrrement.setOnCheckedChangeListener { _, _ -> updateLaunchBankButtonAvailability() }

		val link: String
		val tosCheckBox = binding.bankUserAgrrement

		tosCheckBox.text = this.getString(R.string.bank_terms_of_usage)

		link = requireContext().getString(R.string.bank_terms_of_usage_link)
		// The link resource is parsed as HTML so that its URLSpans mark which ranges are links and
		// where they point.
		val links = HtmlCompat.fromHtml(link, HtmlCompat.FROM_HTML_MODE_LEGACY)
		// Spans are changed on this copy, so the parsed text is left as it was.
		val clickableHtmlBuilder = SpannableString(links)

		links.getSpans(0, links.length, URLSpan::class.java).forEach { span ->
			val start = links.getSpanStart(span)
			val end = links.getSpanEnd(span)
			val url = span.url

			val clickable = object : ClickableSpan() {
				override fun onClick(widget: View) {
					WebViewActivity.start(requireContext(), url)
				}

				override fun updateDrawState(ds: TextPaint) {
					super.updateDrawState(ds)
					ds.isUnderlineText = false
					ds.color = ContextCompat.getColor(requireContext(), R.color.clickable_text_color)
				}
			}
			// The URLSpan is removed first so that only the custom span, which opens
			// WebViewActivity and draws without underline, handles the tap.
			clickableHtmlBuilder.removeSpan(span)
			clickableHtmlBuilder.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		binding.agreementWithLink.text = clickableHtmlBuilder
		// ClickableSpan receives taps only with LinkMovementMethod set on the TextView.
		binding.agreementWithLink.movementMethod = LinkMovementMethod.getInstance()
	}

	override fun onFragmentScreenVisibilityChanged(visible: Boolean) {
		super.onFragmentScreenVisibilityChanged(visible)
		// Becoming hidden closes the keyboard; becoming visible runs any setup deferred by
		// onReloadProfileCompleted, once.
		if (!visible) {
			KeyboardUtils.hideSoftKeyboard(context)
		} else if (pendingSetup) {
			pendingSetup = false
			initViews()
			initViewModel()
		}
	}

	private fun initPhoneView() {
		val profileInfo = profileController.userProfileInfo
		// The mask watcher calls this back on phone changes so that the button state follows the
		// phone length.
		val listener: IphoneChanged = object : IphoneChanged {
			override fun changed() {
				updateLaunchBankButtonAvailability()
			}
		}
		// The watcher is added before setText, so the profile phone also passes through the mask.
		binding.bankPhoneEditTextView.addTextChangedListener(
			BankPhoneMaskTextWatcher(binding.bankPhoneEditTextView, listener))

		profileInfo?.phoneNumber?.let {
			binding.bankPhoneEditTextView.setText(it)
		}

		binding.bankPhoneEditTextView.apply {
			// The cursor is placed after the filled-in phone; the text is assumed non-null.
			setSelection(text?.length!!)
		}
	}

	private fun setupCyrillicInput(
		editText: AppCompatEditText,
		inputLayout: TextInputLayout,
		initialText: String?
	) {
		// Accepts one or more Cyrillic letters, including the Ukrainian ones, apostrophe variants,
		// backtick, hyphen, en dash and whitespace. Any other character fails the whole match.
		val allowedCharsRegex = Regex("[а-яА-ЯіІїЇєЄґҐёЁ'’ʼ`\\-–\\s]+")
		val errorMessage =
			editText.context.getString(R.string.error_field_cyrillic_required)
		// lastText is shared by the watcher callbacks. beforeTextChanged updates it, so a rejected
		// edit can be reverted to the previous value.
		var lastText = initialText.orEmpty()

		editText.setText(lastText)
		// An invalid profile value shows the error at once, while an empty field does not.
		inputLayout.error = if (lastText.isEmpty() || allowedCharsRegex.matches(lastText)) null else errorMessage
		inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
		inputLayout.setEndIconDrawable(R.drawable.ic_bank_clear_edit_text)

		editText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
				lastText = s.toString()
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				val raw = s.toString()
				val isEmpty = raw.isEmpty()
				val isValid = isEmpty || allowedCharsRegex.matches(raw)

				val resultText: String
				val isTextValid: Boolean

				// Example: the field holds "Іван" and the user types "x". raw is "Іванx", which is
				// invalid. If the trimmed text is still invalid, raw (5 chars) is longer than
				// lastText (4), so the field reverts to "Іван" and the error stays. Deleting from
				// an invalid value is kept, with the error shown.
				if (!isValid && raw.isNotEmpty()) {
					// прибираємо зайві пробіли
					val cleaned = StringUtils3.trimSequence(raw).toString()
					if (cleaned.isNotEmpty() && allowedCharsRegex.matches(cleaned)) {
						// після trimSequence все коректно
						resultText = cleaned
						isTextValid = true
					} else {
						// не коректно → порівнюємо довжину з попереднім текстом
						val isDeletingOnly = raw.length <= lastText.length

						if (isDeletingOnly) {
							// користувач видаляє символи → не відкатуємо
							resultText = raw
							isTextValid = isValid // false
						} else {
							// користувач додав чи вставив некоректний символ → відкат, помилка лишається
							resultText = lastText
							isTextValid = false
						}
					}
				} else {
					// коректне значення або порожнє
					resultText = raw
					isTextValid = isEmpty || isValid
				}

				// якщо значення змінилось — застосовуємо
				if (resultText != raw) {
					// The watcher is detached around setText so the revert does not re-enter
					// onTextChanged. It is re-attached after the cursor moves to the end.
					editText.removeTextChangedListener(this)
					editText.setText(resultText)
					editText.setSelection(resultText.length)
					editText.addTextChangedListener(this)
				}

				// оновлюємо UI помилки та доступність кнопки
				inputLayout.error = if (isTextValid) null else errorMessage
				// The error text is cleared to null when valid, which is exactly what
				// updateLaunchBankButtonAvailability tests.
				inputLayout.isErrorEnabled = !isTextValid
				// The button is re-evaluated on every edit, so it is disabled while an error shows.
				updateLaunchBankButtonAvailability()
			}

			override fun afterTextChanged(s: Editable?) {}
		})
	}

	/**
	 * The three name fields are filled from the profile; a null profile or name leaves them empty.
	 */
	private fun intUserNameViews() {
		val profileInfo = profileController.userProfileInfo

		setupCyrillicInput(binding.bankLastNameEditTextView, binding.bankLastNameInputLayout,
			profileInfo?.last_name)
		setupCyrillicInput(binding.bankFirstNameEditTextView, binding.bankFirstNameInputLayout,
			profileInfo?.first_name)
		setupCyrillicInput(binding.bankMiddleNameEditTextView, binding.bankMiddleNameInputLayout,
			profileInfo?.middle_name)
	}

	/**
	 * Link taps reported through SpannableUtils open the URL in HelpWebFragment.
	 */
	override fun onLinkClick(widget: View, url: String): Boolean {
		HelpWebFragment.show(widget.context, null, url)
		return true
	}

	/**
	 * The names are trimmed by StringUtils3. rawPhone is PHONE_PREFIX followed by the field text
	 * exactly as masked. For example, a field holding "067 123 45 67" gives "+38067 123 45 67",
	 * and digitsOnlyPhone gives "380671234567".
	 */
	internal fun getUserInput(): UserInput {
		val firstName = StringUtils3.trimText(binding.bankFirstNameEditTextView.text.toString()).toString()
		val middleName =
			StringUtils3.trimText(binding.bankMiddleNameEditTextView.text.toString()).toString()
		val lastName = StringUtils3.trimText(binding.bankLastNameEditTextView.text.toString()).toString()
		val rawPhone = "$PHONE_PREFIX${binding.bankPhoneEditTextView.text}"

		return UserInput(firstName, middleName, lastName, rawPhone)
	}

	/**
	 * Enabled only with all three names non-blank and free of field errors, a 12-digit phone and
	 * the agreement checked.
	 */
	internal fun updateLaunchBankButtonAvailability() {
		val userInput = getUserInput()
		binding.checkUserNameButton.isEnabled = userInput.isNameValid() && userInput.isPhoneValid() &&
				binding.bankLastNameInputLayout.error == null &&
				binding.bankFirstNameInputLayout.error == null &&
				binding.bankMiddleNameInputLayout.error == null &&
				binding.bankUserAgrrement.isChecked
	}

	internal fun startFreeBank() {
		val navigationFragmentController = navigationFragmentController ?: return
		// Only digits are sent, for example "380671234567" from the example above.
		val phone: String = "$PHONE_PREFIX${binding.bankPhoneEditTextView.text}"
			.filter { it.isDigit() }
		val lastName = StringUtils3.trimText(binding.bankLastNameEditTextView.text.toString()).toString()
		val firstName = StringUtils3.trimText(binding.bankFirstNameEditTextView.text.toString()).toString()
		val middleName = StringUtils3.trimText(binding.bankMiddleNameEditTextView.text.toString()).toString()
		// The agreement state is passed along, although the button can only be enabled while it is
		// checked.
		freeBankController.launchFreeBank(context, phone,
			lastName, firstName,
			middleName, binding.bankUserAgrrement.isChecked)

		// The form is removed right after launching, so returning does not land on it again.
		closeFragment()
	}

	private fun closeFragment() {
		// Removal is skipped if no MainActivity is found for the context.
		val mainActivity = MainActivity.getMainActivity(requireContext())
		mainActivity?.navigationFragmentController?.removeFragment(this)
	}

	data class UserInput(
		val firstName: String,
		val middleName: String,
		val lastName: String,
		val rawPhone: String
	) {
		val digitsOnlyPhone: String
			get() = rawPhone.filter { it.isDigit() }

		fun isNameValid(): Boolean {
			// All three names are required, including the middle name.
			return !StringUtils3.isBlankText(firstName) &&
					!StringUtils3.isBlankText(middleName) &&
					!StringUtils3.isBlankText(lastName)
		}

		fun isPhoneValid(): Boolean {
			// PHONE_PREFIX contributes two digits, so the field itself must hold exactly ten
			// digits to reach 12.
			return digitsOnlyPhone.length == PHONE_LENGTH
		}
	}
}
