/*
 * Shows an info screen built from two parcelable arguments: a CashbackInfoScreen with titles,
 * pages and buttons, and an optional Design whose info screen with the matching id supplies
 * background, text colors, icon and button styling. onViewCreated reads both arguments and
 * resolves the matching Screen into the screen field. Only then does it fill the views, the
 * PagesAdapter behind the pager and one inflated button per entry, because all of these read that
 * field. The back arrow and the system back button both pop the back stack or finish the activity.
 * Errors reaching handleError become dialogs styled from the Design, with unmatched kinds passed
 * to the base class; newInstance writes the two argument keys that the fragment reads back.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Screen
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NbuLimitDetailsFragment : BaseFragment(
    R.layout.fragment_nbu_limit_details
) {
    val binding: OnboardingBinding by viewBinding(OnboardingBinding::bind)

    private val depositsViewModel by viewModel<DepositsViewModel>()

    /**
     * Koin scopes this view model to the hosting activity, so the title set on it below stays
     * visible to the activity and to other fragments sharing it.
     */
    private val agreementViewModel by activityViewModel<AgreementViewModel>()

    private var pendingText: String? = null
    private var pagesAdapter: PagesAdapter? = null

    private var screen: Screen? = null

    /**
     * Read from the arguments on every access, so it is null whenever newInstance was given a null
     * design; handleError also relies on it for dialog styling.
     */
    val design: Design?
        get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            // Each emission is passed to ResultDispatcher along with this fragment's error,
            // success and loading handlers.
            depositsViewModel.depositsProducts.observe(viewLifecycleOwner, Observer {
                ResultDispatcher(::handleError, ::handleSuccess, ::handleLoading)
                    .invoke(it)
            })

            // Every calculatorResult value is routed straight into handleError.
            depositsViewModel.calculatorResult.observe(
                viewLifecycleOwner,
                Observer { handleError(it) }
            )

            val design = design
            // When this argument is missing, the whole content block further down is skipped, and
            // only background, text colors and back handling are set up.
            val infoDate = arguments?.getParcelable<CashbackInfoScreen>("EXTRA_INFO_DATA")

            // Screen design whose id matches the shown info data
            screen = design?.screens?.infoScreens?.find { it.id == infoDate?.id }

            // A null screen or a null or blank background goes to the bundled drawable; for
            // example, a background of "  " is blank, so the default drawable is used.
            if (!screen?.background.isNullOrBlank()) {
                clBackground.loadBackgroundImage(screen?.background)
            } else {
                clBackground.background = ContextCompat.getDrawable(
                    this@NbuLimitDetailsFragment.requireContext(),
                    R.drawable.background_products_deposit_details_top_up_full
                )
            }

            // Applied only when the color parses, and only to title and subtitle; the screen title
            // keeps its layout color.
            BankUtils.parseColorOrNull(screen?.textColor)?.let {
                binding.apply {
                    tvTitle.setTextColor(it)
                    tvSubtitle.setTextColor(it)
                }
            }

            ivBack.clickSafe {
                // With one or more back stack entries the top fragment is popped; with zero there
                // is nothing to pop, so the activity is closed instead.
                if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                } else {
                    requireActivity().finish()
                }
            }

            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // created enabled, it takes over every system back press while the view exists and
            // repeats the arrow's logic.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (requireActivity().supportFragmentManager.backStackEntryCount != 0) {
                            requireActivity().supportFragmentManager.popBackStack()
                        } else {
                            requireActivity().finish()
                        }
                    }
                }
            )

            infoDate?.let { infoDate ->

                with(binding) {
                    // Each text view is hidden when its field is null or empty; a non-empty screen
                    // title is also pushed to the shared agreement view model.
                    if (infoDate.screenTitle.isNullOrEmpty()) {
                        tvScreenTitle.hide()
                    } else {
                        tvScreenTitle.show()
                        agreementViewModel.setTitle(infoDate.screenTitle)
                        tvScreenTitle.text = infoDate.screenTitle
                    }

                    if (infoDate.title.isNullOrEmpty()) {
                        tvTitle.hide()
                    } else {
                        tvTitle.show()
                        tvTitle.text = infoDate.title
                    }

                    if (infoDate.subtitle.isNullOrEmpty()) {
                        tvSubtitle.hide()
                    } else {
                        tvSubtitle.show()
                        tvSubtitle.text = infoDate.subtitle
                    }

                    // The Design screen icon wins; if there is no matched screen or it has no
                    // icon, the info data's icon is loaded instead.
                    screen?.icon?.let {
                        ivLogo.load(it)
                    } ?: ivLogo.load(infoDate.icon)
                    // The adapter receives the matched screen, its link color and, when the design
                    // sets one, a corner radius scaled by screen density through MiscUtils.
                    pagesAdapter = PagesAdapter().apply {
                        screen = this@NbuLimitDetailsFragment.screen
                        linkColor = this@NbuLimitDetailsFragment.screen?.linkColor
                        design?.dialogWindowCornerRadius?.let { corner ->
                            cornerRadius = MiscUtils.scaleByDensity(resources, corner)
                        }
                        // Domain pages are copied field by field into adapter models in list
                        // order; the order values are carried along, not used for sorting here,
                        // and a null hyperlinks list stays null.
                        items = infoDate.pages.map { page ->
                            PageInfo(
                                page.order,
                                page.text,
                                page.isBold,
                                page.info.map { content ->
                                    PageContentItem(
                                        content.order,
                                        content.icon,
                                        content.text,
                                        content.hyperlinks?.map {
                                            HyperLinkItem(
                                                it.text,
                                                it.link
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                    vpItems.adapter = pagesAdapter

                    // The indicator is colored and attached only for two or more pages; with 0 or
                    // 1 page it stays unattached.
                    if (infoDate.pages.size > 1) {
                        BankUtils.parseColorOrNull(screen?.indicatorColor)?.let {
                            indicator.indicatorColor = it
                        }
                        indicator.attachToViewPager(vpItems)
                    }

                    // A null buttons list adds nothing. Each button is inflated against
                    // buttonContainer for layout parameters but not attached, so it is added
                    // explicitly at the end of the loop.
                    infoDate.buttons?.let { buttons ->
                        buttons.forEach { button ->
                            val btnClose = layoutInflater.inflate(
                                R.layout.layout_notification_button,
                                buttonContainer,
                                false
                            ) as MaterialButton

                            btnClose.elevation = 0f
                            btnClose.text = button.title

                            // The design's corner radius is scaled by density, then truncated to
                            // an Int because MaterialButton takes whole pixels.
                            design?.buttonCornerRadius?.let {
                                btnClose.cornerRadius =
                                    MiscUtils.scaleByDensity(btnClose.resources, it).toInt()
                            }

                            // Style is matched by the order value, not by list position; with no
                            // matching screen button, only title, elevation and corner radius are
                            // set. With a match, a background or caption color that fails to parse
                            // falls back to black_text_color_title or white, and a border is drawn
                            // only when its color parses, 2 density-scaled pixels wide.
                            screen?.buttons?.find { screenButton -> screenButton.order == button.order }
                                ?.let { screenButtons ->

                                    BankUtils.parseColorOrNull(screenButtons.buttonColor)
                                        ?.let { color ->
                                            btnClose.backgroundTintList = ColorStateList.valueOf(color)
                                        } ?: kotlin.run {
                                        btnClose.backgroundTintList =
                                            ColorStateList.valueOf(
                                                ContextCompat.getColor(
                                                    requireContext(),
                                                    R.color.black_text_color_title
                                                )
                                            )
                                    }

                                    BankUtils.parseColorOrNull(screenButtons.buttonCaptionColor)
                                        ?.let { color ->
                                            btnClose.setTextColor(color)
                                        } ?: kotlin.run {
                                        btnClose.setTextColor(
                                            ContextCompat.getColor(
                                                requireContext(),
                                                ua.telviro.R.color.white
                                            )
                                        )
                                    }

                                    BankUtils.parseColorOrNull(screenButtons.buttonBorderColor)
                                        ?.let { color ->
                                            btnClose.strokeColor = ColorStateList.valueOf(color)
                                            btnClose.strokeWidth =
                                                MiscUtils.scaleByDensity(btnClose.resources, 2f).toInt()
                                        }
                                }

                            // An INTERNAL link opens a screen by its value and any other link
                            // opens as a link; when link is null, the button's openScreen value is
                            // used if present.
                            btnClose.setOnClickListener {
                                button.link?.let { link ->
                                    if (link.createdBy == BankConst.INTERNAL) {
                                        openScreen(link.value)
                                    } else {
                                        openLink(link.value)
                                    }
                                } ?: button.openScreen?.let { screen ->
                                    openScreen(screen)
                                }
                            }

                            buttonContainer.addView(btnClose)
                        }
                    }
                }
            }
        }
    }

    /**
     * The inset is applied as the toolbar's top margin.
     */
    override fun setToolbarTopMargin(inset: Int) {
        with(binding) {
            clToolBar.setMargins(top = inset)
        }
    }

    /**
     * Entries are handled one by one, so several matching entries can show several dialogs; every
     * dialog's close action finishes the activity.
     */
    override fun handleError(error: Result.Error) {
        for (domain in error.errors) {
            when {
                domain is ProtocolError -> {
                    val protocolError: ProtocolError = domain
                    // A null protocol message falls back to the generic error string.
                    var message: String = protocolError.message ?: getString(R.string.error_message)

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
                // When isShowErrorScreen is set, the full server error screen is opened instead of
                // a dialog and this fragment does not finish the activity itself.
                domain is Error500 -> {
                    val error500: Error500 = domain
                    if (error500.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        var message: String = error500.message ?: getString(R.string.error_500)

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
                // ErrorIo is compared by equality, and its message is always the fixed
                // no-connection string.
                domain == ErrorIo -> {
                    var message: String =
                        getString(R.string.error_no_internet_connection)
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
                else -> {
                    // The base class receives the whole Result.Error, once for each entry that
                    // matched none of the cases above.
                    super.handleError(error)
                }
            }
        }
    }

    /**
     * The navigation event is posted before the activity finishes, so it goes out while the
     * activity still exists.
     */
    fun openCardsAndFinish() {
        depositsViewModel.putMarketingEvent(SharedEvent.MarketingNotificationNavigationEvent(OpenScreen.OpenCards))
        requireActivity().finish()
    }

    companion object {

        /**
         * A null design is stored as a null parcelable, so the design getter later returns null
         * and all design-based styling and dialog colors are skipped.
         */
        fun newInstance(infoData: CashbackInfoScreen, design: Design?): NbuLimitDetailsFragment {
            return NbuLimitDetailsFragment().also {
                it.setArgs({
                    putParcelable("EXTRA_INFO_DATA", infoData)
                    putParcelable("EXTRA_SCREEN_DESIGN", design)
                })
            }
        }
    }
}
