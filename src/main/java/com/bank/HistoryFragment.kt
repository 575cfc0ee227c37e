/*
 * Builds the referral screen: it styles the views from a `Design` object read from the arguments,
 * sets up a contact list, and attaches click, text, scroll and `MotionLayout` transition handlers.
 * It also subscribes to the view model's LiveData streams. On view creation it checks
 * `READ_CONTACTS`. If the permission is granted, it shows the contacts block and asks the view
 * model to sync contacts. If not, it fills the summary from argument extras, shows the permission
 * block, and requests referral data only when the extras are flagged as absent. `handleError`
 * turns domain errors into styled dialogs or an error screen, `setToolbarTopMargin` pushes the top
 * icons down in all four constraint sets, and `BindingInflater` resolves every view or throws with
 * the first missing id.
 */
package com.bank

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bank.creditdnepr.view.SemiCircleProgressView
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.rebbix.telviro.R

/**
 * The layout `fragment_referral_main` is handed to the base class, and `binding` is built from
 * that layout's root by `BindingInflater`. Each property below holds per-view state that lives as
 * long as the fragment instance does.
 */
class HistoryFragment : BaseFragment2(R.layout.fragment_referral_main) {

	// Вьюбиндинг
	val binding by viewBinding(BindingInflater)

	// Вью-модель экрана (фабрика берётся из Koin-скоупа фрагмента)
	val viewModel: ReferralViewModel2 by viewModel()

	// Адаптер для передачи контактов
	var adapter: P2pContactsAdapter? = null

	var initialUniqueContactActions = 0

	/**
	 * Used as the denominator of the "invited з max" label in the no-permission branch. It is read
	 * there with whatever value it holds at that moment, which is 0 by default.
	 */
	var maxInvites = 0
	var lastNormalizedNumber = 0

	// Лэйаут контактов
	var layoutManager: LinearLayoutManager? = null

	// Флаг переключения видимости контактов
	var isSearchOpen = false

	// Флаг переключения доступа к чтению кнтактов
	var isPermissionGranted = false

	var searchQuery: String = ""
	/**
	 * `toggleSearch` reads this to pick its path. If it equals `R.id.end`, the search opens by
	 * jumping straight to `end_show_search`. Any other value, including this initial `R.id.start`,
	 * runs the `start_show_search` → `end_show_search` transition instead.
	 */
	var transitionState = R.id.start

	var contactsFilter: String = ""
	/**
	 * Filled only from the `EXTRA_REFERRAL_LINK` argument, and only when that extra is non-null. A
	 * null extra leaves the previous value, the empty string at first, untouched.
	 */
	var referralLink: String = ""

	// Текст SMS-приглашения: шаблон referral_sms с подставленными ссылкой и бонусом
	var referralText: String = ""

	// Бонус, который подставляется в шаблон SMS вместо %d (nothing sets it yet)
	var bonusAmount: Double = 0.0

	// Лаунчер для запроса разрешения на чтение контактов
	val permissionLauncher = registerForActivityResult(
		ActivityResultContracts.RequestPermission()
	) { ActivityResultCallback2(this, 4).onActivityResult(it) }

	// Лаунчер запуска по результату
	val activityLauncher = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { MultiCallback(this, 4).onActivityResult(it) }

	// Вызов каждый раз при открытии экрана
	@SuppressLint("SetTextI18n")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// `getDesign` reads the parcel from the arguments on every call. When it returns null,
		// every `design?.` chain below yields null, so each styling step falls back to its
		// resource default or is skipped entirely.
		val design = getDesign()
		val b = binding

		// Настройка фона
		val background = design?.screens?.referralMain?.background
		// A design without a background image gets the bundled drawable, so `ivBackground` is
		// never left without an image.
		if (background != null) {
			b.ivBackground.loadImage(background)
		} else {
			b.ivBackground.setImageResource(R.drawable.background_exchange_buy_enter_amount_credit_empty)
		}

		// Устанавливаем цвет и радиус кнопок
		design?.buttonCornerRadius?.let { radius ->
			b.btnSendReferral.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
			// The design radius is in dp and is scaled to pixels before being truncated to `Int`.
			// For example, 12 at density 2.5 gives 30px. Both buttons get the same value so they
			// stay visually paired.
			b.btnAllowAccess.cornerRadius = resources.scaleByDensity(radius.toFloat()).toInt()
		}
		// `parseColorOrNull` yields null for a missing or unparseable colour. In that case the
		// buttons keep the tint from their XML, because `let` skips the assignment.
		BankUtils.parseColorOrNull(design?.buttonColor)?.let { color ->
			b.btnSendReferral.backgroundTintList = ColorStateList.valueOf(color)
			b.btnAllowAccess.backgroundTintList = ColorStateList.valueOf(color)
		}
		// Only the rectangle image is tinted with the base colour here. The adapter below uses the
		// same base colour with a green fallback.
		BankUtils.parseColorOrNull(design?.baseColor)?.let {
			b.ivRectangle.imageTintList = ColorStateList.valueOf(it)
		}

		// Настраиваем инфо-блок
		val bgCard = GradientDrawable().apply {
			// The info card's background is drawn in code rather than in XML, so its radius can
			// come from the design. It is a filled rectangle with a dashed 2dp border in a
			// translucent white.
			shape = GradientDrawable.RECTANGLE
			// фон карточки
			setColor(ContextCompat.getColor(requireContext(), R.color.exchange_card_background))

			// радиус углов (используем радиус из дизайна или fallback = 24dp)
			val defaultRadius = design?.cardInfoBlockCornerRadius?.toFloat() ?: 24f
			// The radius is converted from dp to pixels with the fragment's display metrics. For
			// example, the 24dp fallback at density 3 becomes 72px. A design value replaces only
			// the 24, so it is also treated as dp.
			cornerRadius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, defaultRadius,
				context?.resources?.displayMetrics)

			// рамка
			setStroke(
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context?.resources?.displayMetrics).toInt(), Color.parseColor("#4DFFFFFF"),
				5f, 5f // длина тире и промежутка
			)

		}
		// The dashed card is assigned to the link block, which is also the click target for the
		// link handler attached further down.
		b.llLinkBlock.background = bgCard
		design?.screens?.referralMain?.referralMainShareIcon?.let {
			b.ivShareLogo.load(it)
			b.ivShareLogo.setImageResource(R.drawable.ic_share_referral_link)
		}
		// Стилизуем кнопку
		applyButtonState(status = false, button = b.btnSendReferral, customTextColor = null, color = BankUtils.parseColorOrNull(design?.buttonColor))


		// Сетап списка контактов
		layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
		// The manager is kept in a field as well as set on the list, so other code can query
		// scroll positions through it. It is vertical and not reversed, so the first item sits at
		// the top.
		b.rvContacts.layoutManager = layoutManager

		// Создаём адаптер, который будет отображать список контактов.
		val contactsAdapter = P2pContactsAdapter(
			tintColor = BankUtils.parseColorOrNull(getDesign()?.baseColor) ?: ContextCompat.getColor(requireContext(), R.color.green_new_design), // цвет из дизайна или зелёный из ресурсов по умолчанию
			listener = { contact: P2pItem.Contact -> SwitchLambda(this, 22).invoke(contact) } // колбэк адаптера
		)

		// Устанавливаем созданный адаптер в RecyclerView
		b.rvContacts.adapter = contactsAdapter

		// Сохраняем ссылку на адаптер в поле, чтобы потом к нему обращаться
		adapter = contactsAdapter

		// Each handler is a separate object given this fragment, the binding, or both. This block
		// is therefore the only place that maps layout ids to actions. Changing a view id means
		// updating the matching listener line here.
		b.ivBack.setOnClickListener(FinishActivityClickListener3(this))

		b.ivReferralInfo.setOnClickListener(InfoClickListener2(this))

		b.llLinkBlock.setOnClickListener(LinkClickListener(this))

		// The clear-input handler receives only the binding, not the fragment, so it can act on
		// views but cannot reach fragment or view-model state directly.
		b.ivClearInput.setOnClickListener(ClearTextClickListener2(b))

		b.btnAllowAccess.setOnClickListener(AllowAccessClickListener(this))

		b.mcvSearch.setOnClickListener(ActionClickListener3(this))

		b.tvSearch.setOnClickListener(DebouncedClickListener8(this))

		// Closing search and sending the referral both get the binding and the fragment, since
		// they need views and fragment fields together.
		b.ivCloseSearch.setOnClickListener(CloseSearchClickListener(b, this))

		b.btnSendReferral.setOnClickListener(SendReferralClickListener(b, this))

		// The watcher fires on every edit of the search field. Its arguments, like those of the
		// other handlers, are passed through unchanged.
		b.etSearchInput.addTextChangedListener(InputTextWatcher3(2, b, this))

		val transitionListener = TransitionListener(this)

		// `core` is the root `MotionLayout`. Attaching the listener here lets it observe every
		// transition between the start, end and search constraint sets.
		b.core.addTransitionListener(transitionListener)

		val scrollListener = ScrollListener(b, this)

		// The scroll listener holds both the binding and the fragment, so list scrolling can drive
		// other views on screen.
		b.rvContacts.addOnScrollListener(scrollListener)

		// Every stream is observed with `viewLifecycleOwner`, so the observers are removed when
		// the view is destroyed and re-added on the next `onViewCreated`. Using the fragment
		// itself as owner would stack duplicate observers across view recreations.
		viewModel.referralInfo.observe(viewLifecycleOwner, ResultDispatcher5(this, 21)::invoke)

		viewModel.p2pItems.observe(viewLifecycleOwner, LambdaFunction(10, binding, this)::invoke)

		viewModel.booleanState.observe(viewLifecycleOwner, CallbackDispatcher5(binding, 17)::invoke)

		viewModel.intState.observe(viewLifecycleOwner, CallbackRouter(this, 19)::invoke)

		viewModel.resultState.observe(viewLifecycleOwner, ResultObserver4(11, binding, this)::invoke)

		viewModel.cashbackInfo.observe(viewLifecycleOwner, ResultObserver7(9, binding, this)::invoke)

		viewModel.errorState.observe(viewLifecycleOwner, ResultObserver2(this, 23)::invoke)

		viewModel.referralSms.observe(viewLifecycleOwner, MultiActionFunction2(8, binding, this)::invoke)

			// Если разрешение на контакты уже есть — работаем в рабочем режиме
			if (ContextCompat.checkSelfPermission(
					requireContext(),
					Manifest.permission.READ_CONTACTS
				) == PermissionChecker.PERMISSION_GRANTED
			) {
				// Убираем блок с кнопкой разрешения
				binding.llPermission.hide()
				// Показываем блок контактов
				binding.llContactsBlock.show()
				// Синхронизируем контакты
				viewModel.syncContacts(includeContacts = true)
				// Оповещаем вью-модель
				viewModel.unitState.value = Unit
			} else {
				// Разрешения нет: показываем начисленную сумму
				binding.tvTitleAmount.setAmountText(arguments?.getInt("EXTRA_ACCRUED") ?: 0, "₴", false)
				// Both amount labels show the same accrued value with the hryvnia sign. A missing
				// extra or null arguments yields 0, so the labels read as a zero amount rather
				// than staying empty.
				binding.tvReferralAmount.setAmountText(arguments?.getInt("EXTRA_ACCRUED") ?: 0, "₴", false)
				// Показываем "X з N" по инвайтам
				binding.tvCountContactInviteTitle.text =
					"${arguments?.getInt("EXTRA_INVITED") ?: 0} з $maxInvites"
				// Количество завершённых
				binding.tvCountContactFinishOnboardingTitle.text =
					AmountFormatter.formatNumber(arguments?.getInt("EXTRA_COMPLETED") ?: 0)
				// Показываем текст, доступен при отсутствии разрешения
				binding.tvPermissionTitle.text = getString(
					R.string.referral_allow_access_explanation_text,
					AmountFormatter.formatNumber(arguments?.getInt("EXTRA_REFERRAL_INVITER_TARIFF") ?: 0)
				)
				// Блок с описанием программы
				binding.tvReferralSendLink.text = arguments?.getString("EXTRA_PROGRAM_DESCRIPTION")
				// The link text is set even when the extra is null, which leaves the label empty.
				// The field, however, is only overwritten when a link is actually present.
				binding.tvReferralLink.text = arguments?.getString("EXTRA_REFERRAL_LINK").also { if (it != null) referralLink = it }
				// Если extra-данных нет — запрашиваем заново
				if (arguments?.getBoolean("EXTRA_IS_HAVE_EXTRA_DATA")?.not() ?: true) {
					// The guard `getBoolean(...)?.not() ?: true` decides whether to fetch. A flag
					// of true gives `not` = false, so no request is made. A missing key makes
					// `Bundle.getBoolean` return false, so `not` = true and the request is sent.
					// Null arguments fall to `?: true`, so the request is also sent.
					viewModel.requestReferral(0)
				}
				// Текст для блока, когда нет разрешения
				binding.tvCanGetAmount.text =
					getString(R.string.referral_contact_permission)
				// Скрываем блок контактов
				binding.llContactsBlock.hide()
				// Показываем блок с запросом разрешения
				binding.llPermission.show()
			}
			// Runs after either branch, so the view model starts collecting contact state whether
			// or not permission was granted at this point.
			viewModel.collectReferralContactsState()
	}

	/**
	 * Every entry in `error.errors` is handled on its own, so one `Result.Error` holding several
	 * entries can open several dialogs. Any entry that matches no branch hands the whole error to
	 * the base class. For example, two unknown entries make two `super` calls with the same
	 * object.
	 */
	override fun handleError(error: Result.Error) {
		error.errors.forEach { domainError ->
			when (domainError) {
				is ProtocolError -> {
					// A protocol error shows the server's message when present, otherwise the
					// generic error string.
					val message = domainError.message ?: getString(
						R.string.error_message
					)

					// The dialog's radius and button colour are taken from the current design on
					// each call. Null design values pass through as null and leave the dialog's
					// own defaults.
					showErrorDialog(
						message = message,
						cornerRadius = getDesign()?.buttonCornerRadius,
						designInfo = DesignInfo(
							buttonBackgroundColor = getDesign()?.buttonColor,
							buttonCornerRadius = getDesign()?.buttonCornerRadius
						),
						onClose = { CloseErrorAction(this, 17)() }
					)
				}

				is Error500 -> {
					// A 500 error either replaces the screen with the server-error screen or shows
					// a dialog. The entry's own `isShowErrorScreen` flag chooses which.
					if (domainError.isShowErrorScreen) {
						NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
					} else {
						// The fallback message for a 500 error is `R.string.error_500`, not the
						// generic error string used for protocol errors.
						val message = domainError.message ?: getString(
							R.string.error_500
						)

						showErrorDialog(
							message = message,
							cornerRadius = getDesign()?.buttonCornerRadius,
							designInfo = DesignInfo(
								buttonBackgroundColor = getDesign()?.buttonColor,
								buttonCornerRadius = getDesign()?.buttonCornerRadius
							),
							onClose = { ActionInvoker(this, 11)() }
						)
					}
				}

				// `ErrorIo` is matched by value rather than with `is`, so it is a single object.
				// No server message exists for it, so the dialog always uses the no-internet
				// string.
				ErrorIo -> {
					showErrorDialog(
						message = getString(R.string.error_no_internet_connection),
						cornerRadius = getDesign()?.buttonCornerRadius,
						designInfo = DesignInfo(
							buttonBackgroundColor = getDesign()?.buttonColor,
							buttonCornerRadius = getDesign()?.buttonCornerRadius
						),
						onClose = { ClickCallback(this, 12)() }
					)
				}

				else -> super.handleError(error)
			}
		}
	}

	// Дизайн экрана из аргументов
	fun getDesign(): Design? = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

	/**
	 * Each top icon's margin becomes the inset plus the margin already in its layout params. For
	 * example, top 48 and an XML margin of 16 give 64. If the params are not `MarginLayoutParams`,
	 * only the inset is used. The same three views are adjusted in all four constraint sets, so no
	 * transition moves them vertically.
	 */
	override fun setToolbarTopMargin(top: Int) {
		val b = binding
	
		// The start set is fetched once and reused. The other three sets are fetched again for
		// each call. Every `getConstraintSet` call here must name a set defined in the layout's
		// motion scene.
		val cs = b.core.getConstraintSet(R.id.start)
		cs.setMargin(R.id.ivBack, ConstraintSet.TOP, top + ((b.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end).setMargin(R.id.ivBack, ConstraintSet.TOP, top + ((b.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

		cs.setMargin(R.id.ivCloseSearch, ConstraintSet.TOP, top + ((b.ivCloseSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end).setMargin(R.id.ivCloseSearch, ConstraintSet.TOP, top + ((b.ivCloseSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

		cs.setMargin(R.id.ivReferralInfo, ConstraintSet.TOP, top + ((b.ivReferralInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end).setMargin(R.id.ivReferralInfo, ConstraintSet.TOP, top + ((b.ivReferralInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

		// The search sets need the same offsets as start and end. Without them, the icons would
		// jump when search opens.
		b.core.getConstraintSet(R.id.start_show_search).setMargin(R.id.ivBack, ConstraintSet.TOP, top + ((b.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end_show_search).setMargin(R.id.ivBack, ConstraintSet.TOP, top + ((b.ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

		b.core.getConstraintSet(R.id.start_show_search).setMargin(R.id.ivCloseSearch, ConstraintSet.TOP, top + ((b.ivCloseSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end_show_search).setMargin(R.id.ivCloseSearch, ConstraintSet.TOP, top + ((b.ivCloseSearch.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))

		b.core.getConstraintSet(R.id.start_show_search).setMargin(R.id.ivReferralInfo, ConstraintSet.TOP, top + ((b.ivReferralInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
		b.core.getConstraintSet(R.id.end_show_search).setMargin(R.id.ivReferralInfo, ConstraintSet.TOP, top + ((b.ivReferralInfo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
	}

	/**
	 * `toggleSearch` is static and takes the fragment explicitly, so handlers that hold only a
	 * fragment reference can call it.
	 */
	companion object {
		// Открывает поиск по контактам
		@JvmStatic
		fun toggleSearch(fragment: HistoryFragment) {
			val searchBinding = fragment.binding
			searchBinding.tvSearch.hide()
			searchBinding.mcvSearch.hide()
			searchBinding.mcvSearch.show()
			// The choice depends on the last recorded transition state. From the expanded end
			// state, a direct jump to `end_show_search` is used. From anywhere else, the
			// transition pair is set first so that `transitionToEnd` animates between the two
			// search sets.
			val state = fragment.transitionState
			val motionLayout = searchBinding.core
			if (state == R.id.end) {
				// `isSearchOpen` is set only on the path from the end state. The other path leaves
				// the flag as it was.
				fragment.isSearchOpen = true
				motionLayout.transitionToState(R.id.end_show_search)
			} else {
				motionLayout.setTransition(R.id.start_show_search, R.id.end_show_search)
				motionLayout.transitionToEnd()
			}
		}
	}

	/**
	 * Fills the static labels from string resources. The "can get" label starts at "0 ₴", and the
	 * no-permission branch of `onViewCreated` replaces it with the contact-permission text.
	 */
	override fun setNextButtonText() {
		val b = binding
		b.tvTitle.text = getString(R.string.referral_title)
		b.tvReferralAmountDescription.text = getString(R.string.referral_amount)
		b.tvCountContactInviteDescription.text = getString(R.string.referral_count_contact_invite)
		b.tvCountContactFinishOnboardingDescription.text = getString(R.string.referral_count_contact_finish_onboarding)
		b.tvCanGetAmount.text = getString(R.string.referral_can_get_amount, "0 ₴")
		b.btnSendReferral.text = getString(R.string.referral_button_text)
		b.btnAllowAccess.text = getString(R.string.referral_allow_access_button)
	}

	/**
	 * Used by the `viewBinding` delegate to build the binding from the fragment's root view. Views
	 * are looked up in a fixed order, and the first one not found stops the chain. Its id is then
	 * recorded, and a single exception naming that id is thrown at the end.
	 */
	private object BindingInflater : (View) -> FragmentReferralMainBinding {
		override fun invoke(view: View): FragmentReferralMainBinding {
			val id: Int
			val btnAllowAccess = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnAllowAccess)
			if (btnAllowAccess != null) {
				val btnSendReferral = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSendReferral)
				if (btnSendReferral != null) {
					val clContactsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clContactsContainer)
					if (clContactsContainer != null) {
						val clInfoBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInfoBlock)
						if (clInfoBlock != null) {
							val clReferralInfoBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clReferralInfoBlock)
							if (clReferralInfoBlock != null) {
								val etSearchInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.etSearchInput)
								if (etSearchInput != null) {
									val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivBack)
									if (ivBack != null) {
										val ivBackground = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivBackground)
										if (ivBackground != null) {
											val ivClearInput = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClearInput)
											if (ivClearInput != null) {
												val ivCloseSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivCloseSearch)
												if (ivCloseSearch != null) {
													val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivLogo)
													if (ivLogo != null) {
														val ivRectangle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivRectangle)
														if (ivRectangle != null) {
															val ivReferralInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivReferralInfo)
															if (ivReferralInfo != null) {
																val ivShareLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivShareLogo)
																if (ivShareLogo != null) {
																	val llAmountBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llAmountBlock)
																	if (llAmountBlock != null) {
																		val llButtonBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llButtonBlock)
																		if (llButtonBlock != null) {
																			val llContactsBlock = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.llContactsBlock)
																			if (llContactsBlock != null) {
																				val llLinkBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llLinkBlock)
																				if (llLinkBlock != null) {
																					val llPercentInfoBlock = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPercentInfoBlock)
																					if (llPercentInfoBlock != null) {
																						val llPermission = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPermission)
																						if (llPermission != null) {
																							val mcvAnotherInfo = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvAnotherInfo)
																							if (mcvAnotherInfo != null) {
																								val mcvButtons = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvButtons)
																								if (mcvButtons != null) {
																									val mcvSearch = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvSearch)
																									if (mcvSearch != null) {
																										val mcvSearchInputBlock = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.mcvSearchInputBlock)
																										if (mcvSearchInputBlock != null) {
																											// The root itself is cast to `MotionLayout` without
																											// a check. A layout whose root is another type fails
																											// here with a `ClassCastException` rather than the
																											// missing-view message.
																											val core = view as MotionLayout
																											val progress = ViewBindings.findChildViewById<View>(view, R.id.progress)
																											if (progress != null) {
																												// The included progress layout is wrapped in its own
																												// binding, with the found view serving as both the
																												// `FrameLayout` root and the child reference.
																												val progressBinding = ProgressBinding(progress as FrameLayout, progress)
																												val rvContacts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvContacts)
																												if (rvContacts != null) {
																													val semiCircleProgressView = ViewBindings.findChildViewById<SemiCircleProgressView>(view, R.id.semiCircleProgressView)
																													if (semiCircleProgressView != null) {
																														val tvCanGetAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCanGetAmount)
																														if (tvCanGetAmount != null) {
																															val tvCountContactFinishOnboardingDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountContactFinishOnboardingDescription)
																															if (tvCountContactFinishOnboardingDescription != null) {
																																val tvCountContactFinishOnboardingTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountContactFinishOnboardingTitle)
																																if (tvCountContactFinishOnboardingTitle != null) {
																																	val tvCountContactInviteDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountContactInviteDescription)
																																	if (tvCountContactInviteDescription != null) {
																																		val tvCountContactInviteTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountContactInviteTitle)
																																		if (tvCountContactInviteTitle != null) {
																																			val tvCountSelectedContacts = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvCountSelectedContacts)
																																			if (tvCountSelectedContacts != null) {
																																				val tvPermissionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvPermissionTitle)
																																				if (tvPermissionTitle != null) {
																																					val tvReferralAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvReferralAmount)
																																					if (tvReferralAmount != null) {
																																						val tvReferralAmountDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvReferralAmountDescription)
																																						if (tvReferralAmountDescription != null) {
																																							val tvReferralLink = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvReferralLink)
																																							if (tvReferralLink != null) {
																																								val tvReferralSendLink = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvReferralSendLink)
																																								if (tvReferralSendLink != null) {
																																									val tvSearch = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSearch)
																																									if (tvSearch != null) {
																																										val tvSearchResult = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSearchResult)
																																										if (tvSearchResult != null) {
																																											val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
																																											if (tvTitle != null) {
																																												val tvTitleAmount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitleAmount)
																																												if (tvTitleAmount != null) {
																																													// This is reached only when every lookup above
																																													// succeeded. It is the sole normal return, so the
																																													// binding never holds a null view.
																																													return FragmentReferralMainBinding(
																																														core, btnAllowAccess, btnSendReferral, etSearchInput, ivBack, ivBackground, ivClearInput, ivCloseSearch, ivRectangle, ivReferralInfo, ivShareLogo, llButtonBlock, llContactsBlock, llLinkBlock,
																																														llPermission, mcvSearch, core, progressBinding, rvContacts, semiCircleProgressView, tvCanGetAmount,
																																														tvCountContactFinishOnboardingDescription,
																																														tvCountContactFinishOnboardingTitle,
																																														tvCountContactInviteDescription,
																																														tvCountContactInviteTitle,
																																														tvCountSelectedContacts,
																																														tvPermissionTitle,
																																														tvReferralAmount,
																																														tvReferralAmountDescription,
																																														tvReferralLink,
																																														tvReferralSendLink,
																																														tvSearch,
																																														tvSearchResult,
																																														tvTitle,
																																														tvTitleAmount
																																													)
																																												} else {
																																													// Each `else` records the id of the view whose
																																													// lookup failed. `id` is a `val` assigned exactly
																																													// once on whichever path is taken, which the
																																													// compiler checks.
																																													id = R.id.tvTitleAmount
																																												}
																																											} else {
																																												id = R.id.tvTitle
																																											}
																																										} else {
																																											id = R.id.tvSearchResult
																																										}
																																									} else {
																																										id = R.id.tvSearch
																																									}
																																								} else {
																																									id = R.id.tvReferralSendLink
																																								}
																																							} else {
																																								id = R.id.tvReferralLink
																																							}
																																						} else {
																																							id =
																																								R.id.tvReferralAmountDescription
																																						}
																																					} else {
																																						id = R.id.tvReferralAmount
																																					}
																																				} else {
																																					id =
																																						R.id.tvPermissionTitle
																																				}
																																			} else {
																																				id = R.id.tvCountSelectedContacts
																																			}
																																		} else {
																																			id = R.id.tvCountContactInviteTitle
																																		}
																																	} else {
																																		id = R.id.tvCountContactInviteDescription
																																	}
																																} else {
																																	id = R.id.tvCountContactFinishOnboardingTitle
																																}
																															} else {
																																id = R.id.tvCountContactFinishOnboardingDescription
																															}
																														} else {
																															id = R.id.tvCanGetAmount
																														}
																													} else {
																														id = R.id.semiCircleProgressView
																													}
																												} else {
																													id = R.id.rvContacts
																												}
																											} else {
																												id = R.id.progress
																											}
																										} else {
																											id = R.id.mcvSearchInputBlock
																										}
																									} else {
																										id = R.id.mcvSearch
																									}
																								} else {
																									id = R.id.mcvButtons
																								}
																							} else {
																								id = R.id.mcvAnotherInfo
																							}
																						} else {
																							id = R.id.llPermission
																						}
																					} else {
																						id = R.id.llPercentInfoBlock
																					}
																				} else {
																					id = R.id.llLinkBlock
																				}
																			} else {
																				id = R.id.llContactsBlock
																			}
																		} else {
																			id = R.id.llButtonBlock
																		}
																	} else {
																		id = R.id.llAmountBlock
																	}
																} else {
																	id = R.id.ivShareLogo
																}
															} else {
																id = R.id.ivReferralInfo
															}
														} else {
															id = R.id.ivRectangle
														}
													} else {
														id = R.id.ivLogo
													}
												} else {
													id = R.id.ivCloseSearch
												}
											} else {
												id = R.id.ivClearInput
											}
										} else {
											id = R.id.ivBackground
										}
									} else {
										id = R.id.ivBack
									}
								} else {
									id = R.id.etSearchInput
								}
							} else {
								id = R.id.clReferralInfoBlock
							}
						} else {
							id = R.id.clInfoBlock
						}
					} else {
						id = R.id.clContactsContainer
					}
				} else {
					id = R.id.btnSendReferral
				}
			} else {
				id = R.id.btnAllowAccess
			}

			// `getResourceName` turns the numeric id into its package-qualified name, so the
			// exception message shows a readable view name instead of a number.
			val name = view.resources.getResourceName(id)
			throw NullPointerException("Missing required view with ID: ".plus(name))
		}
	}
}
