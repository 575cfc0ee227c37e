/*
 * Shows the details of one credit and its actions, styled by an optional Design passed in the
 * arguments. onViewCreated applies the design images and corner radii, falling back to bundled
 * drawables, then registers observers and starts the credits subscription. A successful profile
 * result runs refreshProfile, which starts loading credits for that profile. A successful credits
 * result runs refreshCreditData, which picks the credit matching EXTRA_CREDIT_ID and hands it to
 * openCredit to fill the amounts and wire the action rows. The contracts result opens the first
 * document in ContractFragment, and every error result goes through showErrors.
 */
package com.bank

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.design.Design
import com.bank.domain.model.messenger.Messenger
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import unnamed.UiHelpers

/**
 * Implements the messenger listener so the support dialog in openCredit can report a choice, and
 * the close listener so ContractFragment can call onClose.
 */
class CreditDetailsFragment : BaseFragment2(R.layout.fragment_new_credit_details), MessengerBottomSheetDialog.MessengerListener,
    ContractFragment.OnCloseListener {

    companion object {
    }

    val binding by viewBinding(FragmentNewCreditDetailsBinding::bind)
    /**
     * Null until the first successful profile result. The support dialog and the no-connection
     * retry read it and pass null before then.
     */
    var profile: Profile? = null
    /**
     * Set on every credits emission and null when no credit matches the requested id. switchCoins
     * restores its values from here.
     */
    var customerCredit: CustomerCredit? = null
    /**
     * Handed unchanged to the support dialog.
     */
    var messengers = emptyList<Messenger>()
    /**
     * Re-read from the arguments on every access. When it is null, every design?. chain below
     * skips its step or uses the bundled fallback.
     */
    val design get() = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

    /**
     * This model and paymentViewModel are scoped to the activity, so they outlive this fragment
     * and share their state with other screens of the same activity: the repayment screen reads
     * the credit id that findCreditByLoanId sets. ownerViewModel is scoped to this fragment.
     */
    val creditViewModel: CardViewModel by activityViewModel()

    val ownerViewModel: ProfileViewModel by viewModel()

    val paymentViewModel: CreditsViewModel2 by activityViewModel()

    /**
     * Fills the static texts from resources. tvRename and tvChangeNameDescription both get the
     * same string.
     */
    override fun setNextButtonText() {
        binding.tvScreenTitle.text = getString(R.string.installment_sign_title)
        val contract = getString(R.string.credit_details_button_text_ask_question)
        binding.tvAskQuestion.text = contract
        val change = getString(R.string.deposit_change_name)
        binding.tvRename.text = change
        binding.tvChangeNameDescription.text = getString(R.string.deposit_change_name)
        val pay = getString(R.string.credit_details_paid)
        binding.tvCreditPay.text = pay
        val payAll = getString(R.string.credit_details_screen_all_sum_text)
        binding.tvPayAll.text = payAll
        val send = getString(R.string.credit_details_send_requisits)
        binding.tvSendRequisites.text = send
    }

    /**
     * Runs when ContractFragment closes and sets isAppearanceLightStatusBars to false, so the
     * status bar gets light icons again.
     */
    override fun onClose() {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false
    }

    /**
     * Forwards the messenger id picked in the support dialog to creditViewModel.
     */
    override fun onMessengerClick(mainMessengerId: String) {
        creditViewModel.setMainMessenger(mainMessengerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each icon loads from the design URL when one is set and otherwise uses the local
        // drawable.
        design?.screens?.openedCreditsDetails?.background
            ?.let { binding.ivBackground.loadImage(it) }
            ?: binding.ivBackground.setImageResource(R.drawable.background_products_credits_limits)
        design?.screens?.openedCreditsDetails?.creditPayAllIcon
            ?.let { binding.ivPayAll.loadImage(it) }
            ?: binding.ivPayAll.setImageResource(R.drawable.ic_pay_credit)
        design?.screens?.openedCreditsDetails?.changeCreditNameIcon
            ?.let { binding.ivChangeName.loadImage(it) }
            ?: binding.ivChangeName.setImageResource(R.drawable.ic_change_name)
        design?.screens?.openedCreditsDetails?.askSupportIcon
            ?.let { binding.ivAskQuestion.loadImage(it) }
            ?: binding.ivAskQuestion.setImageResource(R.drawable.ic_ask_question)
        design?.screens?.openedCreditsDetails?.agreementCreditIcon
            ?.let { binding.ivCreditDocument.loadImage(it) }
            ?: binding.ivCreditDocument.setImageResource(R.drawable.ic_doc_in_circle)
        design?.screens?.openedCreditsDetails?.sendRequisitesIcon
            ?.let { binding.ivSendRequisites.loadImage(it) }
            ?: binding.ivSendRequisites.setImageResource(R.drawable.ic_send_requisits)
        // toInt drops any fraction, for example 12.5 becomes 12, before the value is scaled by
        // screen density.
        design?.cardInfoBlockCornerRadius?.run {
            binding.mcvNextPayDetails.setRadius(resources.scaleByDensity(this.toInt()))
        }
        // Builds one shape with four equal corners from the scaled radius and applies it to the
        // background image.
        design?.buttonCornerRadius?.run {
            val cornerRadius = resources.scaleByDensity(this.toInt())
            val shapeAppearanceModel = UiHelpers.applyCornerShape(
                cornerRadius,
                cornerRadius,
                binding.mcvActions,
                cornerRadius,
                cornerRadius,
            )
            binding.ivBackground.shapeAppearanceModel = shapeAppearanceModel
        }
        binding.ivBack.setOnClickListener { view ->
            // The view is re-enabled after a short delay to ignore repeated taps
            ViewUtils.disable(view)
            requireActivity().onBackPressed()
            view.postDelayed({ ViewUtils.enable(view) }, 400)
        }
        with(binding) {
            // Only the first profile of a successful result is used. Loading and error states are
            // ignored here.
            ownerViewModel.profile.observe(viewLifecycleOwner) {
                if (it.status == Result.Status.SUCCESS) it.data?.firstOrNull()?.let(::refreshProfile)
            }
            // Success is assumed to carry data, and the !! throws if it is null.
            paymentViewModel.customerCredits.observe(viewLifecycleOwner, {
                if (it.status == Result.Status.SUCCESS) refreshCreditData(it.data!!)
            })
            paymentViewModel.contracts.observe(viewLifecycleOwner, {
                when (it.status) {
                    // The contract document opened is the first one the credit has.
                    Result.Status.SUCCESS -> it.data!!.firstOrNull()?.link?.let(::proceedContract)
                    Result.Status.ERROR -> showErrors(it.error!!)
                    else -> {}
                }
            })
            paymentViewModel.payResult.observe(viewLifecycleOwner, {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // payResult carries the credit's new name (RenameCreditCoroutine).
                        tvInstallmentName.text = it.data!!
                    }
                    Result.Status.ERROR -> showErrors(it.error!!)
                    else -> {}
                }
            })
        }
        // Starts the credits subscription on each view creation. The observers above receive its
        // results.
        paymentViewModel.subscribeCreditsListRoom()
    }

    private fun refreshProfile(profile: Profile) {
        this.profile = profile
        // The profile is stored before subscribeCredits, so the retry in showErrors can reuse it.
        paymentViewModel.subscribeCredits(profile)
        creditViewModel.refresh()
    }

    /**
     * Runs on every credits emission, so the click listeners are set again and replace the earlier
     * ones.
     */
    private fun openCredit(customerCredit: CustomerCredit) {
        binding.tvCreditAmount.text = AmountFormatter.formatAmount(customerCredit.account.coins)
        binding.tvCreditSum.text = customerCredit.payment.moneyMonthly.let { AmountFormatter.formatAmount(it) }
        // nextDate is multiplied by 1000 before formatting, so 86,400 becomes 86,400,000. When
        // nextDate is null the text is set to null.
        binding.tvNextPayDate.text = customerCredit.account.nextDate?.run { 
            val timestamp = this * 1000
            DateFormatter.format(timestamp, "dd.MM.yy")
        }
        binding.tvNextPayAmount.text = customerCredit.account.overDueSum.let { AmountFormatter.formatAmount(it) }
        binding.llAskQuestion.clickSafe {
            MessengerBottomSheetDialog.newInstance(
                firstMessengerLink = null,
                profile = profile,
                messengers = messengers,
                messengersLink = null,
                messengerListener = this@CreditDetailsFragment
            ).show(childFragmentManager, "SUPPORT")
        }
        binding.llChangeName.setOnClickListener(InstallmentEditClickListener(this))
        // The contracts observer opens the first document of the answer (proceedContract).
        binding.llCreditDocument.setOnClickListener(ContractClickListener(this))
        binding.llSendRequisites.setOnClickListener(CreditDetailsClickListener(this))
        // The pay row opens the repayment of this credit (RePayCreditFragment).
        binding.llPayAll.setOnClickListener(CreditClickListener(this))
    }

    /**
     * When isShow is true, all four values are masked with "****". When it is false, they are
     * rebuilt from customerCredit the same way openCredit builds them, and any missing part leaves
     * its text null.
     */
    private fun switchCoins(isShow: Boolean) {
        if (isShow) {
            binding.tvNextPayDate.text = "****"
            binding.tvNextPayAmount.text = "****"
            binding.tvCreditSum.text = "****"
            binding.tvCreditAmount.text = "****"
        } else {
            binding.tvNextPayAmount.text = customerCredit?.account?.overDueSum?.let { AmountFormatter.formatAmount(it) }
            binding.tvCreditSum.text = customerCredit?.payment?.moneyMonthly?.let { AmountFormatter.formatAmount(it) }
            binding.tvCreditAmount.text = customerCredit?.account?.run {
                AmountFormatter.formatAmount(coins)
            }
            binding.tvNextPayDate.text = customerCredit?.account?.nextDate?.run { 
                val timestamp = this * 1000
                DateFormatter.format(timestamp, "dd.MM.yy")
            }
        }
    }

    private fun refreshCreditData(customerCredits: List<CustomerCredit>) {
        // getInt gives 0 when the key is absent and yields null only when there are no arguments.
        // If no credit matches, the views keep their previous values.
        customerCredit = paymentViewModel.findCreditByLoanId(customerCredits, arguments?.getInt("EXTRA_CREDIT_ID"))
        customerCredit?.let { openCredit(it) }
    }

    private fun proceedContract(url: String) {
        // The writer receives the document URL, the new fragment, this fragment as the listener
        // for onClose, the design and 0.
        val args = ContractFragment().apply {
            setArgs(ArgumentsBundleWriter4(url, this, this@CreditDetailsFragment, design, 0))
        }
        FragmentNavigator.open(requireActivity(), args)
    }

    /**
     * Each error in the list is handled separately, so one result can show several dialogs.
     */
    override fun showErrors(error: Result.Error) = error.errors.forEach {
        when (it) {
            is ProtocolError -> showErrorDialog(
                message = it.message ?: getString(R.string.error_message),
                onClose = { },
                cornerRadius = design?.buttonCornerRadius,
                designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
            )
            is Error500 -> when {
                // Opens the full server error screen when the error asks for it. Otherwise a
                // dialog is shown, and closing it navigates back.
                it.isShowErrorScreen -> NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                else -> showErrorDialog(
                    message = it.message ?: getString(R.string.error_500),
                    onClose = { requireActivity().onBackPressed() },
                    cornerRadius = design?.buttonCornerRadius,
                    designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
                )
            }
            // Closing the no-connection dialog retries loading credits with the stored profile,
            // which may still be null.
            ErrorIo -> showErrorDialog(
                message = getString(R.string.error_no_internet_connection),
                onClose = {
                    paymentViewModel.subscribeCredits(profile)
                },
                cornerRadius = design?.buttonCornerRadius,
                designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius)
            )
            else -> super.showErrors(error)
        }
    }

    /**
     * The margin is set in both the start and end constraint sets of the root, so the toolbar
     * keeps it in either state of the transition.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        (binding.root.getConstraintSet(R.id.start)).setMargin(R.id.clToolBar, ConstraintSet.TOP, topMargin)
        (binding.root.getConstraintSet(R.id.end)).setMargin(R.id.clToolBar, ConstraintSet.TOP, topMargin)
    }
}
