/*
 * When its view is created, the fragment reads a private key and an X.509 certificate from the
 * activity-scoped AgreementViewModel. A tap on continue calls applyButtonState with false, signs
 * the bytes of the PDF file held by that view model and passes the Base64 signature and
 * certificate to signDepositContract. The setup URL, device info, document id and e-mail go with
 * them. The PDF, declaration and id come from other screens that share the view model. The loading
 * callbacks hide the progress overlay and set the button state again, and showErrors turns each
 * domain error into a dialog or an error screen.
 */
package com.bank

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * Screen that shows a deposit contract PDF, signs its bytes with the device's stored certificate
 * and key, and sends the signature for confirmation.
 */
class DepositContractSignFragment :
    BaseFragment2(R.layout.fragment_deposit_contract_sign),
    LoadingAware,
    ErrorAware {

    /**
     * Both the toolbar arrow and the system back press call it just before the fragment pops the
     * back stack.
     */
    interface SignCompletionListener {
        fun onClose()
    }

    /**
     * The host sets this. When it is null, both back paths still pop the back stack.
     */
    var listener: SignCompletionListener? = null
    /**
     * Both this and privateKey are set only in onViewCreated. They stay null when the stored value
     * is missing or empty and are passed to SignatureUtils.sign as they are.
     */
    private var certificate: X509Certificate? = null
    private var privateKey: PrivateKey? = null

    /**
     * Read from the arguments on every access. Without that argument it is null, and the color and
     * corner radius handed to each styling call are then null too.
     */
    private val design: Design?
        get() = arguments?.getParcelable(ARG_DESIGN)

    val binding by viewBinding(FragmentDepositContractSignBinding::bind)
    /**
     * Scoped to the activity, so this fragment sees the pdf, declaration and id that other
     * fragments in the same activity put there.
     */
    val viewModel by viewModel<AgreementViewModel>(ownerProducer = { requireActivity() })

    companion object {
        // Key under which the screen's Design parcelable is expected in the fragment arguments.
        private const val ARG_DESIGN = "EXTRA_SCREEN_DESIGN"
    }


    override fun setNextButtonText() {
        with(binding) {
            btnContinueAgreement.text = getString(R.string.deposit_agreement_approve)
            tvScreenTitle.text = getString(R.string.deposit_agreements_title)
        }
    }

    /** ------------------------ LoadingAware ------------------------ */
    override fun onLoadingFinished() {
        // On success the overlay is hidden and the button gets the true state with the design
        // color.
        ViewUtils.hideView(binding.progress.flProgress)
        applyButtonState(true, binding.btnContinueAgreement, color = BankUtils.parseColorOrNull(design?.buttonColor))
    }

    override fun onLoadingFailed(e: Exception) {
        // On failure the button keeps the false state, the same one set when continue is tapped.
        ViewUtils.hideView(binding.progress.flProgress)
        applyButtonState(false, binding.btnContinueAgreement, color = BankUtils.parseColorOrNull(design?.buttonColor))
    }




    /** ------------------------ ErrorAware ------------------------ */
    override fun showErrors(error: Result.Error) {
        // Each error in the list is handled on its own, so a result with several errors can open
        // several dialogs.
        error.errors.forEach { domainError ->
            when (domainError) {
                is ProtocolError -> {
                    // The server's message is shown when present, otherwise a generic text.
                    // Closing the dialog pops this screen.
                    val text = domainError.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        message = text,
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo =  DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius,
                        ),
                        onClose = {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    )
                }

                is Error500 -> {
                    // The error's own flag chooses between the full server-error screen and a
                    // dismissible dialog.
                    if (domainError.isShowErrorScreen) {

                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val text = domainError.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            message = text,
                            cornerRadius = design?.buttonCornerRadius,
                            designInfo =  DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius,
                            ),
                            onClose = {
                            }
                        )
                    }
                }

                // ErrorIo is matched as a single object, and its dialog always shows the fixed
                // no-connection text.
                ErrorIo -> {
                    val text = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        message = text,
                        cornerRadius = design?.buttonCornerRadius,
                        designInfo =  DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius,
                        ),
                        onClose = {
                        }
                    )
                }

                else -> super.showErrors(error)
            }
        }
    }





    override fun setToolbarTopMargin(top: Int) {
        // The status bar gets light-mode icons, and the top inset becomes padding on the toolbar
        // so it sits below the status bar.
        val wic = WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        wic.isAppearanceLightStatusBars = true
        ViewUtils.setPadding(binding.clToolBar, top = top)
    }

    override fun onViewCreated(rootView: View, savedInstance: Bundle?) {
        super.onViewCreated(rootView, savedInstance)

        // The contract is signed with the key and certificate stored for this device; an empty
        // stored value counts as a missing one.
        privateKey = viewModel.rsaBCKeysUseKeys.privateBCKey?.takeIf { it.isNotEmpty() }?.let {
            // The private key is stored as a string and turned into a PrivateKey by BankUtils.
            BankUtils.decodePrivateKey(it)
        }
        certificate = viewModel.rsaBCKeysUseKeys.certificate?.takeIf { it.isNotEmpty() }?.let {
            // The certificate is stored as Base64 without line breaks. It is decoded, parsed by
            // Bouncy Castle and converted to a JCA X509Certificate.
            JcaX509CertificateConverter().getCertificate(X509CertificateHolder(Base64.decode(it, Base64.NO_WRAP)))
        }

        with(binding) {

            val screenDesign = design
            // The tint is applied only when the design color parses. The radius is given in dp and
            // converted to pixels.
            BankUtils.parseColorOrNull(screenDesign?.buttonColor)?.let { color ->
                btnContinueAgreement.backgroundTintList = ColorStateList.valueOf(color)
            }
            screenDesign?.buttonCornerRadius?.let { radius ->
                btnContinueAgreement.cornerRadius = DimensionUtils.dpToPx(resources, radius).toInt()
            }





            ivBack.setOnClickListener {
                // Clicks stay off for 400 ms so that repeated taps during the pop do not notify
                // the listener twice.
                ViewUtils.disableClicks(it)
                listener?.onClose()
                requireActivity().supportFragmentManager.popBackStack()

                it.postDelayed({
                    ViewUtils.enableClicks(it)
                }, 400)
            }
            // The callback is tied to viewLifecycleOwner, so it goes away with the view. System
            // back behaves like the toolbar arrow.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        listener?.onClose()
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            )
            // The overlay starts hidden, because nothing is loading until continue is tapped.
            ViewUtils.hideView(progress.flProgress)
            binding.btnContinueAgreement.setOnClickListener {

                // The button gets its false state before signing. onLoadingFinished or
                // onLoadingFailed later set it again.
                applyButtonState(
                    false,
                    binding.btnContinueAgreement,
                    color = BankUtils.parseColorOrNull(design?.buttonColor)
                )

                // When the view model has no PDF, nothing is signed or sent, and the button keeps
                // the false state.
                this@DepositContractSignFragment.viewModel.pdf?.let { file->
                    val signature = SignatureUtils.sign(
                        data = file.readBytes(),
                        certificate = certificate,
                        privateKey = privateKey,
                    )
                    // The signature and the encoded certificate are sent as Base64 without wraps.
                    // The e-mail comes from the "user_email" argument and may be null.
                    this@DepositContractSignFragment.viewModel.signDepositContract(
                        setupUrl =this@DepositContractSignFragment.viewModel.declaration.value?.data?.url,
                        signedBytes =  Base64.encodeToString(signature, Base64.NO_WRAP),
                        certificate = Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP),
                        deviceInfo = DeviceInfoCollector.getDeviceInfo(requireActivity()),
                        documentId = this@DepositContractSignFragment.viewModel.id,
                        email = arguments?.getString("user_email"),
                    )
                }


            }
        }
    }






}
