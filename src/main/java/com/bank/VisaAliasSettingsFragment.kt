/*
 * Shows the alias settings for one card: a card block, the phone number, and confirm and delete
 * buttons, all styled from an optional Design passed in the arguments. newInstance packs the
 * inputs into the arguments, and the getters read them back under fixed string keys. onViewCreated
 * applies the styling, wires the buttons, registers both observers and only then loads accounts.
 * The account state's balance-hidden flag triggers the binding of the card block. The alias view
 * model's result either opens a success dialog or is routed through handleError.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class VisaAliasSettingsFragment : BaseFragment2(R.layout.fragment_visa_alias_settings) {

    private val aliasViewModel by viewModel<AliasViewModel>()
    private val settingsViewModel by viewModel<AccountViewModel>()
    /**
     * Starts false, so the balance is masked until the account setting arrives. openContactsDialog
     * sets it before bindCardDetails reads it.
     */
    private var amountVisible: Boolean = false
    private val binding by viewBinding(AliasBinding::bind)

    companion object {
        fun newInstance(
            aliasManagment: AliasManagment?,
            plasticId: String?,
            cardBackground: String?,
            screenBackground: String?,
            design: Design?
        ): VisaAliasSettingsFragment = VisaAliasSettingsFragment().apply {
            setArgs(AliasDesignArgsBundler(aliasManagment, plasticId, cardBackground, screenBackground, design))
        }
    }

    /**
     * Returns null when there are no arguments or the key is absent. Every caller then skips its
     * work.
     */
    private fun getAliasManagment(): AliasManagment? {
        return arguments?.getParcelable("alias_managment")
    }

    private fun getDesign(): Design? {
        return arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
    }

    private fun bindCardDetails(aliasManagment: AliasManagment) {
        val binding = binding

        // The header image is loaded only when a screen background URL was passed. Otherwise the
        // layout's own image stays.
        arguments?.getString("EXTRA_SCREEN_BACKGROUND")?.let {
            ImageLoader.load(binding.ivTitleBackground, it)
        }

        val handlePhone = formatPhoneNumber(aliasManagment.phone)
        binding.tvPhoneNumber.text = handlePhone

        val cardBackgroundUrl = arguments?.getString("EXTRA_CARD_BACKGROUND")
        val card = binding.card


        // A card background passed in the arguments takes precedence over the alias's own
        // background.
        if (cardBackgroundUrl != null) {
            ImageLoader.load(card.ivCardBackground, cardBackgroundUrl)
        } else {
            ImageLoader.load(card.ivCardBackground, aliasManagment.background)
        }

        val tvCardTitle = card.tvCardTitle
        tvCardTitle.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))


        val tvCardNumber = card.tvCardNumber
        tvCardNumber.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))

        val tvCardBalance = card.tvCardBalance
        tvCardBalance.setTextColor(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white))

        tvCardTitle.text = aliasManagment.cardTitle
        tvCardNumber.text = maskedTail(5, aliasManagment.maskedNumber)
        // isMasked is the inverse of amountVisible. When the setting hides balances, amountVisible
        // is false and the amount is masked.
        tvCardBalance.setAmountText(
            value = aliasManagment.amount.parseDoubleOrZero(),
            currency = aliasManagment.currencySymbol,
            needShowCoins = true,
            isDarkText = false,
            isMasked = !amountVisible
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // The whole styling block is skipped when no Design was passed. Each property is applied
        // only when it parses to a non-null value, so missing fields keep the layout defaults.
        getDesign()?.let { design ->
            GraphicsUtils.parseButtonColor(design, BankUtils)?.let { color ->
                binding.btnConfirm.backgroundTintList =
                    ColorStateList.valueOf(color.toInt())
            }
            design.buttonCornerRadius?.toInt()?.let { corners ->
                with(binding) {
                    // Both buttons get the same corner value, computed from the design's radius
                    // and the screen resources.
                    btnConfirm.cornerRadius = MiscUtils.scaleByDensity(resources, corners.toFloat()).toInt()
                    btnDelete.cornerRadius = MiscUtils.scaleByDensity(resources, corners.toFloat()).toInt()
                }
            }
            // The stroke of the delete button uses buttonStrokeColor. Its text uses buttonColor,
            // the same colour that tints the confirm button's background.
            BankUtils.parseColorOrNull(design.buttonStrokeColor)?.let {
                binding.btnDelete.strokeColor = ColorStateList.valueOf(it.toInt())
            }
            BankUtils.parseColorOrNull(design.buttonColor)?.let {
                binding.btnDelete.setTextColor(it.toInt())
            }
            // The three card views share one radius, so the blocks stay visually consistent.
            design.dialogWindowCornerRadius?.toInt()?.let { radius ->
                with(binding) {
                    cvPhoneNumber.radius = MiscUtils.scaleByDensity(resources, radius.toFloat())
                    mcvCardBlock.radius = MiscUtils.scaleByDensity(resources, radius.toFloat())
                    mcvInfoBlock.radius = MiscUtils.scaleByDensity(resources, radius.toFloat())
                }
            }
        }

        // The view is disabled before navigating back and re-enabled 400 ms later, so rapid
        // repeated taps cannot trigger back twice.
        binding.ivBack.setOnClickListener { v ->
            ViewUtils.disableView(v)
            requireActivity().onBackPressed()
            v.postDelayed({ ViewUtils.enableView(v) }, 400)

        }
        // Confirm sends the step from the alias arguments together with plastic_id. Nothing is
        // sent if either is missing.
        binding.btnConfirm.setOnClickListener {
            getAliasManagment()?.step?.let { step ->
                arguments?.getString("plastic_id")?.let { card ->
                    aliasViewModel.send(card, step)
                }
            }
        }
        // Delete sends exactly the same step and card as confirm. Any difference between the two
        // actions has to come from the step value itself.
        binding.btnDelete.setOnClickListener {
            getAliasManagment()?.step?.let { step ->
                arguments?.getString("plastic_id")?.let { card ->
                    aliasViewModel.send(card, step)
                }
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        aliasViewModel.deliverResult.observe(viewLifecycleOwner, ::handleStatusChange)
        settingsViewModel.accountState.observe(viewLifecycleOwner, ::openContactsDialog)
        // Fetched after the observer is registered so the masked-balance setting reaches
        // openContactsDialog.
        settingsViewModel.loadAccounts()
    }

    /**
     * The alias step's answer: on success its message is shown in an info dialog whose button
     * closes this screen; an error goes to handleError.
     */
    private fun handleStatusChange(result: Result<AliasManagment>) {
        // Only SUCCESS and ERROR are handled. Any other status leaves the screen unchanged.
        if (result.status == Result.Status.SUCCESS) {
            showInfoDialog(
                content = result.data?.message.orEmpty(),
                designInfo = DesignInfo(
                    buttonBackgroundColor = getDesign()?.buttonColor,
                    buttonCornerRadius = getDesign()?.buttonCornerRadius,
                ),
                buttonCornerRadius = getDesign()?.buttonCornerRadius,
                onConfirm = { parentFragmentManager.popBackStack() }
            )
        }
        // An ERROR result with a null error shows nothing.
        if (result.status == Result.Status.ERROR) {
            result.error?.let(::handleError)
        }
    }

    /**
     * The masked-balance setting: the card block is bound from the alias arguments with the
     * balance shown only while the setting does not hide balances.
     */
    private fun openContactsDialog(isBalanceHidden: Boolean) {
        // For example, isBalanceHidden = true gives amountVisible = false, and the card is bound
        // with a masked balance. Each new account state rebinds the whole card block.
        amountVisible = !isBalanceHidden
        // Without alias arguments the card block stays unbound.
        getAliasManagment()?.let(::bindCardDetails)
    }

    override fun setNextButtonText() {
        val binding = binding
        binding.tvScreenTitle.text = getString(R.string.card_details_button_text_visa_alias)
        binding.btnConfirm.text = getString(R.string.confirm_photo_screen_button_confirm)
        binding.btnDelete.text = getString(R.string.visa_alias_settings_screen_button_delete)
    }

    override fun setToolbarTopMargin(y: Int) {
        ViewUtils.setMargins(binding.scrollView, top = y)
    }


    /**
     * Each entry in error.errors is handled separately, so a result with several errors can open
     * several dialogs in turn. Every dialog takes its button colour and corner radius from the
     * Design argument.
     */
    override fun handleError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    // The server's message is preferred, falling back to a generic text. Closing
                    // this dialog pops the screen.
                    val message = it.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = message,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                            ),
                        onClose = { parentFragmentManager.popBackStack() },
                        cornerRadius = getDesign()?.buttonCornerRadius
                    )
                }

                is Error500 -> {
                    // isShowErrorScreen decides between a full server error screen and a dialog.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = it.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            message = message,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius,
                                ),
                            onClose = { aliasViewModel.send() },
                            cornerRadius = getDesign()?.buttonCornerRadius
                        )
                    }
                }

                // ErrorIo is matched by equality rather than by type. The message is always the
                // no-connection text, whatever the error carries.
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        message = message,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius,
                            ),
                        onClose = { aliasViewModel.send()},
                        cornerRadius = getDesign()?.buttonCornerRadius
                    )
                }

                else -> super.handleError(error)
            }
        }
    }
}
