/*
 * Shows a card's payment requisites, with buttons to share them as text or open a QR screen for
 * the card. It reads arguments by key: a Design under "EXTRA_SCREEN_DESIGN" that styles the
 * buttons and error dialogs, "card_id" for choosing the card, and "come_from_card_settings" for
 * the title. onViewCreated starts the profile and cards loads, attaches observers, and wires the
 * click and long-click listeners. The cards observer stores the matched card in savedState, which
 * the QR button later passes on. showMessage and sendJob together show tvMessage for a fixed time,
 * restarting the timer on each call.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding
import androidx.core.os.bundleOf

class RequisitesFragment : BaseFragment2(R.layout.fragment_send_requisites_new_design) {

    private val viewModel by viewModel<CardsAndAccountsViewModel>()
    private val detailsViewModel by viewModel<ProfileViewModel>()

    val binding by viewBinding(FragmentSendRequisitesNewDesignBinding::bind)

    /**
     * Replaced on every cards emission. It stays null if no card's id equals the "card_id"
     * argument.
     */
    private var savedState: Parcelable? = null

    /**
     * Coroutine that hides tvMessage. showMessage cancels it before starting a new one, and
     * onDestroyView cancels and clears it.
     */
    private var sendJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val design = getDesign()
        with(binding) {
            // If there is no design, or parseColorOrNull gives null, the block is skipped and the
            // layout's own colours stay.
            BankUtils.parseColorOrNull(design?.buttonColor)?.let {
                btnSendRequisites.backgroundTintList = ColorStateList.valueOf(it)
                btnGenerateQRCode.strokeColor = ColorStateList.valueOf(it)
                btnGenerateQRCode.setTextColor(it)
            }
            design?.buttonCornerRadius?.let {
                // The radius goes through dpToPx and toInt() truncates the result, so 20.75
                // becomes 20.
                btnSendRequisites.cornerRadius = resources.dpToPx(it.toFloat()).toInt()
                btnGenerateQRCode.cornerRadius = resources.dpToPx(it.toFloat()).toInt()
            }

            BankUtils.parseColorOrNull(design?.copyAttributesLabelBackgroundColor)?.let {
                tvMessage.setBackgroundColor(it)
            }

            BankUtils.parseColorOrNull(design?.copyAttributesLabelTextColor)?.let {
                tvMessage.setTextColor(it)
            }

            detailsViewModel.subscribeProfileRoom()
            detailsViewModel.launchProfileCoroutine()

            this@RequisitesFragment.viewModel.loadData()

            // reads the binding before the observers are attached
            binding

            // The progress view is hidden for every emission, whatever its status, so it also goes
            // away on failure.
            this@RequisitesFragment.viewModel.cardsAndAccounts.observe(viewLifecycleOwner) { result ->
                ViewUtils.hide(binding.loading.flProgress)
                // The card this screen was opened for ("card_id") is what the QR button passes on.
                savedState = result.data?.cards?.firstOrNull { it.id == requireArguments().getString("card_id") }

                pendingItems.clear()
            }

            detailsViewModel.profile.observe(viewLifecycleOwner) { result ->
                if (result.status == Result.Status.SUCCESS){
                    // A SUCCESS result with null data leaves the observer early, before
                    // pendingItems is cleared.
                    result.data ?: return@observe
                    pendingItems.clear()
                }
                else if (result.status == Result.Status.ERROR) {
                    // The !! assumes every ERROR result carries an error; a null one would throw
                    // NullPointerException here.
                    showErrors(result.error!!)
                }
            }

            // Bundle.getBoolean returns false when the key is absent, so a missing flag gives the
            // send-requisites title.
            val comeFromCardSettings = requireArguments().getBoolean("come_from_card_settings")
            if (comeFromCardSettings) {
                binding.tvScreenTitle.text =
                    getString(R.string.bank_account_details_button_text_requisites)
            } else {
                binding.tvScreenTitle.text = getString(R.string.send_requisites_screen_text_title)
            }

            ivBack.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // The button is disabled first so repeated taps cannot open several choosers.
            // ClickFeedbackRunnable is posted below, 400 ms later, to re-enable it.
            btnSendRequisites.setOnClickListener { view ->
                view.disable()
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain" // MIME-тип для текстовых данных
                    putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(R.string.send_requisites_screen_mail_subject)
                    )
                }

                // The text is read from the on-screen TextViews at click time. The titles come
                // from setNextButtonText, so the shared text matches what the user sees.
                val bankTitle = binding.tvBankTitle.text
                val bankDescription = binding.tvBankDescription.text
                val recipientTitle = binding.tvRecipientTitle.text
                val recipientDescription = binding.tvRecipientDescription.text
                val ibanTitle = binding.tvIbanTitle.text
                val ibanDescription = binding.tvIbanDescription.text
                val egropyouTitle = binding.tvEgrpouTitle.text
                val egropyouDescription = binding.tvEgrpouDescription.text
                val purposeOfPaymentTitle = binding.tvPurposeOfPaymentTitle.text
                val purposeOfPaymentDescription = binding.tvPurposeOfPaymentDescription.text

                // The result is five "title: description" lines joined with \n and with no
                // trailing newline, for example "Bank: X" followed by "Recipient: Y".
                val text =
                    "$bankTitle: $bankDescription\n" +
                            "$recipientTitle: $recipientDescription\n" +
                            "$ibanTitle: $ibanDescription\n" +
                            "$egropyouTitle: $egropyouDescription\n" +
                            "$purposeOfPaymentTitle: $purposeOfPaymentDescription"

                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                try {
                    // If no activity can take the chooser, the exception's message, when non-null,
                    // is shown as a toast. Either way the re-enable below is still posted.
                    startActivity(Intent.createChooser(shareIntent, "Share requisites"))
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { showToast(it) }
                }
                view.postDelayed(ClickFeedbackRunnable(view), 400)
            }

            // Each block gets its own long-click listener, built from the binding and this
            // fragment.
            binding.llBankBlock.setOnLongClickListener(
                CopyBankInfoLongClickListener(binding, this@RequisitesFragment)
            )

            binding.llRecipientBlock.setOnLongClickListener(
                CopyRecipientInfoLongClickListener(binding, this@RequisitesFragment)
            )

            binding.llIbanBlock.setOnLongClickListener(
                CopyIbanInfoLongClickListener(binding, this@RequisitesFragment)
            )

            binding.llEgrpouBlock.setOnLongClickListener(
                CopyEgrpouInfoLongClickListener(binding, this@RequisitesFragment)
            )

            binding.llPurposeOfPaymentBlock.setOnLongClickListener(
                CopyPurposeOfPaymentInfoLongClickListener(binding, this@RequisitesFragment)
            )

            btnGenerateQRCode.setOnClickListener { view ->
                view.disable()
                // savedState is the card found once the stored cards have loaded; it is null before
                // that.
                val fragment = GenerateQrFragment().apply {
                    // design may be null here, and savedState is whatever the cards observer last
                    // stored.
                    arguments = bundleOf(GenerateQrFragment.EXTRA_CARD_OR_ACCOUNT to savedState, GenerateQrFragment.EXTRA_SCREEN_DESIGN to design)
                }
                this@RequisitesFragment.replaceWithLeftAnimation(fragment)
                // The QR button is re-enabled through ViewUtils.enableClick rather than the
                // extension that the send button uses.
                view.postDelayed(QrClickFeedbackRunnable(view), 400)
            }
        }
    }

    /**
     * The loop handles each error in result.errors on its own, so several matching errors open
     * several dialogs. An unmatched error passes the whole result to super.handleError, once per
     * such error. Every retry callback reloads the cards through viewModel.loadData(), not the
     * profile.
     */
    override fun handleError(result: Result.Error) {
        result.errors.forEach { error ->
            when (error) {
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        message = message
                    ) {
                        viewModel.loadData()
                    }
                }

                is Error500 -> {
                    // When isShowErrorScreen is set, a full server-error screen opens instead of a
                    // dialog, and no retry is offered.
                    if (error.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        // The server's message is used when present; otherwise the generic
                        // error_500 string is shown.
                        val message = error.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            cornerRadius = getDesign()?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = getDesign()?.buttonColor,
                                buttonCornerRadius = getDesign()?.buttonCornerRadius
                            ),
                            message = message
                        ) {
                            viewModel.loadData()
                        }
                    }
                }

                is ProtocolError -> {
                    val message = error.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        cornerRadius = getDesign()?.buttonCornerRadius,
                        designInfo = DesignInfo(
                            buttonBackgroundColor = getDesign()?.buttonColor,
                            buttonCornerRadius = getDesign()?.buttonCornerRadius
                        ),
                        message = message
                    ) {
                        viewModel.loadData()
                    }
                }

                else -> super.handleError(result)
            }
        }
    }


    private fun getDesign(): Design? {
        // Returns null when the fragment has no arguments or no design is stored under this key.
        // Every caller handles that null with ?.
        return arguments?.getParcelable("EXTRA_SCREEN_DESIGN")
    }

    override fun setToolbarTopMargin(insetTop: Int) =
        binding.clToolBar.updatePadding(top = insetTop)


    companion object Factory {

        fun newInstance(
            cardId: String, comeFromCardSettings: Boolean, design: Design?
        ): RequisitesFragment = RequisitesFragment().apply {
            // The card id, the flag and the design are passed together through RequisitesArgs and
            // setArgs.
            setArgs(
                RequisitesArgs(
                    cardId,
                    comeFromCardSettings,
                    design,
                )
            )
        }

        /** How long the "copied" message stays shown, as on the credit requisites screen. */
        private const val SHOW_COPIED_MESSAGE_DELAY = 4000L
    }

    private val pendingItems: ArrayList<Any> = arrayListOf()

    /**
     * Fills the five row titles and both button labels from string resources. The send button
     * copies these titles into the shared text, so they also become its labels.
     */
    override fun setNextButtonText() {

        val bankTitleText = getString(R.string.send_requisites_screen_text_bank)

        binding.tvBankTitle.text = bankTitleText

        val recipientTitleText = getString(R.string.send_requisites_screen_text_recipient)

        binding.tvRecipientTitle.text = recipientTitleText

        val ibanTitleText = getString(R.string.send_requisites_screen_text_iban)

        binding.tvIbanTitle.text = ibanTitleText

        val egropyouTitleText = getString(R.string.bank_account_details_text_egrpou)

        binding.tvEgrpouTitle.text = egropyouTitleText

        val purposeOfPaymentTitleText =
            getString(R.string.send_requisites_screen_text_purpose_of_payment)

        binding.tvPurposeOfPaymentTitle.text = purposeOfPaymentTitleText

        val sendRequisitesText = getString(R.string.send_requisites_screen_button_text_send_requisites)

        binding.btnSendRequisites.text = sendRequisitesText

        val generateQRCodeText = getString(R.string.send_requisites_screen_button_text_generate_qr_code)

        binding.btnGenerateQRCode.text = generateQRCodeText

    }

    override fun onDestroyView() {
        // The pending hide is cancelled before super so it cannot run while the view is being torn
        // down.
        sendJob?.cancel()
        sendJob = null
        super.onDestroyView()
    }

    /**
     * A second call before the delay ends cancels the pending hide, so the new text stays a full
     * 4000 ms. For example, calls at 0 s and 3 s hide the message at 7 s, not at 4 s.
     */
    fun showMessage(text: String) {
        sendJob?.cancel()
        binding.tvMessage.text = text
        binding.tvMessage.show()
        // The coroutine runs in the view's lifecycle scope, which ties it to the current view.
        sendJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SHOW_COPIED_MESSAGE_DELAY)
            binding.tvMessage.hide()
        }
    }

}
