/*
 * Shows an informational screen about ordering a physical card, styled by an optional Design
 * passed in the arguments and previewing the card held by the activity-scoped
 * CardActivationViewModel. onViewCreated applies the design's button colour, corner radius and
 * icons, then renders the card preview. When no design is supplied, those styling steps are
 * skipped and the layout's defaults remain. The toolbar back button and the system back press both
 * notify closeListener before popping the back stack. The "get card" button passes the same design
 * on to BranchesAndAtmsFragment.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.databinding.FragmentOrderCardInfoBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.domain.model.card.isNortazo
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@ScreenAnnotation
class OrderCardInfoFragment : BaseFragment2(R.layout.fragment_order_card_info) {
    private val binding by viewBinding(FragmentOrderCardInfoBinding::bind)

    private val viewModel: CardActivationViewModel by sharedViewModel()

    interface OnCardInfoCloseListener {

        fun onBackRequested()
    }

    /**
     * JvmField lets Java callers assign this as a plain field; while it is null, back navigation
     * still pops the stack but notifies no one.
     */
    @JvmField
    var closeListener: OnCardInfoCloseListener? = null

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.order_card_info_title)
        binding.tvFirstDescription.text = getString(R.string.order_card_description_1)
        binding.tvSecondDescription.text = getString(R.string.order_card_description_2)
        binding.tvThirdDescription.text = getString(R.string.order_card_description_3)
        binding.btnGetCard.text = getString(R.string.order_card_get_card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments hold no design, the whole styling block below is skipped.
        val design = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
        design?.let {
            binding.apply {
                // Кнопка
                GraphicsUtils.parseButtonColor(design, BankUtils)?.let {
                    btnGetCard.backgroundTintList = ColorStateList.valueOf(it)
                }
                design.buttonCornerRadius?.let {
                    btnGetCard.cornerRadius = resources.dpToPx(it).toInt()
                }
                // Иконки
                val orderCardDesign = design.screens?.orderPlasticCard
                // The elvis fallback runs when either the screen design or its icon URL is null,
                // so each icon falls back to a bundled drawable.
                orderCardDesign?.iconOrder?.let { ivFirstDescription.loadImageUrl(it) }
                    ?: ivFirstDescription.setImageResource(R.drawable.ic_card_release_new_design)

                orderCardDesign?.iconDelivery?.let { ivSecondDescription.loadImageUrl(it) }
                    ?: ivSecondDescription.setImageResource(R.drawable.ic_box_time)
                orderCardDesign?.iconTerm
                    ?.let { ivThirdDescription.loadImageUrl(it) }
                    ?: ivThirdDescription.apply {
                    // Only the bundled calendar fallback is tinted green; an icon loaded from the
                    // design URL keeps its own colours.
                    imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green_new_design))
                    setImageResource(R.drawable.ic_calendar)
                }
            }
        }

        // The listener is notified before the pop, so it runs while this fragment is still on the
        // stack; the view is disabled during the handler and enabled again afterwards.
        binding.ivBack.setOnClickListener {
            ViewUtils.disable(it)
            closeListener?.onBackRequested()
            requireActivity().supportFragmentManager.popBackStack()
            ViewUtils.enable(it)
        }

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed; it
        // performs the same notify-then-pop steps as the toolbar back button, without disabling
        // any view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeListener?.onBackRequested()
                    requireActivity().supportFragmentManager.popBackStack()
                }
            },
        )

        binding.btnGetCard.setOnClickListener {
            ViewUtils.disable(it)
            // The design is read from the arguments again and forwarded, so the next screen
            // receives the same styling.
            replaceWithLeftAnimation(
                BranchesAndAtmsFragment.getInstance(arguments?.getParcelable("EXTRA_SCREEN_DESIGN")),
            )
            ViewUtils.enable(it)
        }

        // With no card in the shared view model, the preview keeps its layout defaults.
        viewModel.card?.let { card ->
            binding.apply {
                // Nortazo cards show their provider logos in place of the bank logo, type icon and
                // title.
                if (card.isNortazo()) {
                    ivCardLogo.hide()
                    ivNortazoLogo.show()
                    ivNortazoLogo.loadImageUrl(card.displayedInfo.providerLogo)

                    ivCardType.hide()
                    tvCardName.hide()
                    ivCardNortazoProviderType.show()
                    ivCardNortazoProviderType.loadImageUrl(card.displayedInfo.eSupportSmallProviderLogo)
                } else {
                    ivCardNortazoProviderType.hide()
                    // An empty bank logo URL skips loading and leaves the logo view unchanged.
                    if (card.displayedInfo.bankLogo.isNotEmpty()) {
                        ivCardLogo.loadImageUrl(card.displayedInfo.bankLogo)
                    }
                    ivCardType.loadImageUrl(card.displayedInfo.providerLogo)
                    tvCardName.text = card.displayedInfo.title
                }
                // takeLast keeps shorter strings whole, so "**** 1234" shows "* 1234", "12" shows
                // "* 12", and an empty number shows "".
                val lastFourNumbers = card.displayedInfo.maskedNumber.takeLast(4)
                tvCardNumber.text = lastFourNumbers.takeIf { it.isNotEmpty() }
                    ?.let { "* $lastFourNumbers" } ?: ""
                // Nortazo cards take their background from a different field than other cards.
                ivCardBackground.loadImageUrl(
                    if (card.isNortazo()) {
                        card.displayedInfo.background
                    } else {
                        card.displayedInfo.backgroundImage
                    },
                )
            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Light status bar appearance makes the system draw dark status bar icons on this screen.
        WindowInsetsControllerCompat(
            requireActivity().window,
            requireActivity().window.decorView,
        ).isAppearanceLightStatusBars = true
        binding.clToolBar.applyTopInset(top = topInset)
    }

    companion object
}
