/*
 * Shows the documents to be signed during onboarding, lets the user open each one, and on Accept
 * signs every document with the device's key before handing on. onViewCreated styles the screen
 * from the design arguments and reads the certificate and private key from the shared
 * AuthViewModel. It then builds one card per entry of the "cert_list" argument and subscribes to
 * the upload view model. Accept gives each document a temporary PDF, clears earlier results and
 * passes the list to fetchInfo; resultEvent then signs each file's bytes into certificates and
 * posts DispatchRunnable 7. View model errors reach onError and become dialogs or an error screen.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.promo.DesignInfo
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.security.PrivateKey
import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date

/**
 * files, tempFiles, certificates and isProcessing are fields, so they outlive a destroyed view,
 * while every observer and the back callback are bound to viewLifecycleOwner.
 */
class PdfDocsListFragment2 :
    BaseFragment2(R.layout.fragment_pdfdocs_list_new_design) {

    private val binding by viewBinding(FragmentPdfdocsListNewDesignBinding::bind)

    companion object {
    }

    /**
     * Stays null until setListener is called; until then card taps open nothing.
     */
    var navigator: ListTaskContinuation? = null

    /** The hosting AuthFragment's navigator (PdfDocsListListener): back rolls the onboarding back. */
    fun setListener(listener: ListTaskContinuation) {
        navigator = listener
    }

    private val certificateViewModel: AuthViewModel by activityViewModel()

    private val uploadViewModel by viewModel<PdfDocsListViewModel>()

    private val pdfViewModel by viewModel<OnboardingProgressViewModel>()

    /** Set when a document could not be signed; Accept clears it. */
    var isProcessing = false

    /**
     * Holds the documents of the last signed result; its size is compared with each new
     * resultEvent list.
     */
    private val files: ArrayList<FilesDomain> = arrayListOf()

    /** The files the documents are downloaded into for signing; deleted with the view. */
    private val tempFiles: ArrayList<File> = arrayListOf()

    /** The signed documents that the hand-on (DispatchRunnable 7) submits. */
    val certificates: ArrayList<FilesData> = arrayListOf()

    /**
     * Read by every signing call; stays null when the AuthViewModel holds no certificate string or
     * an empty one.
     */
    private var certificate: X509Certificate? = null

    /**
     * Set once per view from getOrCreatePrivateKey and used with certificate for each signature.
     */
    private var privateKey: PrivateKey? = null

    override fun setNextButtonText() {
        with(binding) {
            btnAcceptPdf.text = getString(R.string.pdf_docs)
        }
    }

    fun getDesignInfo(): DesignInfo? {
        return arguments?.getParcelable("EXTRA_DESIGN_INFO")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each design field is applied only when it parses or is present, so a missing or invalid
        // value keeps the layout's default look.
        val designInfo = getDesignInfo()

        // Apply design customization
        if (designInfo != null) {
            with(binding) {
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let { color ->
                    btnAcceptPdf.backgroundTintList = ColorStateList.valueOf(color)
                }
                BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { color ->
                    btnAcceptPdf.setTextColor(color)
                }
                designInfo.buttonCornerRadius?.let { radius ->
                    btnAcceptPdf.cornerRadius = resources.scaleByDensity(radius).toInt()
                }
            }
        }

        with(binding) {
            ivClose.setOnClickListener(CloseButtonListener(this@PdfDocsListFragment2))
            // The back arrow and the system back callback are installed only for a back step;
            // otherwise the arrow is faded out and back keeps its usual handling.
            val isBackStep = arguments?.getBoolean("EXTRA_IS_BACK_STEP") == true
            if (isBackStep) {
                ivBack.setOnClickListener(RetryClickListener(this@PdfDocsListFragment2))
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    OwnerBackPressedCallback(this@PdfDocsListFragment2, 1)
                )
            } else {
                fadeOut(ivBack)
            }
            ivSupportLogo.setOnClickListener(SupportClickListener(this@PdfDocsListFragment2))
            val title = arguments?.getString("EXTRA_TITLE")
            // A missing or empty title falls back to the default screen title resource.
            tvTitle.text = if (title.isNullOrEmpty()) {
                getString(R.string.sign_docs_screen_title)
            } else arguments?.getString("EXTRA_TITLE")
            arguments?.getString("EXTRA_IMAGE")?.let {
                ivLogo.loadImage(it)
            }
            arguments?.getString("EXTRA_DESCRIPTION")?.let {
                tvAcceptNotification.text = it
            }
        }

        // The stored certificate is a Base64 string without line breaks; it becomes a Bouncy
        // Castle holder here and a JCA X509Certificate further down.
        val certificateBytes = certificateViewModel.rsaBCKeys.certificate?.let {
            if (it.isEmpty()) null else {
                X509CertificateHolder(Base64.decode(it, Base64.NO_WRAP))
            }
        }
        privateKey = certificateViewModel.getOrCreatePrivateKey()
        certificateViewModel.getOrCreatePublicKey().encoded
        certificate = certificateBytes?.let { JcaX509CertificateConverter().getCertificate(it) }

        // true asks the view model for its info again with no arguments; false brings back the
        // document list and re-enables Accept.
        uploadViewModel.navigationEvent.observe(viewLifecycleOwner) {
            if (it) {
                uploadViewModel.fetchInfo()
            } else {
                with(binding) {
                    fadeOut(llProgressContainer)
                    fadeIn(llDocsContainer)
                    btnAcceptPdf.isEnabled = true
                }
            }
        }
        uploadViewModel.resultEvent.observe(viewLifecycleOwner) {
            // The size check skips a list as long as the one already signed: first delivery of 3
            // documents with files empty gives 0 != 3, so it signs and files grows to 3; a
            // redelivery of that same 3-item list when the view is recreated gives 3 == 3 and
            // signs nothing.
            if (it != null && files.size != it.size) {
                with(binding) {
                    fadeOut(llDocsContainer)
                    fadeIn(llProgressContainer)
                }
                files.addAll(it)
                // Each document is signed with the device's key and certificate, in order; a
                // failure marks the run, and the hand-on then shows the error instead of sending.
                it.sortedBy { file -> file.order }.forEach { file ->
                    try {
                        // A document with no temp file passes null instead of bytes; the whole
                        // file is read into memory before signing.
                        val signature = SignatureUtils.sign(file.tempFileName?.readBytes(), certificate, privateKey)
                        certificates.add(
                            FilesData(file.title, file.url, Base64.encodeToString(signature, Base64.NO_WRAP), file.type, file.contractID, file.tariffId)
                        )
                    } catch (e: Exception) {
                        isProcessing = true
                    }
                }
                // Posting queues the hand-on behind this observer, so it runs once certificates
                // and isProcessing are final.
                binding.llProgressContainer.post(DispatchRunnable(this, 7))
            }
        }
        pdfViewModel.subscribeOnboardingProgress()

        // Cards exist only when the arguments carry "cert_list"; Accept gets that same list, so it
        // prepares exactly the documents shown.
        val list = arguments?.getParcelableArrayList<FilesDomain>("cert_list")
        list?.let {
            with(binding) {
                fadeOut(progress.flProgress)
                btnAcceptPdf.setOnClickListener(AcceptClickListener(it, this@PdfDocsListFragment2))
                it.sortedBy { file -> file.order }.forEach { file ->
                    val docItemView = layoutInflater.inflate(R.layout.item_pdf_doc_new_design, llDocsContainer, false)
                    val tvDocName = docItemView.findViewById<TextView>(R.id.tvDocName)
                    val ivLogo = docItemView.findViewById<ImageView>(R.id.ivLogo)
                    val card = docItemView.findViewById<MaterialCardView>(R.id.mcvDocItem)

                    ivLogo.loadImage(file.image)
                    tvDocName.text = file.title
                    card.tag = file
                    // A card opens its document through the hosting AuthFragment (the navigator's
                    // owner); without a navigator or for items without a url it does nothing.
                    card.setOnClickListener {
                        // Disabling the card and re-enabling it 400 ms later blocks a double tap
                        // from opening the document twice.
                        it.disable()
                        navigator?.let { navigator ->
                            val item = card.tag as FilesDomain
                            item.url?.let { link ->
                                val file = item.title
                                (navigator.owner as AuthFragment).openSignDocuments(link, file)
                            }
                        }
                        it.postDelayed({ it.enable() }, 400L)
                    }
                    llDocsContainer.addView(card)
                }
            }
        }
    }

    /**
     * Each error in the result is handled on its own, so one result can raise several dialogs; an
     * unknown type hands the whole result to the base class, once per such error.
     */
    override fun onError(error: Result.Error) {
        for (e in error.errors) {
            when (e) {
                is ProtocolError -> showErrorDialog(
                    message = e.message ?: getString(R.string.error_message),
                    designInfo = getDesignInfo(),
                    onClose = { CloseErrorAction(this, 13)() }
                )

                is Error500 -> {
                    // This flag chooses between a full server error screen and a dismissible
                    // dialog.
                    if (e.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            message = e.message ?: getString(R.string.error_500),
                            designInfo = getDesignInfo(),
                            onClose = { ActionInvoker(this, 6)() }
                        )
                    }
                }

                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    designInfo = getDesignInfo(),
                    onClose = { CloseErrorAction(this, 13)() }
                )

                else -> super.onError(error)
            }
        }
    }

    override fun onDestroyView() {
        // Temp files are deleted before the view goes; the list is cleared so a later destroy does
        // not delete them again.
        tempFiles.forEach { it.delete() }
        tempFiles.clear()
        super.onDestroyView()
    }

    override fun setToolbarTopMargin(topInsetPx: Int) {
        // The inset is applied as top padding of the toolbar container, not as a margin.
        binding.clToolBar.setPaddings(top = topInsetPx)
    }

    /**
     * Holds the list from arguments and an explicit fragment reference, which it uses to reach
     * private state such as tempFiles and uploadViewModel.
     */
    private class AcceptClickListener(
        private val list: ArrayList<FilesDomain>,
        private val fragment: PdfDocsListFragment2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Re-enabled 400 ms later; repeated taps inside that window are ignored.
            v.disable()
            val sortedList = list.sortedBy { it.order }
            sortedList.forEach {
                val title = it.title
                val timeStamp =
                    SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // Known titles get a readable prefix: "AGR_LOAN" gives "creditContract_" plus the
                // yyyyMMdd_HHmmss stamp. createTempFile then adds unique characters and ".pdf", so
                // two documents stamped in the same second still get different files.
                val fileName = when (title) {
                    "AGR_LOAN" -> "creditContract_$timeStamp"
                    "PASSP_PRODUCT" -> "passportProduct_$timeStamp"
                    "AGR_BANK_ACC_ADD" -> "rkoContract_$timeStamp"
                    else -> "PDF_${timeStamp}_"
                }
                // Files go into the app's private filesDir and are recorded in tempFiles so
                // onDestroyView removes them.
                val tempFile = File.createTempFile(
                    fileName,
                    ".pdf",
                    fragment.requireContext().filesDir
                ).also { fragment.tempFiles.add(it) }
                // The temp file is stored on the shared FilesDomain object, and the signing loop
                // later reads the bytes from it.
                it.tempFileName = tempFile
            }

            fadeIn(fragment.binding.progress.flProgress)
            // Clearing files, the signed documents and isProcessing before fetchInfo lets the next
            // resultEvent pass the size check and sign again.
            fragment.files.clear()
            fragment.certificates.clear()
            fragment.isProcessing = false

            // The sorted list is passed on, so files are prepared in the same order the result is
            // later signed.
            fragment.uploadViewModel.fetchInfo(sortedList)
            v.postDelayed({ v.enable() }, 400L)
        }
    }
}
