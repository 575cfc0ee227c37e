package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.bank.BaseFragment2
import com.bank.BankUtils
import com.bank.CashCreditViewModel
import com.bank.FragmentNbuLimitDetailsBinding
import com.bank.ImageLoader
import com.bank.MarketingNotificationDetailsViewModel
import com.bank.MiscUtils
import com.bank.NotificationButtonClickListener
import com.bank.PageContentItem
import com.bank.PageInfo
import com.bank.PagesAdapter
import com.bank.ProfileViewModel
import com.bank.ViewBindingFactory
import com.bank.ViewUtils
import com.bank.setArgs
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.design.Design
import com.bank.domain.model.design.Screen
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.notification.OpenScreen
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.google.android.material.button.MaterialButton
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NbuLimitDetailsFragment: BaseFragment2(R.layout.fragment_nbu_limit_details) {

    private var pagerAdapter: PagesAdapter? = null
    val binding by ViewBindingFactory.viewBinding(this, FragmentNbuLimitDetailsBinding::bind)

    val detailsViewModel by viewModel<MarketingNotificationDetailsViewModel>()
    private val cashbackViewModel by viewModel<ProfileViewModel>()
    val cashCreditViewModel by viewModel<CashCreditViewModel>()

    private var screen: Screen? = null

    var profile: Profile? = null
    var actionButton: NotificationActionButton? = null
    var isFirstLoad: Boolean? = null
    var titleText: String? = null
    var cachedTitle: String? = null
    var toolbarTitle: String? = null

    companion object {

        fun newInstance(infoData: CashbackInfoScreen, design: Design?): NbuLimitDetailsFragment {
            val fr = NbuLimitDetailsFragment()
            fr.setArgs({
                putParcelable("EXTRA_INFO_DATA", infoData)
                putParcelable("EXTRA_SCREEN_DESIGN", design)
            })
            return fr
        }
    }

    private fun getDesign() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN") as Design?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cashbackViewModel.profileEvent.observe(viewLifecycleOwner) {
            processState(it)
        }

        detailsViewModel.tariffsResult.observe(viewLifecycleOwner) {
            processState(it)
        }

        detailsViewModel.p2pPayment.observe(viewLifecycleOwner) {
            processState(it)
        }

        detailsViewModel.installmentHeaderResult.observe(viewLifecycleOwner) {
            processState(it)
        }
        cashCreditViewModel.cashCreditEvent.observe(viewLifecycleOwner) {
            onLoadCashCredit(it)
        }
        detailsViewModel.depositsProductsResult.observe(viewLifecycleOwner) {
            onLoadDeposits(it)
        }

        cashbackViewModel.loadProfile()

        // Дизайн екрана з тим самим id, що й передані дані
        screen = getDesign()?.screens?.infoScreens?.firstOrNull {
            it.id == arguments?.getParcelable<CashbackInfoScreen>("EXTRA_INFO_DATA")?.id
        }
        val data = arguments?.getParcelable<CashbackInfoScreen>(
            "EXTRA_INFO_DATA")
        screen?.let {
            // An image background takes precedence over backgroundColor; the colour is applied
            // only when background is null or blank and parses.
            if (!it.background.isNullOrBlank())
                ImageLoader.loadBackground(binding.clBackground, screen?.background)
            else
                BankUtils.parseColorOrNull(it.backgroundColor)?.let { color ->
                    binding.clBackground.backgroundTintList = ColorStateList.valueOf(color)

                }
        }
        // One parsed text colour styles both title and subtitle; an unparsable or absent value
        // leaves both at their layout colours.
        val titleColor = BankUtils.parseColorOrNull(screen?.textColor)
        if (titleColor != null) {
            binding.tvTitle.setTextColor(titleColor)
            binding.tvSubtitle.setTextColor(titleColor)
        }

        binding.ivBack.setOnClickListener { view ->
            ViewUtils.clearFocus(view)
            // The toolbar back arrow and the system back both pop the activity's back stack rather
            // than finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
            // Focus is restored 400 ms after the pop, after being cleared before it.
            view.postDelayed({ ViewUtils.restoreFocus(view) }, 400)
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot pop for a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            })
        if (data != null) {
            // An empty title or subtitle hides its view instead of showing a blank line.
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
            // The design icon wins; the icon from the passed data is used only when the matched
            // screen has no icon.
            screen?.icon?.let{
                ImageLoader.loadImage(binding.ivLogo, it)
            }?: run {
                ImageLoader.loadImage(binding.ivLogo, data.icon)
            }
            val pages = data.pages
            pagerAdapter = PagesAdapter().apply {
                screen = this@NbuLimitDetailsFragment.screen
                getDesign()?.let{
                    it.dialogWindowCornerRadius?.let {
                        // The design radius is truncated to an integer before density scaling, so
                        // a value of 8.7 is scaled as 8.
                        val cornerRadius = it.toInt()
                        this@NbuLimitDetailsFragment.resources?.let {
                            this.cornerRadius =  MiscUtils.scaleByDensity(it, cornerRadius.toFloat())
                        }
                    }
                }
                items = pages.map {
                    PageInfo(
                        it.order,
                        it.text,
                        pageContent = ArrayList(it.info.map { info ->
                            PageContentItem(
                                info.order,
                                info.icon,
                                info.text
                            )
                        })
                    )
                }
            }
            binding.vpItems.adapter = pagerAdapter
            // Dots are attached only for two or more pages; a single page shows no indicator.
            if (data.pages.size>1) {
                BankUtils.parseColorOrNull(screen?.indicatorColor)?.let {
                    binding.dotIndicator.setIndicatorColor(it)
                }
                binding.dotIndicator.attachViewPager(binding.vpItems)
            }
            // Each button gets its own inflated view, added in list order; a null buttons list
            // adds none.
            data.buttons?.forEach { button ->
                val design =getDesign()
                val btnView = layoutInflater.inflate(
                    R.layout.layout_notification_button,
                    binding.buttonContainer,
                    false
                ) as MaterialButton

                btnView.elevation = 0f
                btnView.text = button.title
                // Шкругли з дизайну
                design?.buttonCornerRadius?.let {
                    val cornerRadius = it.toInt()
                    // Density scaled and truncated, e.g. a radius of 12 at density 2.0 gives 24
                    // px.
                    btnView.cornerRadius =  MiscUtils.scaleByDensity(btnView.resources, cornerRadius.toFloat()).toInt()
                }
                // Design styling for a button is found by matching order; buttons without a match
                // keep the layout's inflated look.
                screen?.let { scr ->
                    scr.buttons?.firstOrNull { it.order == button.order }?.let { btn ->
                        // Колір фону кнопки
                        BankUtils.parseColorOrNull(btn.buttonColor)?.let{ color ->
                            btnView.setBackgroundColor(color)
                        }?:run {
                            // The fallback sets a tint list while a parsed colour uses
                            // setBackgroundColor, so the two paths style the background
                            // differently.
                            btnView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.black_text_color_title))
                        }

                        // Колір тексту заголовка
                        BankUtils.parseColorOrNull(btn.buttonCaptionColor)?.let {
                            btnView.setTextColor(it)
                        }?:run{
                            // White caption is the fallback when the design's caption colour is
                            // absent or does not parse.
                            btnView.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))
                        }

                        // Колір border
                        BankUtils.parseColorOrNull(btn.buttonBorderColor)?.let {
                            btnView.strokeColor = ColorStateList.valueOf(it)
                            // The 2 dp stroke is set only together with a parsed border colour, so
                            // buttons without one get no border width change.
                            btnView.strokeWidth =  MiscUtils.scaleByDensity(btnView.resources, 2f).toInt()
                        }
                    }
                }
                // The listener receives the design loaded for this button and the button view
                // itself.
                btnView.setOnClickListener(
                    NotificationButtonClickListener(
                        this,
                        button,
                        design,
                        btnView
                    )
                )
                binding.buttonContainer.addView(btnView)
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        ViewUtils.setToolbarPadding(binding.clToolBar, top = topInset)
    }

    fun openCardsAndFinish() {
        detailsViewModel.putNavigationEvent(
            SharedEvent.MarketingNotificationNavigationEvent(
                OpenScreen.OpenCards
            )
        )
        // The navigation event is posted before the activity finishes, so OpenCards is handled by
        // whatever receives shared events after this screen closes.
        requireActivity().finish()
    }

}
