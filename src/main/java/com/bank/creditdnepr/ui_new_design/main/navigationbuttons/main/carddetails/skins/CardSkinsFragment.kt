/*
 * Shows the card skin picker for one card and saves the chosen skin through CardSkinsViewModel.
 * The Card and Design arrive as parcelable arguments. onViewCreated styles the change button from
 * the Design, wires the back and change clicks, sets up the background blur and registers the view
 * model observers before requesting the skins for the card's id. The masked-balance observer fills
 * the balance and credit-limit views and stores isBalanceHidden, which applySkinStyle reads again
 * so restyling keeps the current blur. handleError turns each domain error into a dialog or a
 * navigation step.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins

import android.content.res.ColorStateList
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.MaskFilterSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ImageViewCompat

import com.bank.BaseFragment2
import com.bank.FragmentNavigator
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.CardSkinsBinding
import com.bank.CardSkinsViewModel
import com.bank.BankUtils
import com.bank.CashbackClickCallback
import com.bank.ErrorScreenType
import com.bank.MainFragmentHost
import com.bank.MiscUtils
import com.bank.NavigationHelper
import com.bank.ResultHandler
import com.bank.ResultObserver6
import com.bank.formatMaskedAmount
import com.bank.parseDoubleOrZero
import com.bank.SkinItem
import com.bank.SkinPagerAdapter
import com.bank.ViewBindingFactory
import com.bank.hide
import com.bank.loadImage
import com.bank.GraphicsUtils
import com.bank.show
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CardSkin
import com.bank.domain.model.card.CardSkins
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

import com.rebbix.telviro.R

import java.math.BigDecimal

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class CardSkinsFragment : BaseFragment2(R.layout.fragment_card_skins_new_design) {

	val binding by ViewBindingFactory.viewBinding(this, CardSkinsBinding::bind)
	internal val viewModel : CardSkinsViewModel by viewModel()

	/**
	 * Read from the arguments on every access; it is null when there are no arguments or the key
	 * is absent, and each use below falls back to default styling.
	 */
	val design : Design?
		get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

	var pagerAdapter : SkinPagerAdapter? = null
	var selectedSkin : CardSkin? = null
	/**
	 * Written by the masked-balance observer and reread by applySkinStyle, so a skin change keeps
	 * the balance blurred or clear as it was.
	 */
	private var isBalanceHidden = false
	var skins : CardSkins? = null

	override fun setNextButtonText() {
		val binding = binding
		binding.tvScreenTitle.text = getString(R.string.card_skins_new_design_screen_title)

		val buttonText = getString(R.string.card_skins_new_design_screen_button_text)
		binding.btnChangeSkin.text = buttonText
	}

	fun applySkinStyle(skin : SkinItem) {
		val binding = binding

		// Any parse failure, such as a null or malformed colour string, falls back to white so the
		// card text stays drawable.
		val colorStateList = try {
			ColorStateList.valueOf(Color.parseColor(skin.backgroundTextColor))
		} catch (e : Exception) {
			ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
		}

		// Background
		binding.ivCardBackground.loadImage(skin.background)

		// UI tints
		ImageViewCompat.setImageTintList(binding.ivLogo, colorStateList)
		ImageViewCompat.setImageTintList(binding.ivCardType, colorStateList)
		binding.tvBalanceCard.setTextColor(colorStateList)
		// The blur is reapplied with the stored flag because blur rebuilds the spans from the
		// current text.
		binding.tvBalanceCard.blur(isBalanceHidden)
		binding.tvCardName.setTextColor(colorStateList)
		binding.tvCardNum.setTextColor(colorStateList)

		val card = requireArguments().getParcelable<Card>("EXTRA_CARD")
		if (card?.settings?.isCredit == true) {
			binding.llCreditLimitInfo.show()
		} else {
			binding.llCreditLimitInfo.hide()
		}
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		design?.let {
			val binding = binding
			// A null colour leaves the button's default tint in place.
			val buttonColorInt = GraphicsUtils.parseButtonColor(it, BankUtils)
			buttonColorInt?.let { color ->
					binding.btnChangeSkin.backgroundTintList = ColorStateList.valueOf(color.toInt())
			}

			val cornerRadiusPx = it.buttonCornerRadius
			// The design value is truncated to Int before scaling, and the scaled result is
			// truncated again.
			cornerRadiusPx?.let {
				val scaledPx = MiscUtils.scaleByDensity(
					resources,
					it.toInt()
				).toInt()
				binding.btnChangeSkin.cornerRadius = scaledPx
			}

			applyButtonState(
				status = false,
				button = binding.btnChangeSkin,
				color = BankUtils.parseColorOrNull(it.buttonColor)
			)
		}

		// Navigation click listeners
		with(binding) {
			// Back closes the whole activity rather than popping this fragment.
			ivBack.setOnClickListener { requireActivity().finish() }
			// The click does nothing until selectedSkin is set. A card with no id in the arguments
			// sends an empty plastic id.
			btnChangeSkin.setOnClickListener {
				selectedSkin?.let {
					applyButtonState(
						status = false,
						button = binding.btnChangeSkin,
						color = BankUtils.parseColorOrNull(design?.buttonColor)
					)

					val card = requireArguments().getParcelable<Card>("EXTRA_CARD")
					viewModel.setCardSkin(plasticId = card?.id ?: "", profileId = it.profileId, isDefault = it.isDefaultSkin)
				}
			}
		}

		// Blur the activity content behind the blur view
		val decorView = requireActivity().window.decorView
		// The activity's content root is what the blur view samples behind itself.
		val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
		binding.blurView
			.setupWith(contentView)
			.setBlurRadius(1.25f)
			.setBlurAutoUpdate(true)
			.setBlurEnabled(true)

		// maskedBalance carries the masked-balance setting: the card's balance is shown blurred while
		// it is on.
		viewModel.maskedBalance.observe(viewLifecycleOwner) { isMasked ->
			binding.progressLayout.flProgress.hide()
			binding.apply {
				arguments?.getParcelable<Card>("EXTRA_CARD")?.let { card ->
					tvBalanceCard.text = card.balances.amount.formatMaskedAmount(card.displayedInfo.isShowCoins, false)
					isBalanceHidden = isMasked
					tvBalanceCard.blur(isMasked)
					llCreditLimitInfo.hide()
					if (card.settings?.isCredit == true) {
						// The used limit is the credit limit minus the current
						// balance, so a limit of 10000 with a balance of 7500 shows
						// 2500. An unparsable limit counts as zero.
						val usedLimit = card.balances.creditLimit.parseDoubleOrZero() - card.balances.amount
						// Credit cards lose the change button here, and the button is shown again
						// only for non-credit cards.
						btnChangeSkin.hide()
						llCreditLimitInfo.show()
						tvUsedCreditLimitValue.text = usedLimit.formatMaskedAmount(card.displayedInfo.isShowCoins, false)
					} else {
						llCreditLimitInfo.hide()
						btnChangeSkin.show()
					}
				}
			}
		}

		// The skins list (ResultObserver6 3 fills the pager and preselects the current skin) and
		// the result of saving a skin (ResultHandler 1).
		viewModel.cardSkins.observe(viewLifecycleOwner) { ResultObserver6(3, binding, this).invoke(it) }
		viewModel.setCardSkinResult.observe(viewLifecycleOwner) { ResultHandler(1, binding, this).invoke(it) }
		requireArguments().getParcelable<Card>("EXTRA_CARD")?.let { viewModel.getCardSkins(it.id) }

		viewModel.observeBlurAmount()
	}

	/**
	 * Every entry in the error list is handled in turn, so several errors can open several
	 * dialogs. Each unmatched entry passes the whole error to the base handler again.
	 */
	override fun handleError(error : Result.Error) {
		for (domain in error.errors) {
			when (domain) {
				is ProtocolError -> {
					// A null message falls back to the generic error string.
					val text = domain.message ?: getString(R.string.error_message)
					val design = this@CardSkinsFragment.design
					showErrorDialog(
						message = text,
						designInfo = DesignInfo(
							buttonBackgroundColor = design?.buttonColor,
							buttonCornerRadius = design?.buttonCornerRadius,
						),
						cornerRadius = design?.buttonCornerRadius) {
						// A protocol error goes back to the previous screen, while the other errors
						// below go back to the main screen or close the activity.
						CashbackClickCallback(this, 3).invoke()
					}
				}
				is Error500 -> if (domain.isShowErrorScreen) {
					NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
				} else {
					val text = domain.message ?: getString(R.string.error_500)
					val design = this@CardSkinsFragment.design
					showErrorDialog(
						message = text,
						designInfo = DesignInfo(
							buttonBackgroundColor = design?.buttonColor,
							buttonCornerRadius = design?.buttonCornerRadius,
						),
						cornerRadius = design?.buttonCornerRadius) {
						// The Error500 dialog returns to the main screen host.
						FragmentNavigator.navigateTo(requireActivity(), MainFragmentHost())
					}
				}
				ErrorIo -> {
					val text = getString(R.string.error_no_internet_connection)
					val design = this@CardSkinsFragment.design
					showErrorDialog(
						message = text,
						designInfo = DesignInfo(
							buttonBackgroundColor = design?.buttonColor,
							buttonCornerRadius = design?.buttonCornerRadius,
						),
						cornerRadius = design?.buttonCornerRadius) {
						requireActivity().finish()
					}
				}
				else -> super.handleError(error)
			}
		}
	}

	override fun setToolbarTopMargin(topInset : Int) {
		// The inset is applied as top padding, not as a margin, despite the method's name.
		binding.clToolBar.updatePadding(top = topInset)
	}

	companion object {
		// Splits the list into pages of nine items each
		fun <T> List<T>.chunkSkins(): ArrayList<ArrayList<T>> {
			// For example, 20 skins give pages of 9, 9 and 2 items, and an empty list gives no
			// pages.
			val chunkSize = 9
			val pages = ArrayList<ArrayList<T>>()
			var i = 0
			while (i < size) {
				// Each page is copied into its own ArrayList because subList is only a view over
				// the source list.
				pages.add(ArrayList(subList(i, minOf(size, i + chunkSize))))
				i += chunkSize
			}
			return pages
		}
	}
}

// Blurs the text with a mask filter when enabled, otherwise removes the blur
private fun TextView.blur(enabled : Boolean) {
	// BlurMaskFilter is not drawn under hardware acceleration, so the view is switched to a
	// software layer.
	setLayerType(View.LAYER_TYPE_SOFTWARE, null)
	// SpannableString keeps any spans already on the text, including a blur span from an earlier
	// call.
	val spannable = SpannableString(text)
	val filter = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)
	spannable.setSpan(MaskFilterSpan(filter), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	if (!enabled) {
		// Removing every MaskFilterSpan also clears blur spans left over from earlier calls, which
		// is what unblurs the text.
		for (span in spannable.getSpans(0, spannable.length, MaskFilterSpan::class.java)) {
			spannable.removeSpan(span)
		}
	}
	text = spannable
	// Blurred text is also dimmed to 40% opacity.
	alpha = if (enabled) 0.4f else 1f
}
