/*
 * Builds the deposit confirmation screen: it fills every label, styles images, corners, colours
 * and checkboxes from an optional server Design, and wires the agreement checkbox, Next and back
 * buttons. The Design comes from the fragment arguments, and onViewCreated reads it once into a
 * local before all styling steps. Agreement state comes from an AgreementViewModel shared with the
 * host activity, whose error stream stops the Next button's loading state and feeds onError.
 * onError handles each error in the result by its type, opening a replacement screen, a global
 * error screen or a styled dialog.
 */
package com.bank

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.ui_new_design.reidentification.ErrorReidentificationFragment
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.SelectedDepositProduct
import com.bank.domain.model.design.Design
import com.bank.domain.model.notification.NotificationActionButton
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.shape.ShapeAppearanceModel
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.UiHelpers
import androidx.core.view.updatePadding

/**
 * Layout inflation is handled by BaseFragment through the layout id, and views are reached only
 * through binding.
 */
class DepositConditionsFragment : BaseFragment(R.layout.fragment_deposit_conditions) {

    var wasShown: Boolean = false

    companion object

    val binding by viewBinding(FragmentDepositConditionsBinding::bind)

    /**
     * Re-read from the arguments on every access, so it is null when there are no arguments or no
     * parcelable under that key.
     */
    val design: Design? get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    /**
     * Koin's sharedViewModel scopes the ViewModel to the activity, so this screen sees the same
     * agreement state and errors as the other fragments of that activity.
     */
    val viewModel by sharedViewModel<AgreementViewModel>()

    val countryDomainRegex = Regex("^.*(\\.ru|\\.su|\\.рф|\\.by|\\.бел)$")

    /**
     * Sets texts for the title, section headers, checkbox captions and email block as well as the
     * button, all from string resources.
     */
    override fun setNextButtonText() = with(binding) {
        tvScreenTitle.text = getString(R.string.deposit_confirm_title_text)
        depositAmountTitle.text = getString(R.string.deposit_amount_text)
        depositInterestTitle.text = getString(R.string.deposits_interest_rate)
        depositTermTitle.text = getString(R.string.deposits_deposit_term)
        depositExtraConditionsTitle.text = getString(R.string.deposits_extra_conditions)
        btnNext.text = getString(R.string.deposit_confirm_button_text)
        tvMailTitle.text = getString(R.string.deposit_enter_email_title)
        tvFondFop.text = getString(R.string.fond_fop)
        tvCheckBoxTitle.text = getString(R.string.deposit_product_conditions_not_send_to_main)
        tvCheckBoxDescription.text = getString(R.string.deposit_product_conditions_not_send_to_main_description)
        tvCRSCheckBoxTitle.text = getString(R.string.crs_resident_question)
        // The agreement caption is the bold string followed by the regular string, and the bold
        // span runs from index 0 to the bold part's length, so only the first part is bold.
        cbAgree.text = SpannableStringBuilder()
            .append(
                SpannableString(getString(R.string.confirm_get_to_email_bold)).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        getString(R.string.confirm_get_to_email_bold).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            )
            .append(getString(R.string.confirm_get_to_email))
    }

    fun onClose() {
        // Setting light status bars to false makes the system draw light status bar icons, meant
        // for a dark background behind them.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val d = design
        with(binding) {

            // The design's background image is used when present; with no design, no screen entry
            // or no background, the bundled drawable is shown instead.
            d?.screens?.openNewDepositConditions?.background?.let {
                ivTitleBackground.loadImage(it)
            } ?: ivTitleBackground.setImageResource(R.drawable.background_products_deposit_details_top_up_full)

            d?.screens?.openNewDepositConditions?.openNewDepositConditionsDepositIcon?.let { ivDepositLogo.loadImage(it) }
                ?: ivDepositLogo.setImageResource(R.drawable.ic_deposit_with_circle_new_design)

            d?.let {
                // One corner radius from the design is scaled and applied alike to all three info
                // cards; when it is null the layout's radii stay.
                val designCorners = it.cardInfoBlockCornerRadius
                if (designCorners != null) {
                    val angle = designCorners.toInt()

                    mcvDepositInfoBlock.radius = scaleByDensity(resources, angle.toFloat())
                    mcvDepositMoreInfoBlock.radius = scaleByDensity(resources, angle.toFloat())
                    mcvEmailBlock.radius = scaleByDensity(resources, angle.toFloat())
                }
            }

            // The button tint changes only when the design colour parses, so a missing or
            // malformed colour leaves the layout tint.
            BankUtils.parseColorOrNull(d?.buttonColor)?.let { btnNext.backgroundTintList = ColorStateList.valueOf(it) }

            d?.let {
                val designCorners = it.buttonCornerRadius
                if (designCorners != null) {
                    // The radius is converted to Int before scaling, and the scaled Float is
                    // truncated again for the button, so a scaled 31.5 gives the button 31 while
                    // the shape models keep 31.5.
                    val angle = scaleByDensity(resources, designCorners.toInt().toFloat())
                    btnNext.cornerRadius = angle.toInt()

                    mcvButtonBlock.shapeAppearanceModel = ShapeAppearanceModel.Builder().setTopLeftCornerSize(angle).setTopRightCornerSize(angle).build()
                    // Rounds only the lower corners of the title image and the upper corners of
                    // the button block, so both meet with matching curves.
                    ivTitleBackground.shapeAppearanceModel = ShapeAppearanceModel.Builder().setBottomLeftCornerSize(angle).setBottomRightCornerSize(angle).build()
                }
            }

            // Only the checked icon is tinted with the design's base colour; the unchecked icon
            // keeps its own colours, and each checkbox gets its own state list.
            BankUtils.parseColorOrNull(d?.baseColor)
                ?.let {
                    val customizedCheckedIcon = AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_checkbox_checked)?.apply { setTint(it) }
                    val customizedUncheckedIcon = AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_checkbox_not_checked
                    )
                    val stateList = StateListDrawable().apply {
                        // A state list picks the first matching entry, so checked is listed first
                        // and the not-checked entry covers every other state.
                        addState(intArrayOf(android.R.attr.state_checked), customizedCheckedIcon)
                        addState(intArrayOf(-android.R.attr.state_checked), customizedUncheckedIcon)
                    }
                    cbAgree.buttonDrawable = stateList

                    val customizedCheckedIconCRS = AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_checkbox_checked)?.apply { setTint(it) }
                    val customizedUncheckedIconCRS = AppCompatResources.getDrawable(
                        requireContext(), R.drawable.ic_checkbox_not_checked
                    )
                    val stateListCRS = StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_checked), customizedCheckedIconCRS)
                        addState(intArrayOf(-android.R.attr.state_checked), customizedUncheckedIconCRS)
                    }
                    cbCRSCheckBox.buttonDrawable = stateListCRS

                }
            d?.let {
                val designCorners = it.buttonCornerRadius
                if (designCorners != null) {
                    val angle = scaleByDensity(resources, designCorners.toInt().toFloat())
                    // Runs after the earlier shape assignment with the same radius, so this result
                    // is the shape the title image finally keeps.
                    ivTitleBackground.shapeAppearanceModel = UiHelpers.applyCornerShape(angle, angle, binding.mcvButtonBlock, angle, angle)

                }
            }

            // Placed after the design steps so the savings background replaces any image loaded
            // from the design.
            if (viewModel.isSavings) {
                ivTitleBackground.setImageResource(R.drawable.background_savings)
                depositTermValue.invisible()
                depositTermTitle.invisible()
            }

            // Bound to the view lifecycle, so errors arriving after the view is destroyed are not
            // delivered here.
            viewModel.error.observe(viewLifecycleOwner) {
                binding.btnNext.isLoading(false)
                onError(it)
            }

            // Handles only unchecking: a white background and top padding return; clearing them on
            // check happens in the block's click listener.
            cbAgree.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    clCheckBoxBlock.setBackgroundColor(Color.WHITE)
                    clCheckBoxBlock.setPadding(0, 16, 0, 0)
                }
            }
            clCheckBoxBlock.setOnClickListener {
                // Toggling here fires the checked listener above first, so unchecking restores the
                // white background and padding before this block reads the new state.
                cbAgree.isChecked = !cbAgree.isChecked
                if (cbAgree.isChecked) {
                    clCheckBoxBlock.setBackgroundResource(0)
                    clCheckBoxBlock.setPadding(0, 0, 0, 0)
                }
            }

            // Next opens the deposit of the term chosen in the calculator (only the product's type id is read).
            val product = SelectedDepositProduct(depositTypeId = viewModel.getDepositTermRange()?.depositTypeID.orEmpty(), descriptionForClosed = null, endingDate = "", term = "")
            // The listener gets the fragment, its binding and the product built above.
            btnNext.setOnClickListener(EmailNextClickListener(this@DepositConditionsFragment, binding, product))

            binding.ivBack.setOnClickListener {
                // Clicks stay disabled for 400 ms after going back, so a quick second tap cannot
                // trigger another back press.
                it.disableClickable()

                requireActivity().onBackPressed()

                it.postDelayed({ it.enableClickable() }, 400)
            }
        }
    }

    override fun onError(error: Result.Error) {
        // Each error in the list is handled separately, so one result can open several dialogs or
        // screens; unmatched entries hand the whole result to the base class once per entry.
        for (domain in error.errors) {
            when {
                domain is ProtocolError -> {
                    // A ProtocolError carrying an error screen replaces this fragment with that
                    // screen; button fields that are null become 0 or empty strings, and a null
                    // button list stays null.
                    if (domain.errorScreen != null) {
                        val errorScreen = domain.errorScreen!!
                        replaceWithLeftAnimation(
                            ErrorReidentificationFragment.newInstance(
                                title = errorScreen.title,
                                text = errorScreen.text,
                                imageBig = errorScreen.imageBig,
                                buttons = errorScreen.buttons?.map { button ->
                                    NotificationActionButton(
                                        order = button.order ?: 0,
                                        buttonId = button.buttonId.orEmpty(),
                                        title = button.title.orEmpty(),
                                        buttonColor = button.buttonColor.orEmpty(),
                                        buttonCaptionColor = button.buttonCaptionColor.orEmpty(),
                                        clickNextType = button.clickNextType.orEmpty(),
                                        clickNextUrl = button.clickNextUrl.orEmpty()
                                    )
                                }
                            )
                        )
                    } else {
                        // The dialog takes the design's button colour as its base colour, and the
                        // server message is shown unless it is null.
                        showErrorDialog(
                            designInfo = DesignInfo(
                                baseColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            cornerRadius = design?.buttonCornerRadius,
                            message = domain.message ?: getString(R.string.error_message),
                            onClose = {}
                        )
                    }
                }
                domain is Error500 -> {
                    // The server decides between a full server-error screen and a dialog with the
                    // fallback 500 text.
                    if (domain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else showErrorDialog(
                        designInfo = DesignInfo(
                            baseColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = domain.message ?: getString(R.string.error_500),
                        onClose = {}
                    )

                }
                // ErrorIo is compared by equality as a single value and always shows the
                // no-connection text, whatever message it carries.
                domain == ErrorIo -> showErrorDialog(
                    designInfo = DesignInfo(
                        baseColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    ),
                    cornerRadius = design?.buttonCornerRadius,
                    message = getString(R.string.error_no_internet_connection),
                    onClose = {}
                )
                else -> super.onError(error)
            }
        }
    }

    override fun setToolbarTopMargin(offset: Int) {
        // The offset goes into the scroll view's top padding while its other padding sides stay as
        // they are.
        binding.scrollView.updatePadding(top = offset)
    }
}
