/*
 * Builds a details screen from a CashbackInfoScreen and an optional Design passed in the
 * arguments. It finds the design screen whose id matches the data, then applies that screen's
 * background, text, indicator and button colours, fills the titles and the logo, and feeds the
 * data's pages into a PagesAdapter on a pager. Buttons from the data are inflated into a
 * container, styled by the screen button with the same order, and wired to
 * NotificationButtonClickListener, which gets this fragment as the NotificationButtonScreen whose
 * overridable fields it can read and set. LiveData from several view models is observed in
 * onViewCreated and handed to handler objects built with this fragment, while deposit calculator
 * errors go to handleError. Both back paths end in close.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.bank.AgreementViewModel
import com.bank.BaseFragment2
import com.bank.BankUtils
import com.bank.CallbackDispatcher10
import com.bank.CardsInsertCardsLambda
import com.bank.CashCreditViewModel
import com.bank.DepositsViewModel
import com.bank.DispatchingCallback
import com.bank.ErrorScreenType
import com.bank.HyperLinkItem
import com.bank.ImageLoader
import com.bank.MarketingNotificationDetailsViewModel
import com.bank.NotificationButtonScreen
import com.bank.ProgressBinding
import com.bank.MiscUtils
import com.bank.MultiActionFunction2
import com.bank.MultiCallbackHandler
import com.bank.NavigationHelper
import com.bank.NotificationButtonClickListener
import com.bank.ObserverHandler4
import com.bank.OnboardingBinding
import com.bank.PageContentItem
import com.bank.PageInfo
import com.bank.PagesAdapter
import com.bank.ProfileViewModel
import com.bank.ViewBindingFactory
import com.bank.ViewUtils
import com.bank.setArgs
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Screen
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements NotificationButtonScreen so that button click listeners and the result handlers can
 * read and write the overridden fields below through this fragment.
 */
class NbuLimitDetailsFragment: BaseFragment2(R.layout.fragment_nbu_limit_details), NotificationButtonScreen {

    /**
     * Created only when the info data argument is present; otherwise it stays null and the pager
     * gets no adapter.
     */
    private var pagerAdapter: PagesAdapter? = null
    /**
     * Bound through the view lifecycle, so it is usable from onViewCreated until the view is
     * destroyed.
     */
    val binding by ViewBindingFactory.viewBinding(this, OnboardingBinding::bind)

    /**
     * Fragment-scoped; supplies the tariffs, p2p payment, installment header and deposit products
     * results, and carries the navigation event sent by openCardsAndFinish.
     */
    override val detailsViewModel by viewModel<MarketingNotificationDetailsViewModel>()
    private val cashbackViewModel by viewModel<ProfileViewModel>()
    val cashCreditViewModel by viewModel<CashCreditViewModel>()
    private val depositsViewModel by viewModel<DepositsViewModel>()
    /**
     * Activity-scoped, so the screen title set in onViewCreated is held by the activity's instance
     * rather than this fragment's.
     */
    private val agreementViewModel by activityViewModel<AgreementViewModel>()

    /**
     * Null when there is no design, no infoScreens list or no id match; every styling branch then
     * falls back to a bundled resource or leaves the layout's own look.
     */
    private var screen: Screen? = null

    /**
     * Not assigned in this class; it is exposed for other code to read and write through
     * NotificationButtonScreen.
     */
    override var profile: Profile? = null
    override var actionButton: NotificationActionButton? = null
    /** Set from an OpenNewCard button before the tariffs load; the tariffs result reads them. */
    override var isNewCardOpenedFirst: Boolean? = null
    var currentTitle: String? = null
    override var openNewCardTargetCode: String? = null
    /** Deposit product an OpenDepositCalculator button asked for; the deposits result opens it. */
    override var productId: String? = null

    companion object {

        /**
         * Both values go into the arguments bundle, so they are available again after the fragment
         * is recreated; a null design makes every design-driven style use its fallback.
         */
        fun newInstance(infoData: CashbackInfoScreen, design: Design?): NbuLimitDetailsFragment {
            val fr = NbuLimitDetailsFragment()
            fr.setArgs({
                putParcelable("EXTRA_INFO_DATA", infoData)
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            })
            return fr
        }
    }

    /**
     * Read from the arguments on every access rather than cached; null when newInstance got a null
     * design.
     */
    override val design: Design?
        get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    override val progress: ProgressBinding get() = binding.progress

    /**
     * All observers use viewLifecycleOwner, so none of them runs after this fragment's view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each profile emission is passed to a DispatchingCallback built with this fragment.
        cashbackViewModel.profile.observe(viewLifecycleOwner) {
            DispatchingCallback(this, 13).invoke(it)
        }

        detailsViewModel.tariffsResult.observe(viewLifecycleOwner) {
            ObserverHandler4(6, binding, this)(it)
        }

        detailsViewModel.p2pPayment.observe(viewLifecycleOwner) {
            MultiCallbackHandler(this, 11).invoke(it)
        }

        detailsViewModel.installmentHeaderResult.observe(viewLifecycleOwner) {
            MultiActionFunction2(3, binding, this)(it)
        }
        cashCreditViewModel.cashCreditState.observe(viewLifecycleOwner) {
            CardsInsertCardsLambda(3, binding, this)(it)
        }
        detailsViewModel.depositsProductsResult.observe(viewLifecycleOwner) {
            CallbackDispatcher10(this, 16)(it)
        }
        // Only a calculator result carrying an error is handled here; one without an error is
        // ignored.
        depositsViewModel.calculatorResult.observe(viewLifecycleOwner) {
            it.error?.let { error -> handleError(error) }
        }

        // Starts the profile subscription whose values reach the profile observer registered
        // above.
        cashbackViewModel.subscribeProfileRoom()

        // Дизайн екрана з тим самим id, що й передані дані
        screen = design?.screens?.infoScreens?.firstOrNull {
            it.id == arguments?.getParcelable<CashbackInfoScreen>("EXTRA_INFO_DATA")?.id
        }
        // When this is null, none of the title, logo, pager or button setup below runs and the
        // layout's defaults stay.
        val data = arguments?.getParcelable<CashbackInfoScreen>(
            "EXTRA_INFO_DATA")
        // An image background takes precedence over backgroundColor; a blank or missing one falls
        // back to the bundled drawable, tinted with backgroundColor when that parses.
        if (!screen?.background.isNullOrBlank()) {
            ImageLoader.loadBackground(binding.clRoot, screen?.background)
        } else {
            binding.clRoot.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.background_products_deposit_details_top_up_full
            )
            BankUtils.parseColorOrNull(screen?.backgroundColor)?.let { color ->
                binding.clRoot.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
        // An unparsable or missing textColor leaves both text views in their layout colours; a
        // parsed one is applied to title and subtitle alike.
        val titleColor = BankUtils.parseColorOrNull(screen?.textColor)
        if (titleColor != null) {
            binding.tvTitle.setTextColor(titleColor)
            binding.tvSubtitle.setTextColor(titleColor)
        }

        binding.ivBack.setOnClickListener { view ->
            ViewUtils.clearFocus(view)
            // The toolbar back arrow and the system back both pop the activity's back stack; with
            // nothing on it the activity is closed instead.
            close()
            // Focus is put back 400 ms later, after close has popped the back stack or finished
            // the activity.
            view.postDelayed({ ViewUtils.restoreFocus(view) }, 400)
        }
        // The callback is tied to viewLifecycleOwner, so it is removed with this view and stops
        // intercepting system back.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    close()
                }
            })
        if (data != null) {
            // An empty string hides its view and a non-empty one shows it; the agreement view
            // model gets the screen title only when it is non-empty, so an empty title does not
            // overwrite a value it already holds.
            if (data.screenTitle.isEmpty()) {
                ViewUtils.hideView(binding.tvScreenTitle)
            } else {
                ViewUtils.showView(binding.tvScreenTitle)
                agreementViewModel.setTitle(data.screenTitle)
                binding.tvScreenTitle.text = data.screenTitle
            }
            if (data.title.isEmpty()) {
                ViewUtils.hideView(binding.tvTitle)
            } else {
                ViewUtils.showView(binding.tvTitle)
                binding.tvTitle.text = data.title
            }
            if (data.subtitle.isEmpty()) {
                ViewUtils.hideView(binding.tvSubtitle)
            } else {
                ViewUtils.showView(binding.tvSubtitle)
                binding.tvSubtitle.text = data.subtitle
            }
            // The design screen's icon takes precedence; the data's own icon is used when there is
            // no screen or its icon is null.
            screen?.icon?.let{
                ImageLoader.loadImage(binding.ivLogo, it)
            }?: run {
                ImageLoader.loadImage(binding.ivLogo, data.icon)
            }
            val pages = data.pages
            // The adapter is fully configured before it is set on the pager.
            pagerAdapter = PagesAdapter().apply {
                screen = this@NbuLimitDetailsFragment.screen
                linkColor = this@NbuLimitDetailsFragment.screen?.linkColor
                design?.let{
                    // The design's dialog corner radius is converted with toInt and then scaled by
                    // the screen density before it reaches the adapter; without a design or radius
                    // the adapter keeps its own default.
                    it.dialogWindowCornerRadius?.let {
                        val cornerRadius = it.toInt()
                        this@NbuLimitDetailsFragment.resources?.let {
                            this.cornerRadius =  MiscUtils.scaleByDensity(it, cornerRadius.toFloat())
                        }
                    }
                }
                // Each page and each of its info entries become adapter items keeping their order,
                // text and icon; hyperlinks stay null when the source has none.
                items = pages.map {
                    PageInfo(
                        it.order,
                        it.text,
                        it.isBold,
                        pageContent = ArrayList(it.info.map { info ->
                            PageContentItem(
                                info.order,
                                info.icon,
                                info.text,
                                info.hyperlinks?.map { link ->
                                    HyperLinkItem(
                                        link.text,
                                        link.link
                                    )
                                }
                            )
                        })
                    )
                }
            }
            binding.vpItems.adapter = pagerAdapter
            // With zero or one page the dot indicator is never attached; the indicator colour is
            // applied only when it parses.
            if (data.pages.size>1) {
                BankUtils.parseColorOrNull(screen?.indicatorColor)?.let {
                    binding.dotIndicator.setIndicatorColor(it)
                }
                binding.dotIndicator.attachViewPager(binding.vpItems)
            }
            // No buttons are added when the data's button list is null.
            data.buttons?.forEach { button ->
                val design =design
                // Inflated against the container so it gets the container's layout params, but
                // attached manually below.
                val btnView = layoutInflater.inflate(
                    R.layout.layout_notification_button,
                    binding.llBtnContainer,
                    false
                ) as MaterialButton

                btnView.elevation = 0f
                btnView.text = button.title
                // Шкругли з дизайну
                design?.buttonCornerRadius?.let {
                    val cornerRadius = it.toInt()
                    btnView.cornerRadius =  MiscUtils.scaleByDensity(btnView.resources, cornerRadius.toFloat()).toInt()
                }
                // The screen button with the same order as the data button supplies the colours;
                // when there is none, only the title and corner radius are set.
                screen?.let { scr ->
                    scr.buttons?.firstOrNull { it.order == button.order }?.let { btn ->
                        // Колір фону кнопки
                        BankUtils.parseColorOrNull(btn.buttonColor)?.let{ color ->
                            btnView.setBackgroundColor(color)
                        }?:run {
                            // Fallback tint used when buttonColor is missing or does not parse.
                            btnView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_text_color_title))
                        }

                        // Колір тексту заголовка
                        BankUtils.parseColorOrNull(btn.buttonCaptionColor)?.let {
                            btnView.setTextColor(it)
                        }?:run{
                            btnView.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))
                        }

                        // Колір border
                        BankUtils.parseColorOrNull(btn.buttonBorderColor)?.let {
                            // A border is drawn only when its colour parses, and then always 2
                            // scaled by density thick.
                            btnView.strokeColor = ColorStateList.valueOf(it)
                            btnView.strokeWidth =  MiscUtils.scaleByDensity(btnView.resources, 2f).toInt()
                        }
                    }
                }
                // The listener gets this fragment, the data button, the per-button design and the
                // view, so a click can act on the screen's shared state.
                btnView.setOnClickListener(
                    NotificationButtonClickListener(
                        this,
                        button,
                        design,
                        btnView
                    )
                )
                // Buttons are appended in the order of data.buttons, not by their order field.
                binding.llBtnContainer.addView(btnView)
            }
        }
    }

    /**
     * Applies the top inset as padding on the toolbar rather than as a margin.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        ViewUtils.setToolbarPadding(binding.clToolBar, top = topInset)
    }

    override fun close() {
        if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Each domain error is handled on its own, so one Result.Error can open several dialogs, and
     * super.handleError gets the whole error once for every unmatched entry; for example errors of
     * ErrorIo and an unmatched type show the no-internet dialog and then call super.handleError
     * with both.
     */
    override fun handleError(error: Result.Error) {
        for (domain in error.errors) {
            when {
                domain is ProtocolError -> {
                    // A ProtocolError without its own message shows the generic error text; every
                    // dialog here finishes the activity when closed.
                    val message: String = domain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = message,
                        onClose = { requireActivity().finish() }
                    )
                }
                domain is Error500 -> {
                    // The flag chooses between the full server error screen and a dialog with the
                    // server's message or the default 500 text.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message: String = domain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            message = message,
                            onClose = { requireActivity().finish() }
                        )
                    }
                }
                // ErrorIo is compared with ==, as a single object, not by type.
                domain == ErrorIo -> {
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { requireActivity().finish() }
                    )
                }
                else -> super.handleError(error)
            }
        }
    }

    /**
     * The navigation event is posted to the view model before the activity is finished.
     */
    override fun openCardsAndFinish() {
        detailsViewModel.putNavigationEvent(
            SharedEvent.MarketingNotificationNavigationEvent(
                OpenScreen.OpenCards
            )
        )
        requireActivity().finish()
    }

}
