/*
 * Shows the payment requisites for one credit, chosen by the "EXTRA_CREDIT_ID" argument, and lets
 * the user share them as plain text or copy single values. onViewCreated styles the screen from an
 * optional Design argument, starts the credit-list and profile loads, and observes their LiveData.
 * The observers store the results in customerCredit and profile, which bindTexts, the share button
 * and the copy handlers all read. Long presses copy a row's value to the clipboard and show a
 * label that showMessage hides again after four seconds.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Result
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.rebbix.telviro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class SendCreditRequisitesFragment : BaseFragment2(R.layout.fragment_send_credit_requisites) {

    /**
     * Bound to the fragment's view, so it is only read between view creation and destruction, that
     * is, in onViewCreated and in callbacks registered there.
     */
    private val binding by viewBinding(CreditRequisitesBinding::bind)

    /**
     * Null until the credit-list observer finds the credit matching "EXTRA_CREDIT_ID"; the share
     * button does nothing while it is null.
     */
    var customerCredit: CustomerCredit? = null
    /**
     * Set by the profile observer; the recipient name and tax id rows come from here.
     */
    var profile: Profile? = null

    /**
     * Its customerCredits LiveData delivers the credit list, and findCreditByLoanId picks this
     * screen's credit out of it.
     */
    private val requisitesViewModel: CreditsViewModel2 by viewModel()
    /**
     * Used only for the profile: loadProfile starts the load and the profile LiveData delivers it.
     */
    private val creditViewModel: CategoriesViewModel by viewModel()


    /**
     * Pending timer that hides the copy message; kept so a newer message can cancel it.
     */
    private var job: Job? = null

    /**
     * Sets only the fixed labels of both the early-repayment and the schedule blocks; the values
     * under them are filled by bindTexts.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvTitle.text = getString(R.string.credit_details_send_requisits)
            tvEarlyRecipientTitle.text = getString(R.string.send_requisites_screen_text_recipient)
            tvEarlyIbanTitle.text = getString(R.string.send_requisites_screen_text_iban)
            tvEarlyEgrpouTitle.text = getString(R.string.credit_requisites_screen_inn_text)
            tvEarlyPurposeOfPaymentTitle.text = getString(R.string.send_requisites_screen_text_purpose_of_payment)
            tvScheduleRecipientTitle.text = getString(R.string.send_requisites_screen_text_recipient)
            tvScheduleIbanTitle.text = getString(R.string.send_requisites_screen_text_iban)
            tvScheduleEgrpouTitle.text = getString(R.string.credit_requisites_screen_inn_text)
            tvSchedulePurposeOfPaymentTitle.text = getString(R.string.send_requisites_screen_text_purpose_of_payment)
            btnSendRequisites.text = getString(R.string.send_requisites_screen_button_text_send_requisites)
        }
    }

    // Shows the message label and hides it again after a delay
    fun showMessage(message: String) {
        // Cancels the previous timer so that an older copy cannot hide the label a few moments
        // after a newer copy showed it again.
        job?.cancel()
        binding.tvMessage.text = message
        binding.tvMessage.show()
        // Runs in the view's lifecycle scope, so the timer also stops when the view is destroyed;
        // after 4000 ms the label is hidden.
        job = viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { delay(4000) }
            binding.tvMessage.hide()
        }
    }

    override fun onDestroyView() {
        // Stops the hide timer before the view and its binding go away, and drops the reference.
        job?.cancel()
        job = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // May be null when no design was passed; every styling step below then keeps the layout's
        // own look.
        val screenDesign = arguments?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")

        with(binding) {
            val background = screenDesign?.screens?.openedCreditsDetailsSendRequisites?.background
            if (background != null) {
                // A server-provided background wins; without one the bundled header drawable is
                // shown.
                ivBackground.loadImage(background)
            } else {
                ivBackground.setImageResource(R.drawable.background_products_credits_header)
            }
            // The radius is passed through dpToPx and rounded down to an Int before it is set on
            // the button.
            screenDesign?.buttonCornerRadius?.let { radius ->
                btnSendRequisites.cornerRadius =
                    dpToPx(resources, radius.toInt()).toInt()
            }
            // A missing or unparseable color yields null, so the button keeps its layout tint.
            BankUtils.parseColorOrNull(screenDesign?.buttonColor)?.let { int ->
                btnSendRequisites.backgroundTintList = ColorStateList.valueOf(int)
            }
            // The same fallback applies to the copy label's background and text colors.
            BankUtils.parseColorOrNull(screenDesign?.copyAttributesLabelBackgroundColor)?.let {
                tvMessage.setBackgroundColor(it)
            }
            BankUtils.parseColorOrNull(screenDesign?.copyAttributesLabelTextColor)?.let {
                tvMessage.setTextColor(it)
            }
        }

        // Starts both loads. Their results come back in any order through the observers below.
        creditViewModel.loadProfile()
        requisitesViewModel.subscribeCreditsListRoom()

        with(binding) {
            ivBack.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // The message repeats what bindTexts shows, so a share and the screen agree on the
            // same loaded data.
            btnSendRequisites.setOnClickListener {
                // Sharing starts only once the credit and the profile have loaded.
                if (customerCredit == null || profile == null) return@setOnClickListener
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // requisites.
                val sendIntent = Intent(android.content.Intent.ACTION_SEND)
                sendIntent.type = "text/plain"

                // Built fresh on every press from the loaded credit and profile.
                val message = buildString {
                    append(customerCredit?.headerTextEarly.orEmpty())
                    append("\n")
                    append(getString(R.string.send_requisites_screen_text_recipient))
                    append(": ")
                    // Joins last, first and middle name with spaces and trims the ends only, so a
                    // missing middle name gives "A B" while a missing first name leaves "A  C"
                    // with two inner spaces.
                    append(
                        "${profile?.personalData?.lastName.orEmpty()} ${profile?.personalData?.firstName.orEmpty()} ${profile?.personalData?.middleName.orEmpty()}".trim()
                    )
                    append("\n")
                    append(getString(R.string.send_requisites_screen_text_iban))
                    append(": ")
                    append(customerCredit?.ibanLoanPayment.orEmpty())
                    append("\n")
                    append(getString(R.string.credit_requisites_screen_inn_text))
                    append(": ")
                    append(profile?.bankBind?.taxId.orEmpty())
                    append("\n")
                    append(getString(R.string.send_requisites_screen_text_purpose_of_payment))
                    append(": ")
                    append(customerCredit?.payNotesEarly.orEmpty())
                    // Only a HYPOTHEC credit adds the second, schedule block after a blank line;
                    // every other kind shares just the early-repayment block.
                    if (customerCredit?.kindCode == "HYPOTHEC") {
                        append("\n\n")
                        append(customerCredit?.headerTextSchedule.orEmpty())
                        append("\n")
                        append(getString(R.string.send_requisites_screen_text_recipient))
                        append(": ")
                        append(
                            "${profile?.personalData?.lastName.orEmpty()} ${profile?.personalData?.firstName.orEmpty()} ${profile?.personalData?.middleName.orEmpty()}".trim()
                        )
                        append("\n")
                        append(getString(R.string.send_requisites_screen_text_iban))
                        append(": ")
                        append(customerCredit?.iban2620.orEmpty())
                        append("\n")
                        append(getString(R.string.credit_requisites_screen_inn_text))
                        append(": ")
                        append(profile?.bankBind?.taxId.orEmpty())
                        append("\n")
                        append(getString(R.string.send_requisites_screen_text_purpose_of_payment))
                        append(": ")
                        append(customerCredit?.payNotesSchedule.orEmpty())
                    }
                }
                sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                // The chooser lets the user pick the target app each time; if no activity can
                // handle it, the exception's message, when it has one, is shown in a dialog.
                try {
                    startActivity(Intent.createChooser(sendIntent, "Share requisites"))
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { showErrorDialog(message = it) }
                }
            }
        }

        // Registered before the observer below, and LiveData calls its observers in registration
        // order, so customerCredit is already set when that observer calls bindTexts.
        requisitesViewModel.customerCredits.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Result.Status.SUCCESS -> {
                    // If the arguments are missing the id is null; if the key is absent getInt
                    // returns 0. A missing list is passed on as empty.
                    customerCredit = requisitesViewModel.findCreditByLoanId(response.data.orEmpty(), arguments?.getInt("EXTRA_CREDIT_ID"))
                }

                // Leaves the screen on a failed load; the non-null assertion assumes an ERROR
                // result always carries an error.
                Result.Status.ERROR -> {
                    requireActivity().supportFragmentManager.popBackStack()
                    showError(response.error!!)
                }

                else -> {}
            }
        }

        // Refills the rows after each successful credit load, using the credit just stored by the
        // observer above.
        requisitesViewModel.customerCredits.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Result.Status.SUCCESS -> bindTexts()
                Result.Status.ERROR -> showError(response.error!!)
                else -> {}
            }
        }

        // The view model posts only loaded profiles; each one fills the rows again.
        creditViewModel.profile.observe(viewLifecycleOwner) { resource ->
            profile = resource
            // Whichever of the two loads arrives second fills every row; the first leaves the
            // other source's rows empty.
            bindTexts()
        }

        // A long press on a row or its copy icon copies the row's value
        with(binding) {
            // For each row, its title, its value and its copy icon all copy that row's value text,
            // so what is copied is what is on screen.
            icCopySchedulePurposeOfPayment.setOnLongClickListener {
                copyData(tvSchedulePurposeOfPaymentDescription.text.toString())
                true
            }
            tvEarlyRecipientTitle.setOnLongClickListener {
                copyData(tvEarlyRecipientDescription.text.toString())
                true
            }
            tvEarlyRecipientDescription.setOnLongClickListener {
                copyData(tvEarlyRecipientDescription.text.toString())
                true
            }
            icCopyEarlyRecipient.setOnLongClickListener {
                copyData(tvEarlyRecipientDescription.text.toString())
                true
            }

            tvEarlyIbanTitle.setOnLongClickListener {
                copyData(tvEarlyIbanDescription.text.toString())
                true
            }
            tvEarlyIbanDescription.setOnLongClickListener {
                copyData(tvEarlyIbanDescription.text.toString())
                true
            }
            icCopyEarlyIban.setOnLongClickListener {
                copyData(tvEarlyIbanDescription.text.toString())
                true
            }
            tvEarlyEgrpouTitle.setOnLongClickListener {
                copyData(tvEarlyEgrpouDescription.text.toString())
                true
            }
            tvEarlyEgrpouDescription.setOnLongClickListener {
                copyData(tvEarlyEgrpouDescription.text.toString())
                true
            }
            icCopyEarlyEgrpou.setOnLongClickListener {
                copyData(tvEarlyEgrpouDescription.text.toString())
                true
            }
            tvEarlyPurposeOfPaymentTitle.setOnLongClickListener {
                copyData(tvEarlyPurposeOfPaymentDescription.text.toString())
                true
            }
            tvEarlyPurposeOfPaymentDescription.setOnLongClickListener {
                copyData(tvEarlyPurposeOfPaymentDescription.text.toString())
                true
            }
            icCopyEarlyPurposeOfPayment.setOnLongClickListener {
                copyData(tvEarlyPurposeOfPaymentDescription.text.toString())
                true
            }
            tvScheduleRecipientTitle.setOnLongClickListener {
                copyData(tvScheduleRecipientDescription.text.toString())
                true
            }
            tvScheduleRecipientDescription.setOnLongClickListener {
                copyData(tvScheduleRecipientDescription.text.toString())
                true
            }
            icCopyScheduleRecipient.setOnLongClickListener {
                copyData(tvScheduleRecipientDescription.text.toString())
                true
            }
            tvScheduleIbanTitle.setOnLongClickListener {
                copyData(tvScheduleIbanDescription.text.toString())
                true
            }
            tvScheduleIbanDescription.setOnLongClickListener {
                copyData(tvScheduleIbanDescription.text.toString())
                true
            }
            icCopyScheduleIban.setOnLongClickListener {
                copyData(tvScheduleIbanDescription.text.toString())
                true
            }
            tvScheduleEgrpouTitle.setOnLongClickListener {
                copyData(tvScheduleEgrpouDescription.text.toString())
                true
            }
            tvScheduleEgrpouDescription.setOnLongClickListener {
                copyData(tvScheduleEgrpouDescription.text.toString())
                true
            }
            icCopyScheduleEgrpou.setOnLongClickListener {
                copyData(tvScheduleEgrpouDescription.text.toString())
                true
            }
            tvSchedulePurposeOfPaymentTitle.setOnLongClickListener {
                copyData(tvSchedulePurposeOfPaymentDescription.text.toString())
                true
            }
            tvSchedulePurposeOfPaymentDescription.setOnLongClickListener {
                copyData(tvSchedulePurposeOfPaymentDescription.text.toString())
                true
            }
        }
    }

    /**
     * Fills the value of every row from the credit and the profile loaded so far, the same values
     * the share button sends.
     */
    private fun bindTexts() {
        // Built the same way as the name in the share message, so the copied and the shared
        // recipient match.
        val fullName = "${profile?.personalData?.lastName.orEmpty()} ${profile?.personalData?.firstName.orEmpty()} ${profile?.personalData?.middleName.orEmpty()}".trim()
        with(binding) {
            tvEarlyRecipientDescription.text = fullName
            // A null field sets empty text, so a row stays blank until its source has loaded.
            tvEarlyIbanDescription.text = customerCredit?.ibanLoanPayment
            tvEarlyEgrpouDescription.text = profile?.bankBind?.taxId
            tvEarlyPurposeOfPaymentDescription.text = customerCredit?.payNotesEarly
            tvScheduleRecipientDescription.text = fullName
            tvScheduleIbanDescription.text = customerCredit?.iban2620
            tvScheduleEgrpouDescription.text = profile?.bankBind?.taxId
            tvSchedulePurposeOfPaymentDescription.text = customerCredit?.payNotesSchedule
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Pads the toolbar by the top inset so its content sits below the status bar.
        binding.clToolBar.updatePadding(top = topInset)
    }

    /**
     * Copies the text as it is currently shown, even if bindTexts has not filled it yet, and
     * confirms with the timed message.
     */
    private fun copyData(value: String) {
        val clip: ClipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Plain-text clip whose label is the fixed string "label"; setting it replaces the current
        // primary clip.
        val str = ClipData.newPlainText("label", value)
        clip.setPrimaryClip(str)
        showMessage(getString(R.string.credit_note_success))
    }

    companion object
}
