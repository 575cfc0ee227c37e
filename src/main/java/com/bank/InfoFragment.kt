package com.bank

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.postDelayed
import androidx.lifecycle.lifecycleScope
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorDomain
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.card.SwiftRequisites
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

/**
 * Swift requisites screen. Loads the requisites for the card or account passed in the arguments,
 * offers a share action and long-click copying of the fields, and applies the optional screen design.
 */
class InfoFragment : BaseFragment2(R.layout.fragment_swift_requisits_new_design) {

    /**
     * Bound view accessors for the fragment layout; every screen element below is reached through
     * this holder.
     */
    val binding: FragmentBindingHolder by viewBinding(FragmentBindingHolder::bind)

    /**
     * Read once, on first use, from the arguments set by newInstance; requireArguments throws if
     * the fragment has no arguments at all, while a missing key gives null and no request is made.
     */
    private val cardOrAccount: Parcelable? by lazy { requireArguments().getParcelable<Parcelable>(EXTRA_ACCOUNT) }

    /**
     * Handle to the coroutine that hides the copy confirmation, kept so a newer message or view
     * destruction can cancel it.
     */
    private var messageJob: Job? = null
    /**
     * Filled only by a SUCCESS result in the observer; the share button does nothing while it is
     * still null.
     */
    var requisites: SwiftRequisites? = null

    private val viewModel: CardSwiftViewModel by viewModel()

    /**
     * Re-read from the arguments on each access, so it is null both when there are no arguments
     * and when no design was supplied.
     */
    val screenDesign: Design?
        get() = arguments?.getParcelable("EXTRA_SCREEN_DESIGN")

    /**
     * Sets the screen title and the share button caption from string resources.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvScreenTitle.text = getString(R.string.bank_account_details_button_text_swift_requisites)
            btnSendRequisites.text = getString(R.string.send_requisites_screen_button_text_send_requisites)
        }
    }

    /**
     * Each call cancels the pending hide first, so a second long-click within three seconds
     * restarts the timer instead of letting the earlier timer hide the new text early. The job
     * runs in the view lifecycle scope, so it cannot touch the binding after the view is gone.
     */
    fun showMessage(message: String?) {
        messageJob?.cancel()
        binding.tvMessage.text = message
        binding.tvMessage.show()
        messageJob =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                binding.tvMessage.hide()
            }
    }

    /**
     * Cancels the hide job before the view is torn down and clears the reference so no stale job
     * is cancelled later.
     */
    override fun onDestroyView() {
        messageJob?.cancel()
        messageJob = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val design = screenDesign

        with(binding) {
            // Each design value is optional: a missing design, a missing field or a color string
            // that parseColorOrNull rejects leaves the layout's default styling in place.
            BankUtils.parseColorOrNull(design?.buttonColor)?.let { color ->
                btnSendRequisites.backgroundTintList = ColorStateList.valueOf(color)
            }
            design?.buttonCornerRadius?.let { radius ->
                btnSendRequisites.cornerRadius = scaleByDensity(resources, radius).toInt()
            }

            BankUtils.parseColorOrNull(design?.copyAttributesLabelBackgroundColor)
                ?.let { tvMessage.setBackgroundColor(it) }

            BankUtils.parseColorOrNull(design?.copyAttributesLabelTextColor)
                ?.let { tvMessage.setTextColor(it) }

            // The arrow is disabled for 400 ms so a quick double tap cannot pop the back stack
            // twice.
            ivBack.setOnClickListener { view ->
                view.disable()
                requireActivity().supportFragmentManager.popBackStack()
                view.postDelayed(400L) { view.enable() }
            }

            // Shares all requisites as plain text, each value preceded by its localized label
            btnSendRequisites.setOnClickListener { view ->
                if (requisites == null) return@setOnClickListener
                view.disable()
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_requisites_screen_mail_subject))
                // Sharing starts only once requisites have loaded.
                val text = StringBuilder()
                    .append(requisites?.ibanLocal).append(" ")
                    .append(requisites?.iban).append("\n\n")
                    .append(requisites?.clientLocal).append(" ")
                    .append("${requisites?.name} ${requisites?.surname}").append("\n\n")
                    .append(requisites?.addressLocal).append(" ")
                    .append(requisites?.address).append("\n\n")
                    .append(requisites?.bank?.beneficiaryLocal).append(" ")
                    .append(requisites?.bank?.beneficiary).append("\n\n")
                    .append(requisites?.bank?.addressLocal).append(" ")
                    .append(requisites?.bank?.address).append("\n\n")
                    .append(requisites?.bank?.swiftCodeLocal).append(" ")
                    .append(requisites?.bank?.swiftCode).append("\n\n")
                    .append(requisites?.bankLinkLocal).append(" ")
                    .append(requisites?.requisitesBankSiteUrl).append("\n\n")
                    .append(requisites?.paymentPurposeLocal).append(" ")
                    .append(requisites?.paymentPurpose)
                    .toString()
                intent.putExtra(Intent.EXTRA_TEXT, text)
                // With no app able to handle the chooser, a dialog shows the exception message,
                // and closing it leaves the screen. If the exception carries no message, nothing
                // is shown.
                try {
                    startActivity(Intent.createChooser(intent, "Share requisites"))
                } catch (e: ActivityNotFoundException) {
                    e.message?.let { message ->
                        showErrorDialog(
                            cornerRadius = screenDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = screenDesign?.buttonColor,
                                buttonCornerRadius = screenDesign?.buttonCornerRadius,
                            ),
                            message = message,
                            onClose = ::navigateBack,
                        )
                    }
                }
                // Re-enables the button after 400 ms so repeated taps cannot open several
                // choosers.
                view.postDelayed(400L) { view.enable() }
            }

            // Each field gets its own listener bound to that text view, so a long press copies
            // exactly the text currently shown in it.
            tvIbanNumber.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvIbanNumber)
            )
            tvSwiftCode.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvSwiftCode)
            )
            tvBankAddress.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvBankAddress)
            )
            tvBankName.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvBankName)
            )
            tvClientName.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvClientName)
            )
            tvPaymentDetails.setOnLongClickListener(
                CopyInfoLongListener(this@InfoFragment, tvPaymentDetails)
            )
        }

        // The observer is registered before the request below, so every state the view model
        // publishes for this request reaches the screen. A null result or an unknown status is
        // ignored.
        viewModel.swiftRequisitesResult.observe(viewLifecycleOwner) { result: Result<SwiftRequisites>? ->
            when (result?.status) {
                Result.Status.LOADING -> with(binding.progress.root) { show() }
                Result.Status.SUCCESS -> {
                    with(binding.progress.root) { hide() }
                    // A SUCCESS result is expected to carry data; the non-null assertion throws if
                    // it does not.
                    val data = result.data!!
                    requisites = data

                    binding.tvIbanNumber.text = data.iban
                    binding.tvPaymentDetails.text = data.paymentPurpose
                    binding.tvSwiftCode.text = data.bank?.swiftCode

                    // Client and bank fields combine two values on separate lines, e.g. surname
                    // and name above the client address.
                    binding.tvClientName.text =
                        "${data.surname} ${data.name}\n${data.address}"
                    binding.tvBankName.text =
                        "${data.bank?.beneficiary}\n${data.bank?.address}"

                    binding.tvBankAddress.text = data.bank?.address

                    // The requisites block is revealed only after every field has been filled.
                    binding.llAllSwiftInfo.show()
                }

                Result.Status.ERROR -> {
                    with(binding.progress.root) { hide() }
                    // An ERROR result is expected to carry its error object; the assertion throws
                    // otherwise.
                    handleError(result.error!!)
                }
                else -> {}
            }
        }

        // Without a card or account in the arguments no request is sent and the screen stays
        // empty.
        cardOrAccount?.let { viewModel.requestSwiftRequisites(it) }
    }

    /**
     * Handles each contained error in turn, so a result with several errors can produce several
     * dialogs or screens.
     */
    override fun handleError(result: Result.Error) {
        result.errors.forEach { error: ErrorDomain? ->
            when (error) {
                is Error500 -> {
                    // The server error chooses between a full-screen error page and a dialog with
                    // the server's message, falling back to the generic server text when it has
                    // none.
                    if (error.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            cornerRadius = screenDesign?.buttonCornerRadius,
                            designInfo = DesignInfo(
                                buttonBackgroundColor = screenDesign?.buttonColor,
                                buttonCornerRadius = screenDesign?.buttonCornerRadius,
                            ),
                            message = error.message ?: getString(R.string.error_500),
                            onClose = ::navigateBack,
                        )
                    }
                }

                // ErrorIo is matched by equality, not by type; its dialog always uses the
                // no-connection text and closing it leaves the screen.
                ErrorIo -> showErrorDialog(
                    cornerRadius = screenDesign?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = screenDesign?.buttonColor,
                        buttonCornerRadius = screenDesign?.buttonCornerRadius,
                    ),
                    message = getString(R.string.error_no_internet_connection),
                    onClose = ::navigateBack,
                )

                is ProtocolError -> showErrorDialog(
                    cornerRadius = screenDesign?.buttonCornerRadius,
                    designInfo = DesignInfo(
                        buttonBackgroundColor = screenDesign?.buttonColor,
                        buttonCornerRadius = screenDesign?.buttonCornerRadius,
                    ),
                    message = error.message ?: getString(R.string.error_message),
                )

                else -> super.handleError(result)
            }
        }
    }

    /**
     * Long-click handler that copies the text of the view it was built with, not the view passed
     * to onLongClick, and confirms through the fragment's timed message.
     */
    private class CopyInfoLongListener(
        private val fragment: InfoFragment,
        private val view: AppCompatTextView
    ) :
        View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            with(fragment) {
                // Failures such as a detached fragment, where requireContext throws, are only
                // logged, so a long press can never crash the screen.
                try {
                    val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(
                        "copied text",
                        this@CopyInfoLongListener.view.text.toString()
                    )
                    clipboard.setPrimaryClip(clip)
                    showMessage(getString(R.string.copiedBankDetails))
                } catch (e: Exception) {
                    Log.e("Exception: ", e.toString())
                }
            }
            // Returning true consumes the long press, so no further long-click handling runs for
            // the field.
            return true
        }
    }

    /** Leaves the requisites for the previous screen, as the back arrow does. */
    private fun navigateBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * The inset value is applied as top padding of the toolbar container, keeping its background
     * under the status bar while its content moves down.
     */
    override fun setToolbarTopMargin(top: Int) {
        with(binding) { clToolBar.updatePadding(top = top) }
    }

    companion object {
        /**
         * Argument key shared by newInstance and the lazy cardOrAccount lookup; both must use the
         * same string.
         */
        private const val EXTRA_ACCOUNT = "EXTRA_ACCOUNT"

        /** The requisites screen of the given card or account. */
        fun newInstance(cardOrAccount: Parcelable): InfoFragment =
            InfoFragment().withArgs { putParcelable(EXTRA_ACCOUNT, cardOrAccount) }
    }
}
