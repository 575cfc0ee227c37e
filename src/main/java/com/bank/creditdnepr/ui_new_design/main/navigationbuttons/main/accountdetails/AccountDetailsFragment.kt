/*
 * Shows one account's details screen. The account travels in the fragment arguments under a
 * private key, written by createBundle and read back by the account getter. Views come from
 * BindingFactory through the binding delegate. In onViewCreated, each design result from
 * DesignViewModel goes to a new ActionDispatcher3 built with this fragment and the binding.
 * Copying the account number starts a message job in the view lifecycle scope; that job is
 * cancelled before the next copy and again in onDestroyView.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails

import com.bank.NavigationHelper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.bank.AccountDetailsShowMessageCoroutine
import com.bank.AccountDetailsViewModel
import com.bank.AccountsViewModel
import com.bank.ActionButtonType
import com.bank.ActionDispatcher3
import com.bank.AttachedCardsAdapter
import com.bank.BaseFragment
import com.bank.ClickEventType
import com.bank.BankUtils
import com.bank.TransactionHistoryFragment
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.FragmentBankAccountDetailsNewDesignBinding
import com.bank.SettingsButtonsAdapter
import com.bank.fadeIn
import com.bank.vibrate
import com.bank.viewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.google.android.material.datepicker.MaterialDatePicker
import com.rebbix.telviro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Locale

class AccountDetailsFragment :
    BaseFragment(R.layout.fragment_bank_account_details_new_design),
    TransactionHistoryFragment.OnCloseListener {

    val requisitesViewModel: AccountDetailsViewModel by viewModel()
    val infoViewModel: AccountsViewModel by viewModel()
    private val accountViewModel: DesignViewModel by viewModel()
    /**
     * Built by BindingFactory from the root view, so the first read throws if the layout lacks a
     * required view.
     */
    val binding: FragmentBankAccountDetailsNewDesignBinding by viewBinding(BindingFactory)
    var dateRangePicker: MaterialDatePicker.Builder<Pair<Long, Long>>? = null
    var presenter: SettingsButtonsAdapter? = null
    /** The day format of the statement range, as "07.07.1993". */
    val lazyAdapter = lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
    val items = arrayListOf<Any>()
    private var isActive: Boolean = false
    private var cardsAdapter: AttachedCardsAdapter? = null
    /**
     * Last status-bar inset passed to setToolbarTopMargin, zero until that runs.
     */
    var inset: Int = 0
    var profile: Profile? = null
    private var copyJob: Job? = null
    var design: Design? = null

    override fun setNextButtonText() {
        with(binding) {
            tvBeneficiaryAccount.text = getString(R.string.bank_account_details_text_beneficiary_account)
            tvOpenDateTitle.text = getString(R.string.bank_account_details_text_open_date)
            tvBranchTitle.text = getString(R.string.bank_account_details_text_branch)
            tvReplenishDeposit.text = getString(R.string.card_details_copy_number)
            tvRequisites.text = getString(R.string.deposit_requisites)
            tvAccountStatement.text = getString(R.string.account_details_statement)
        }
    }

    /**
     * Copies the text currently shown in tvAccountNumIban rather than a field of account, so it
     * copies whatever the view holds.
     */
    fun copyAccountNumber() {
        val text: String = binding.tvAccountNumIban.text.toString()
        BankUtils.copyToClipboard(text, requireActivity())
        val copyingText = getString(R.string.copy_to_buffer_text)
        // Cancelling first keeps at most one message job alive, so a quick second tap does not
        // leave an older job acting on the new message.
        copyJob?.cancel()
        binding.tvMessage.text = copyingText
        fadeIn(binding.tvMessage)
        // Launched in the view lifecycle scope so the job cannot outlive the views it touches.
        copyJob = viewLifecycleOwner.lifecycleScope.launch(
            block = AccountDetailsShowMessageCoroutine(this),
        )
        vibrate(ClickEventType.COPY)
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment has none,
     * and the result is null when the key is absent.
     */
    val account: Account?
        get() = requireArguments().getParcelable(KEY_ACCOUNT)

    /**
     * While loading, the same three buttons are disabled, and enabled again after; nothing happens
     * while presenter is null.
     */
    fun setLoading(loading: Boolean) {
        presenter?.updateButton(
            buttonType = ActionButtonType.ATTACHED_CARDS,
            isEnable = !loading,
        )
        presenter?.updateButton(
            buttonType = ActionButtonType.CONTRACT,
            isEnable = !loading,
        )
        presenter?.updateButton(
            buttonType = ActionButtonType.SWIFT_REQUISITES,
            isEnable = !loading,
        )
    }

    override fun onClose() {
        // False asks for light status-bar icons, as over a dark background.
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
            .isAppearanceLightStatusBars = false
    }

    override fun onDestroyView() {
        // Dropping the job before the view goes means the next copy starts from a null job.
        copyJob?.cancel()
        copyJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Captured once, so every dispatch from this observer uses the binding of this view.
        val fragmentBinding = binding
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        accountViewModel.designState.observe(
            viewLifecycleOwner,
            FunctionObserverWrapper { result -> ActionDispatcher3(0, this, fragmentBinding)(result) },
        )
        accountViewModel.subscribeDesignRoom()
    }

    override fun handleError(error: Result.Error) {
        // Each listed error is handled on its own, so a result holding two errors can open two
        // dialogs.
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    showErrorDialog(
                        message =
                            it.message ?: getString(R.string.error_message),
                        onClose = { },
                    )
                }

                is Error500 -> {
                    // The flag chooses the full-screen server error over a dialog; a null message
                    // falls back to the generic server text.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message =
                                it.message
                                    ?: getString(R.string.error_500),
                            onClose = {},
                        )
                    }
                }

                // ErrorIo is matched by equality, not by type.
                ErrorIo -> {
                    showErrorDialog(
                        message =
                            getString(R.string.error_no_internet_connection),
                        onClose = {},
                    )
                }

                else -> {
                    // Passes the whole error, not just this element, to the base handler, once for
                    // each unmatched element.
                    super.handleError(error)
                }
            }
        }
    }

    /**
     * Adds the inset to ivBack's top margin from its layout params, or to 0 if those carry no
     * margins, and writes the sum into both the start and end constraint sets so it holds across
     * the motion. For example, inset 48 with a layout margin of 16 gives 64 in each set.
     */
    override fun setToolbarTopMargin(inset: Int) {
        with(binding) {
            this@AccountDetailsFragment.inset = inset
            motionRoot
                .getConstraintSet(R.id.start)
                .setMargin(R.id.ivBack, ConstraintSet.TOP, inset + ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            motionRoot
                .getConstraintSet(R.id.end)
                .setMargin(R.id.ivBack, ConstraintSet.TOP, inset + ((ivBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
        }
    }

    companion object {
        /**
         * Writes under the same key that the account getter reads.
         */
        fun createBundle(account: Account): Bundle = Bundle().apply {
            putParcelable(KEY_ACCOUNT, account)
        }

        private const val KEY_ACCOUNT = "account"
        /** Account statuses shown as blocked. */
        val BLOCKED_STATUSES = arrayOf(
            "2",
            "3",
            "4",
            "8",
        )
    }
}
