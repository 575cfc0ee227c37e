/*
 * Shows one currency's buy and sell actions with its rates and the remaining exchange limit,
 * styled from a Design passed in the fragment arguments. onViewCreated applies that design, with
 * bundled images as fallbacks, then starts observing the profile from a fragment-scoped
 * ProfileViewModel. onHiddenChanged asks the activity-scoped P2pTransferViewModel for exchange
 * limits each time the screen is shown again, and renderExchangeState turns a CurrencyItem into
 * the card states and limit text. Because the exchange view model belongs to the activity, the
 * isActive flag that the sell listener sets is shared with every screen that gets that model from
 * the same activity. The nested listeners each hold the fragment and act through its fields, and
 * handleError maps request errors to themed dialogs or an error screen.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.GovExchangeLimit
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.rates.Item
import com.bank.domain.model.rates.Rates
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import eightbitlab.com.blurview.BlurView
import kotlin.jvm.internal.FunctionAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectExchangeCurrencyFragment :
    BaseFragment2(R.layout.fragment_select_exchange_currency) {

    /**
     * Built from the fragment's view with the generated bind function, so it is usable only while
     * that view exists, from onViewCreated on.
     */
    val binding: FragmentSelectExchangeCurrencyBinding by viewBinding(FragmentSelectExchangeCurrencyBinding::bind)
    /**
     * The owner is the activity, so this instance outlives the fragment and is shared with other
     * fragments of that activity; it is created on first access to value, which needs the fragment
     * to be attached.
     */
    val exchangeViewModelLazy: Lazy<P2pTransferViewModel> = viewModel<P2pTransferViewModel>(
        ownerProducer = { requireActivity() },
    )
    /**
     * The owner is the fragment itself, so this model and its profile LiveData live and die with
     * this screen.
     */
    val currencyViewModel: Lazy<ProfileViewModel> = viewModel<ProfileViewModel>(
        ownerProducer = { this },
    )
    var profile: Profile? = null
    val currencyItems: ArrayList<CurrencyItem> = ArrayList()
    var rateItems: List<Item> = emptyList()
    /** The whole rates answer, which "more currencies" lists. */
    var ratesList: MutableList<Rates> = mutableListOf()
    var limits: List<GovExchangeLimit> = emptyList()
    var rateText: String = ""
    /**
     * Set by renderExchangeState to the formatted remaining limit plus the hryvnia sign; its
     * length drives the span offsets there.
     */
    var buyAmount: String = ""
    /**
     * The formatted total limit with the hryvnia sign; the bold span at the end of the limit title
     * is measured by this string's length.
     */
    var saleAmount: String = ""
    /**
     * Registered as a field initializer because activity-result registration must happen before
     * the fragment is started; OpenNewAccountClickListener launches it.
     */
    val currencyPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher13(this, 7)::onActivityResult
        )

    override fun setNextButtonText() {
        val binding2 = binding
        binding2.tvTitle.setText(getString(R.string.select_currency_screen_title))
    }

    /**
     * The first branch needs more than one child fragment, so a single child is left in place and
     * the parent stack is popped instead; with both stacks empty the activity is finished.
     */
    fun navigateBack() {
        val fragmentManager = childFragmentManager
        if (fragmentManager.fragments.size > 1) {
            fragmentManager.popBackStack()
        } else if (parentFragmentManager.backStackEntryCount != 0) {
            parentFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Null when there are no arguments or the key is missing; re-read from the arguments on every
     * access.
     */
    val selectedCurrency: String?
        get() = arguments?.getString("EXTRA_SELECTED_CURRENCY")

    /**
     * Re-read from the arguments on each access; null when no design was passed, and every caller
     * then falls back to bundled colours and images.
     */
    val screenDesign: Design?
        get() {
            val result =
                arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN") as Design?
            return result
        }

    val exchangeViewModel: P2pTransferViewModel
        get() =
            exchangeViewModelLazy.value

    @SuppressLint("SetTextI18n")
    fun renderExchangeState(item: CurrencyItem) {
        val binding2 = binding
        ViewUtils.showView(binding2.mcvBuyCurrency)
        ViewUtils.showView(binding2.mcvSaleCurrency)
        ViewUtils.showView(binding2.mcvLimitsInfo)
        val isPossibleBuy = item.isPossibleBuy
        val restOfLimit = item.restOfLimit
        // Buy is active only if the item allows buying and the remaining limit is not exactly 0.0;
        // any other value, even a negative one, keeps it active.
        val isActiveBuy = isPossibleBuy && restOfLimit != 0.0
        binding2.mcvBuyCurrency.isEnabled = isActiveBuy
        val buyTitleColor = if (isActiveBuy) {
            ContextCompat.getColor(requireContext(), R.color.black_text_color_title)
        } else {
            ContextCompat.getColor(requireContext(), R.color.gray_light)
        }
        binding2.tvBuyTitle.setTextColor(buyTitleColor)
        // The buy card shows the item's sale rate and the sell card below shows its buy rate.
        binding2.tvBuyTitle.text = getString(R.string.buy_currency_title, item.title)
        val buyDescriptionColor = if (isActiveBuy) {
            // Design colour if it parses, otherwise the built-in green; the same fallback is used
            // for the sell description and the limit text.
            val baseColor = screenDesign?.baseColor
            BankUtils.parseColorOrNull(baseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
        } else {
            ContextCompat.getColor(requireContext(), R.color.gray_light)
        }
        binding2.tvBuyDescription.setTextColor(buyDescriptionColor)
        binding2.tvBuyDescription.text =
            getString(R.string.button_exchange_amount, item.currencySymbol, item.sale)
        binding2.tvLimitsDescription.text = item.restrictiveLimitDescription
        buyAmount = AmountFormatter.format(restOfLimit, false) + " ₴"
        saleAmount = AmountFormatter.format(item.restrictiveLimit, false) + " ₴"
        // Example: buyAmount "500 ₴" and saleAmount "1000 ₴" give "500 ₴ / 1000 ₴", 14 characters
        // long.
        val fullText = "$buyAmount / $saleAmount"
        val spannableBuilder = SpannableString(fullText)
        // Red marks an exhausted limit; this test alone decides the colour, independent of
        // isPossibleBuy.
        val limitColor = if (restOfLimit == 0.0) {
            ContextCompat.getColor(requireContext(), R.color.colorRedSalmon)
        } else {
            val baseColor = screenDesign?.baseColor
            BankUtils.parseColorOrNull(baseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
        }
        // Colour and bold apply to the remaining amount, the total limit is bold only
        spannableBuilder.setSpan(
            ForegroundColorSpan(limitColor), 0, fullText.length - "/ $saleAmount".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Copying into a new SpannableString keeps the spans of its source, so each step adds to
        // the styling rather than replacing it.
        val boldPart = SpannableString(spannableBuilder)
        boldPart.setSpan(
            StyleSpan(Typeface.BOLD), 0, fullText.length - "/ $saleAmount".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val boldPartLast = SpannableString(boldPart)
        // With the example this is [14 − 6, 14) = [8, 14), exactly "1000 ₴".
        boldPartLast.setSpan(
            StyleSpan(Typeface.BOLD), boldPart.length - saleAmount.length, boldPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding2.tvLimitsTitle.setText(boldPartLast)
        // Sell depends only on isPossibleSell; the remaining limit does not disable it.
        val isActiveSale = item.isPossibleSell
        // Half opacity marks an inactive action; the sell icon follows the same rule below.
        binding2.ivCurrencyBuy.alpha = if (isActiveBuy) 1.0f else 0.5f
        binding2.mcvSaleCurrency.isEnabled = isActiveSale
        val saleTitleColor = if (isActiveSale) {
            ContextCompat.getColor(requireContext(), R.color.grey_base)
        } else {
            ContextCompat.getColor(requireContext(), R.color.gray_light)
        }
        binding2.tvSaleTitle.setTextColor(saleTitleColor)
        binding2.tvSaleTitle.text = getString(R.string.sale_currency_title, item.title)
        val saleDescriptionColor = if (isActiveSale) {
            val baseColor = screenDesign?.baseColor
            BankUtils.parseColorOrNull(baseColor)
                ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)
        } else {
            ContextCompat.getColor(requireContext(), R.color.gray_light)
        }
        binding2.tvSaleDescription.setTextColor(saleDescriptionColor)
        binding2.tvSaleDescription.text =
            getString(R.string.button_exchange_amount, item.currencySymbol, item.buy)
        binding2.ivCurrencySale.alpha = if (isActiveSale) 1.0f else 0.5f
    }

    /**
     * Binds the dialog layout by hand, one required view at a time, as a generated binding would,
     * then shows it as a fragment with the top animation; the chosen currency goes to the dialog's
     * initializer.
     */
    fun showOpenCardDialog(currency: String) {
        val inflater = LayoutInflater.from(requireContext())
        val rootView = inflater.inflate(R.layout.dialog_open_new_card, null, false)
        val blurViewId = ViewBindings.findChildViewById<BlurView>(rootView, R.id.blurView)
        // Each required view that is missing throws NullPointerException naming the resource, so a
        // layout mismatch fails at once rather than later inside the dialog.
        val blurViewId2 =
            blurViewId ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.blurView))
        val btnButtonChangeCurrencyId =
            ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnButtonChangeCurrency)
        val btnButtonChangeCurrencyId2 =
            btnButtonChangeCurrencyId ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.btnButtonChangeCurrency)
            )
        val btnOpenCardId = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btnOpenCard)
        val btnOpenCardId2 =
            btnOpenCardId ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.btnOpenCard
                )
            )
        val ivLogoId = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivLogo)
        val ivLogoId2 =
            ivLogoId ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(
                    R.id.ivLogo
                )
            )
        val llBottomContainerId =
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.llBottomContainer)
        llBottomContainerId ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(
            R.id.llBottomContainer
        ))
        val mcvContainerId = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.mcvContainer)
        mcvContainerId ?: throw NullPointerException("Missing required view with ID: " +
            rootView.resources.getResourceName(
                R.id.mcvContainer
            )
        )
        // The root is cast to ConstraintLayout, so a layout with a different root type throws
        // ClassCastException here.
        val openCardDialogBinding = OpenCardDialogBinding(
            rootView as ConstraintLayout,
            blurViewId2,
            btnButtonChangeCurrencyId2,
            btnOpenCardId2,
            ivLogoId2,
            mcvContainerId,
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvDescription)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(
                            R.id.tvDescription
                        )
                ),
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tvTitle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        rootView.resources.getResourceName(
                            R.id.tvTitle
                        )
                )
        )
        val init = OpenCardDialogInitializer(this, currency)
        // Back (and "change currency", which presses back) closes the card, as BaseFragment2's
        // dialogs do; DialogCallback (kind 7) exists nowhere.
        val onResult: () -> Any? = { requireActivity().supportFragmentManager.popBackStack() }
        // The dialog gets the binding, its layout id, the initializer that fills it for the
        // currency, and the back action defined above.
        val dialog = BindingDialogFragment(
            openCardDialogBinding,
            R.layout.dialog_open_new_card,
            init,
            onResult
        )
        replaceWithTopAnimation(dialog)
    }

    /**
     * Runs only when the hidden state changes through a show or hide, not on first creation, so
     * limits are refreshed each time the screen comes back into view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val vm = exchangeViewModel
            vm.getExchangeLimits(screenIssue = "M_EXCHANGE")
        }
    }

    /**
     * Every design value is optional: images fall back to bundled drawables, while missing colours
     * and radii leave the layout's own values in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val design = screenDesign
        val binding2 = binding
        val resources = resources
        val backgroundExchangeMain = design?.screens?.exchangeMain?.background
        if (backgroundExchangeMain != null) {
            binding2.ivCardBackground.loadImage(backgroundExchangeMain)
        } else {
            binding2.ivCardBackground.setImageResource(R.drawable.background_exchange_usd_usd)
        }
        val dialogWindowCornerRadius =
            (design?.dialogWindowCornerRadius as? Number)?.toInt()
        if (dialogWindowCornerRadius != null) {
            val radius = dialogWindowCornerRadius
            binding2.mcvBuyCurrency.radius =
                MiscUtils.scaleByDensity(resources, radius.toFloat())
            binding2.mcvSaleCurrency.radius =
                MiscUtils.scaleByDensity(resources, radius.toFloat())
            binding2.mcvLimitsInfo.radius =
                MiscUtils.scaleByDensity(resources, radius.toFloat())
        }
        // An unparsable or missing base colour leaves the layout colours for the descriptions and
        // arrows; renderExchangeState recomputes the description colours when it runs.
        val baseColor = design?.baseColor
        val parsedColor = BankUtils.parseColorOrNull(baseColor)
        if (parsedColor != null) {
            val color = parsedColor
            binding2.tvBuyDescription.setTextColor(color)
            binding2.tvSaleDescription.setTextColor(color)
            binding2.ivArrowBuy.imageTintList = ColorStateList.valueOf(color)
            binding2.ivArrowSale.imageTintList = ColorStateList.valueOf(color)
        }
        val exchangeIconBuy = design?.screens?.exchangeMain?.exchangeIconBuy
        if (exchangeIconBuy != null) {
            binding2.ivCurrencyBuy.loadImage(exchangeIconBuy)
        } else {
            binding2.ivCurrencyBuy.setImageResource(R.drawable.ic_currency_buy)
        }
        val exchangeIconSale = design?.screens?.exchangeMain?.exchangeIconSale
        if (exchangeIconSale != null) {
            binding2.ivCurrencySale.loadImage(exchangeIconSale)
        } else {
            binding2.ivCurrencySale.setImageResource(R.drawable.ic_currency_sale)
        }
        val exchangeIconInfo = design?.screens?.exchangeMain?.exchangeIconInfo
        if (exchangeIconInfo != null) {
            binding2.ivLimitsInfo.loadImage(exchangeIconInfo)
        } else {
            binding2.ivLimitsInfo.setImageResource(R.drawable.ic_currency_limit_info)
        }
        val backgroundInfo = design?.screens?.exchangeMain?.exchangeBackgroundInfo
        // Null and unparsable values both give null, which keeps the card's default background
        // tint.
        val parsedBackgroundInfoColor = BankUtils.parseColorOrNull(backgroundInfo)
        if (parsedBackgroundInfoColor != null) {
            val color = parsedBackgroundInfoColor
            binding2.mcvLimitsInfo.backgroundTintList = ColorStateList.valueOf(color)
        }
        // Same safe cast and truncation as the dialog radius, so 8.9 becomes 8.
        val cardCornerRadius = (design?.cardInfoBlockCornerRadius as? Number)?.toInt()
        if (cardCornerRadius != null) {
            val radius = cardCornerRadius
            val scaledRadius =
                MiscUtils.scaleByDensity(resources, radius.toFloat())
            // Actions card gets rounded top corners, the background image rounded bottom corners
            val actionsParent = this.binding.mcvExchangeActions
            val actionsBuilder = ShapeAppearanceModel.Builder()
            actionsBuilder.setTopLeftCornerSize(scaledRadius)
            actionsBuilder.setTopRightCornerSize(scaledRadius)
            actionsParent.shapeAppearanceModel = actionsBuilder.build()
            val imageParent = this.binding.ivCardBackground
            val imageBuilder = ShapeAppearanceModel.Builder()
            imageBuilder.setBottomLeftCornerSize(scaledRadius)
            imageBuilder.setBottomRightCornerSize(scaledRadius)
            imageParent.shapeAppearanceModel = imageBuilder.build()
        }
        val liveEvent = currencyViewModel.value.profile
        // Observing with the view lifecycle stops delivery when the view is destroyed, even if the
        // fragment itself stays.
        val lifecycleOwner: LifecycleOwner = this.viewLifecycleOwner
        val observer = CallbackDispatcher15(this, 24)
        // The dispatcher is wrapped so LiveData gets an Observer that compares equal by the
        // function it wraps.
        val adapter = FunctionObserver(observer)
        liveEvent.observe(lifecycleOwner, adapter)
        // Started after the observer is attached, so profile updates it produces reach this
        // screen.
        currencyViewModel.value.subscribeProfileRoom()
    }

    /**
     * Each entry of error.errors is handled on its own, so several matching entries open several
     * dialogs one after another.
     */
    override fun handleError(error: Result.Error) {
        for (domainError in error.errors) {
            // Protocol errors show the server message, or the generic error text when it is null,
            // in a dialog themed with the design's button colour and radius.
            val protocolError = if (domainError is ProtocolError) domainError else null
            if (protocolError != null) {
                val message = protocolError.message ?: getString(R.string.error_message)
                val design = screenDesign
                val borderRadius = design?.buttonCornerRadius
                // Only the button colour and corner radius come from the design; the other
                // positions are passed as null.
                val buttonsDesign = DesignInfo(
                    null,
                    design?.buttonColor,
                    null,
                    design?.buttonCornerRadius,
                    null,
                    null,
                    null
                )
                showErrorDialog(
                    null,
                    null,
                    null,
                    null,
                    buttonsDesign,
                    borderRadius,
                    message,
                    ActionLambda(this, 14)::invoke
                )
                continue
            }
            val error500 = if (domainError is Error500) domainError else null
            if (error500 != null) {
                // The flag on the error chooses between the full server-error screen and a dialog
                // with the 500 message.
                if (error500.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                } else {
                    val message = error500.message ?: getString(R.string.error_500)
                    val design = screenDesign
                    val borderRadius = design?.buttonCornerRadius
                    val buttonsDesign = DesignInfo(
                        null,
                        design?.buttonColor,
                        null,
                        design?.buttonCornerRadius,
                        null,
                        null,
                        null
                    )
                    showErrorDialog(
                        null,
                        null,
                        null,
                        null,
                        buttonsDesign,
                        borderRadius,
                        message,
                        ActionLambda(this, 14)::invoke
                    )
                }
                continue
            }
            // Compared with == because ErrorIo is used as a single value rather than a type.
            if (domainError == ErrorIo) {
                val message = getString(R.string.error_no_internet_connection)
                val design = screenDesign
                val borderRadius = design?.buttonCornerRadius
                val buttonsDesign = DesignInfo(
                    null,
                    design?.buttonColor,
                    null,
                    design?.buttonCornerRadius,
                    null,
                    null,
                    null
                )
                showErrorDialog(
                    null,
                    null,
                    null,
                    null,
                    buttonsDesign,
                    borderRadius,
                    message,
                    ActionLambda(this, 14)::invoke
                )
                continue
            }
            // Receives the whole Result.Error, not the single entry, and runs once for each entry
            // that none of the three checks above matched.
            super.handleError(error)
        }
    }

    /**
     * The offset is applied as top padding of the header block, not as a margin.
     */
    public override fun setToolbarTopMargin(headerOffset: Int) {
        val layout = binding.llHeaderBlock
        ViewUtils.applyPadding(layout, top = headerOffset)
    }

    class BackClickListener(fragment: SelectExchangeCurrencyFragment) : View.OnClickListener {
        private val fragment: SelectExchangeCurrencyFragment
        init {
            this.fragment = fragment
        }

        /**
         * The view is disabled at once and re-enabled 400 ms later, so a quick second tap cannot
         * pop the back stack twice.
         */
        override fun onClick(view: View) {
            ViewUtils.disableView(view)
            // Pops the activity's fragment back stack, not this fragment's child stack, unlike
            // navigateBack.
            this.fragment.requireActivity().getSupportFragmentManager().popBackStack()
            view.postDelayed(EnableViewRunnable(view), 400L)
        }

        /**
         * Posted with postDelayed on the clicked view, so it runs on the main thread after the
         * delay.
         */
        class EnableViewRunnable (private val view: View) :
            Runnable {
            override fun run() {
                ViewUtils.enableView(view)
            }
        }

    }

    /** "More currencies": every rate list of the answer, as the More tab's currency block opens it. */
    class MoreCurrencyClickListener(private val fragment: SelectExchangeCurrencyFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.replaceWithLeftAnimation(
                AllExchangeCurrenciesFragment().setArgs(ArrayList(fragment.ratesList), fragment.screenDesign)
            )
        }
    }

    /**
     * Sell: as Buy (ReIdentificationClickListener3, re-identification first when the profile asks
     * for it), with the chosen currency's products as the source (isActive false).
     */
    class SaleCurrencyClickListener(private val fragment: SelectExchangeCurrencyFragment) : View.OnClickListener {
        /**
         * The flag is set only after the delegate's onClick returns, so anything that delegate
         * reads synchronously still sees the previous value.
         */
        override fun onClick(view: View) {
            ReIdentificationClickListener3(fragment).onClick(view)
            fragment.exchangeViewModel.isActive = false
        }
    }

    class OpenNewAccountClickListener(fragment: SelectExchangeCurrencyFragment) :
        View.OnClickListener {

        private val fragment: SelectExchangeCurrencyFragment


        init {
            this.fragment = fragment
        }

        /**
         * Same 400 ms tap guard as BackClickListener; the back stack is popped before the account
         * activity is launched.
         */
        override fun onClick(view: View) {
            ViewUtils.disableView(view)
            val fragment2 = this.fragment
            fragment2.requireActivity().getSupportFragmentManager().popBackStack()
            val requireContext = fragment2.requireContext()
            val intent = NewCurrencyAccountActivity.createIntent(requireContext)
            // Goes through the fragment's launcher, so the result returns to the callback
            // registered at field initialisation.
            this.fragment.currencyPickerLauncher.launch(intent)
            view.postDelayed(EnableViewRunnable(view), 400L)
        }

        /**
         * Re-enables the button after the delay; identical to the back listener's runnable but
         * kept as a separate nested class.
         */
        class EnableViewRunnable(private val view: View) :
            Runnable {
            override fun run() {
                ViewUtils.enableView(view)
            }
        }



	}

    /**
     * Turns a Kotlin function into a LiveData Observer; onChanged passes each new value straight
     * to that function.
     */
    class FunctionObserver(function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {
        private val function: Function1<Any?, *>

        init {
            this.function = function
        }

        /**
         * Two adapters are equal when both are Observer and FunctionAdapter and wrap equal
         * functions, so separate wrappers around the same function compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            var result = false
            if (!(other is Observer<*> && other is FunctionAdapter)) {
            } else {
                result = (this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())
            }
            return result
        }

        override fun getFunctionDelegate(): Function<*> = this.function

        /**
         * Hashes the wrapped function so that hashCode agrees with equals.
         */
        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }

        override fun onChanged(p0: Any?) {
            this.function.invoke(p0)
        }
    }

    companion object {
        /**
         * Builds the fragment with its arguments already set; the selectedCurrency and
         * screenDesign getters read them back later and return null if their keys are missing.
         */
        fun newInstance(
            selectedCurrency: String,
            screenDesign: Design
        ): SelectExchangeCurrencyFragment {
            val fragment = SelectExchangeCurrencyFragment()
            BottomSheetHelper.setArgs(
                fragment,
                PutArgumentsAction4(
                    false,
                    true,
                    selectedCurrency, screenDesign
                )
            )
            return fragment
        }
    }
}
