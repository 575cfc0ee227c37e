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
import com.bank.EntryFragment
import com.bank.ErrorScreenType
import com.bank.MainFragmentHost
import com.bank.MiscUtils
import com.bank.NavigationHelper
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

	val design : Design?
		get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

	var pagerAdapter : SkinPagerAdapter? = null
	var selectedSkin : CardSkin? = null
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

		// Falls back to white when the skin's text colour cannot be parsed, so a bad colour string
		// does not crash the screen.
		val colorStateList = try {
			ColorStateList.valueOf(Color.parseColor(skin.textColor))
		} catch (e : Exception) {
			ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
		}

		// Background
		binding.ivCardBackground.loadImage(skin.imageUrl)

		// UI tints
		ImageViewCompat.setImageTintList(binding.ivLogo, colorStateList)
		ImageViewCompat.setImageTintList(binding.ivCardType, colorStateList)
		binding.tvBalanceCard.setTextColor(colorStateList)
		binding.tvBalanceCard.blur(isBalanceHidden)
		binding.tvCardName.setTextColor(colorStateList)
		binding.tvCardNum.setTextColor(colorStateList)

		// The credit limit block is shown or hidden again for each skin, based only on the card's
		// credit flag.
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
			val buttonColorInt = GraphicsUtils.parseButtonColor(it, BankUtils)
			buttonColorInt?.let { color ->
					binding.btnChangeSkin.backgroundTintList = ColorStateList.valueOf(color.toInt())
			}

			val cornerRadiusPx = it.buttonCornerRadius
			cornerRadiusPx?.let {
				// The corner radius from the design is given in density-independent units and is
				// scaled to pixels before it is set on the button.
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
			ivBack.setOnClickListener { requireActivity().finish() }
			btnChangeSkin.setOnClickListener {
				selectedSkin?.let {
					applyButtonState(
						status = false,
						button = binding.btnChangeSkin,
						color = BankUtils.parseColorOrNull(design?.buttonColor)
					)

					val card = requireArguments().getParcelable<Card>("EXTRA_CARD")
					// Without a card argument the plastic id is sent as an empty string.
					viewModel.setCardSkin(plasticId = card?.id ?: "", profileId = it.profileId, isDefault = it.isDefaultSkin)
				}
			}
		}

		// Blur the activity content behind the blur view
		val decorView = requireActivity().window.decorView
		val contentView = decorView.findViewById<View>(android.R.id.content) as ViewGroup
		// Blurs the activity's content view behind the blur view.
		binding.blurView
			.setupWith(contentView)
			.setBlurRadius(1.25f)
			.setBlurAutoUpdate(true)
			.setBlurEnabled(true)

		viewModel.maskedBalance.observe(viewLifecycleOwner) { result ->
			when (result) {
				is Result.Success -> {
					result.proceedSuccess { value ->
						binding.progressLayout.flProgress.hide()
						binding.apply {
							tvBalanceCard.text = BaseFragment2.formatBalance(value.balance)
							// Kept in sync so that applySkinStyle blurs the balance again when a
							// skin is restyled after the balance has loaded.
							isBalanceHidden = true
							tvBalanceCard.blur(true)
							llCreditLimitInfo.hide()
							arguments?.getParcelable<Card>("EXTRA_CARD")?.let { card ->
								if (card.settings?.isCredit == true) {
									// The used limit is the credit limit minus the current
									// balance, so a limit of 10000 with a balance of 7500 shows
									// 2500. When there is no limit it falls back to zero.
									val usedLimit = value.creditLimit?.minus(value.balance)
										?: BigDecimal.ZERO
									// On credit cards the change button is hidden once the balance
									// has loaded, and the credit limit block takes its place.
									btnChangeSkin.hide()
									llCreditLimitInfo.show()
									tvUsedCreditLimitValue.text = BaseFragment2.formatBalance(usedLimit)
								} else {
									llCreditLimitInfo.hide()
									btnChangeSkin.show()
								}
							}
						}
					}
				}
				is Result.Error -> {
					binding.progressLayout.flProgress.hide()
					handleError(result)
				}
			}
		}

		viewModel.cardSkins.observe(viewLifecycleOwner) { result ->
			when (result) {
				is Result.Success -> {
					result.proceedSuccess { value ->
						binding.progressLayout.flProgress.hide()

						skins = value
						// The first skin of the first page is preselected, so tapping the button
						// without swiping applies it. It stays null when the list is empty, and
						// the button then does nothing.
						selectedSkin = skins?.data?.flatten()?.firstOrNull()

						pagerAdapter = SkinPagerAdapter().also { binding.vpSkins.adapter = it }
						pagerAdapter?.submit(skins?.data)

						skins?.data?.let { list ->
							val totalPages = list.size
							if (totalPages > 1) {
								binding.dotIndicator.setTotalItems(totalPages)
								binding.dotIndicator.show()
								// Runs after layout. The dots are assumed to be 8dp each, so with
								// three pages and density 2 they take 48px and sit (1080 - 48) / 2
								// = 516px from the left on a 1080px screen.
								binding.dotIndicator.post {
									val screenWidth = resources.displayMetrics.widthPixels
									val totalWidth = (totalPages * with(resources) {
										TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, displayMetrics)
									}).toInt()
									binding.dotIndicator.x = (screenWidth - totalWidth) / 2f
								}
							} else {
								binding.dotIndicator.hide()
							}
						}
					}
				}
				is Result.Error -> {
					binding.progressLayout.flProgress.hide()
					handleError(result)
				}
			}
		}

		viewModel.setCardSkinResult.observe(viewLifecycleOwner) { result ->
			when (result) {
				is Result.Success -> {
					result.proceedSuccess {
						val card = requireArguments().getParcelable<Card>("EXTRA_CARD")
						// After a skin is saved, the screen goes back to the card details for the
						// same card.
						FragmentNavigator.navigateTo(requireActivity(), CardDetailsFragment.newInstance(card = card))
					}
				}
				is Result.Error -> {
					binding.progressLayout.flProgress.hide()
					handleError(result)
				}
			}
		}

		viewModel.observeBlurAmount()
	}

	override fun handleError(error : Result.Error) {
		// Every error in the result is handled in turn, so several errors can each set up their
		// own error screen.
		for (domain in error.errors) {
			when (domain) {
				is ProtocolError -> {
					val text = domain.message ?: getString(R.string.error_message)
					val design = this@CardSkinsFragment.design
					showErrorDialog(
						message = text,
						designInfo = DesignInfo(
							buttonBackgroundColor = design?.buttonColor,
							buttonCornerRadius = design?.buttonCornerRadius,
						),
						cornerRadius = design?.buttonCornerRadius) {
						// A protocol error restarts at the entry screen, while the other errors
						// below go back to the main screen or close the activity.
						screenTo(EntryFragment.newInstance())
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
						FragmentNavigator.navigateTo(requireActivity(), MainFragmentHost.newInstance())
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
		binding.clToolBar.updatePadding(top = topInset)
	}

	companion object {
		// Splits the list into pages of nine items each
		fun <T> List<T>.chunkSkins(): ArrayList<ArrayList<T>> {
			// Each page holds at most nine skins, and the last page holds whatever is left. For
			// example, 20 skins give pages of 9, 9 and 2, and an empty list gives no pages.
			val chunkSize = 9
			val pages = ArrayList<ArrayList<T>>()
			var i = 0
			while (i < size) {
				// Copies the sublist so that each page does not depend on the source list later.
				pages.add(ArrayList(subList(i, minOf(size, i + chunkSize))))
				i += chunkSize
			}
			return pages
		}
	}
}

// Blurs the text with a mask filter when enabled, otherwise removes the blur
private fun TextView.blur(enabled : Boolean) {
	// BlurMaskFilter is not supported with hardware acceleration, so the view is switched to a
	// software layer before the span can take effect.
	setLayerType(View.LAYER_TYPE_SOFTWARE, null)
	val spannable = SpannableString(text)
	val filter = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)
	spannable.setSpan(MaskFilterSpan(filter), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	if (!enabled) {
		// Removes every MaskFilterSpan, including the one just added above and any carried over
		// from the old text, so the text ends up unblurred.
		for (span in spannable.getSpans(0, spannable.length, MaskFilterSpan::class.java)) {
			spannable.removeSpan(span)
		}
	}
	text = spannable
	alpha = if (enabled) 0.4f else 1f
}
