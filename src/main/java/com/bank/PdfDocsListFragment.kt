/*
 * Shows the list of documents to sign, and prepares the certificate used to sign them. When the
 * view is created, an RSA key pair and a serial number are read from viewModel.rsaBCKeys, or
 * generated and stored if missing. A ten-year X.509 certificate is then built from the issuer and
 * subject data in the arguments and stored in Base64. The documents are sorted by type and added
 * as clickable cards, and the sign button gets one listener over the whole list. PDFs created
 * through createPdfFile are tracked in tempFiles and deleted when the view is destroyed.
 */
package com.bank

import android.content.Intent
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bank.creditdnepr.databinding.FragmentPdfdocsListCreditCardBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.FilesDomain
import com.bank.domain.model.design.Design
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.math.BigInteger
import java.security.Key
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PdfDocsListFragment : BaseFragment2(R.layout.fragment_pdfdocs_list_credit_card) {

    var callbacks: CashCreditCallback? = null

    val binding by viewBinding(FragmentPdfdocsListCreditCardBinding::bind)

    val viewModel by viewModel<CashCreditSignDocsViewModel>()

    val files = arrayListOf<FilesData>()

    /** The files the documents are downloaded into for signing; deleted with the view. */
    private val tempFiles = arrayListOf<File>()

    /**
     * Both stay null until onViewCreated gets past the certificate-data check, so they remain null
     * when EXTRA_CERT_DATA is missing.
     */
    var certificate: X509Certificate? = null
    var privateKey: PrivateKey? = null

    var isLoaded: Boolean = false

    override fun setNextButtonText() {
        binding.btnSign.text = getString(R.string.pdf_docs)
        binding.btnDecline.text = getString(R.string.require_location_btn_decline)
    }

    /**
     * The two observers are registered before any early return, so they are active even when the
     * arguments are incomplete.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each downloaded document is signed into files; once all are in, the progress goes and
        // the signed documents are sent.
        viewModel.files.observe(viewLifecycleOwner) { SwitchLambda(this, 18)(it) }
        viewModel.downloadState.observe(viewLifecycleOwner) { LambdaDispatcher(this, 16)(it) }

        // Without certificate data, the method stops here: no key, no certificate, no header, no
        // cards and no sign-button listener.
        val certificateData =
            arguments?.getParcelable<CertificateDateDomain?>(EXTRA_CERT_DATA) ?: return

        val issuerData = certificateData.issuer
        val subjectData = certificateData.subject

        // Reuse the stored key pair, or generate and store a new one
        val privateBCKey = viewModel.rsaBCKeys.privateBCKey
        // An empty stored string counts as absent, so a new pair is generated and both halves are
        // saved over the old values.
        val key: PrivateKey = if (!privateBCKey.isNullOrEmpty()) {
            BankUtils.decodePrivateKey(privateBCKey)
        } else {
            val pair = BankUtils.generateRsaKeyPair()
            viewModel.rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(pair.private),
                BankUtils.encodePublicKey(pair.public)
            )
            pair.private
        }
        this.privateKey = key

        val publicBCKey = viewModel.rsaBCKeys.publicBCKey
        // Uses the same fallback as the private key; only the public half of any new pair is used
        // below.
        val publicKey: Key = if (!publicBCKey.isNullOrEmpty()) {
            BankUtils.decodePublicKey(publicBCKey)
        } else {
            val pair = BankUtils.generateRsaKeyPair()
            viewModel.rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(pair.private),
                BankUtils.encodePublicKey(pair.public)
            )
            pair.public
        }

        // For a public key, Key.encoded is the DER SubjectPublicKeyInfo structure, so it parses
        // straight into the Bouncy Castle type.
        val subPubKeyInfo = SubjectPublicKeyInfo.getInstance(
            ASN1Sequence.getInstance(publicKey.encoded)
        )
        val keyAlgorithm = ContentSignerBuilder()
        val signature = keyAlgorithm.build(key)
        val issuDate = Calendar.getInstance()
        val expirationDate = Calendar.getInstance()
        // The validity runs from now to the same moment ten years later, so each view creation
        // gives a fresh window.
        expirationDate.add(Calendar.YEAR, 10)

        // Reuse the stored serial number, or generate and store a new one
        val storedSerialNumber = viewModel.rsaBCKeys.serialNumber
        // The stored value is the decimal string from toString below; a non-numeric value makes
        // BigInteger throw NumberFormatException. A new serial is uniform in 0 to 2^64−1 and never
        // negative.
        val serialNumber = if (!storedSerialNumber.isNullOrEmpty()) {
            BigInteger(storedSerialNumber)
        } else {
            BigInteger(64, SecureRandom()).also {
                viewModel.rsaBCKeys.saveSerialNumber(it.toString())
            }
        }

        // The RDNs are encoded in the order they are added, so reordering these calls changes the
        // issuer name inside the certificate.
        val issuer = X500NameBuilder(BCStyle.INSTANCE)
        issuer.apply {
            addRDN(BCStyle.C, issuerData.countryName)
            addRDN(BCStyle.ST, issuerData.stateOrProvinceName)
            addRDN(BCStyle.O, issuerData.organizationName)
            addRDN(BCStyle.L, issuerData.localityName)
            addRDN(BCStyle.SERIALNUMBER, issuerData.serialNumber)
        }
        val subject = X500NameBuilder(BCStyle.INSTANCE)
        subject.apply {
            addRDN(BCStyle.C, subjectData.countryName)
            addRDN(BCStyle.CN, subjectData.commonName)
            addRDN(BCStyle.SURNAME, subjectData.surname)
            addRDN(BCStyle.GIVENNAME, subjectData.givenName)
            addRDN(BCStyle.PSEUDONYM, subjectData.pseudonym)
            addRDN(BCStyle.SERIALNUMBER, subjectData.serialNumber)
            addRDN(BCStyle.T, subjectData.title)
            addRDN(BCStyle.O, subjectData.organizationName)
            addRDN(BCStyle.OU, subjectData.organizationalUnitName)
            addRDN(BCStyle.ST, subjectData.stateOrProvinceName)
            addRDN(BCStyle.L, subjectData.localityName)
        }

        // The holder is signed with the signer built from the private key and then converted to
        // the JCA X509Certificate type.
        val certificateHolder2 = X509v3CertificateBuilder(
            issuer.build(),
            serialNumber,
            issuDate.time,
            expirationDate.time,
            subject.build(),
            subPubKeyInfo
        ).build(signature)

        this.certificate =
            JcaX509CertificateConverter().getCertificate(certificateHolder2)
        // The DER bytes are stored as one Base64 line with NO_WRAP, so no newline characters
        // appear in the stored value.
        viewModel.rsaBCKeys.saveCertificate(
            Base64.encodeToString(
                this.certificate?.encoded,
                Base64.NO_WRAP
            )
        )

        val design = arguments?.getParcelable<Design>(EXTRA_DESIGN)
        // The decline button is labelled in setNextButtonText but hidden on this screen.
        binding.btnDecline.hide()

        // The back arrow appears only when the flag is explicitly true; a missing argument
        // defaults to false.
        val isBackStep = arguments?.getBoolean(EXTRA_IS_BACK_STEP, false) ?: false
        if (isBackStep) {
            binding.ivBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        } else {
            binding.ivBack.hide()
        }
        binding.ivSupportLogo.setOnClickListener {
            // finishAffinity closes this activity and those below it in its task affinity, so the
            // login screen starts with no earlier screens behind it.
            activity?.startActivity(Intent(activity, AuthActivity::class.java))
            activity?.finishAffinity()
        }

        val image = arguments?.getString(EXTRA_IMAGE)
        if (image != null) {
            binding.ivLogo.load(image)
        }

        arguments?.getString(EXTRA_TITLE)?.let {
            binding.tvTitleLogoText.text = it
        }

        arguments?.getString(EXTRA_DESCRIPTION)?.let {
            binding.tvDescription.text = it
        }

        // Without files, the method stops before the button listener, the design styling and the
        // cards.
        val files = arguments?.getParcelableArrayList<FilesDomain>(EXTRA_FILES) ?: return

        binding.btnSign.setOnClickListener(FilesUploadClickListener(files, this))

        design?.let {
            it.buttonCornerRadius?.let {
                // The radius is truncated before scaling: 12.7 becomes 12f, which goes through
                // scaleByDensity and is cut to whole pixels again.
                it.toInt().toFloat().let {
                    binding.btnSign.cornerRadius =
                        (resources.scaleByDensity(it)).toInt()
                    binding.btnDecline.cornerRadius =
                        (resources.scaleByDensity(it)).toInt()
                }
            }
            GraphicsUtils.parseButtonColor(it, BankUtils).let {
                // With no parsed colour, the buttons keep their layout defaults.
                val color = it?.toInt() ?: return@let
                binding.btnSign.backgroundTintList = ColorStateList.valueOf(color)
                binding.btnDecline.strokeColor = ColorStateList.valueOf(color)
                binding.btnDecline.setTextColor(color)
            }
        }

        // PASSP_PRODUCT and AGR_BANK_ACC_ADD sort first, other types next and AGR_LOAN last.
        // sortedWith is stable, so equal ranks keep their argument order.
        val sortedFiles = files.sortedWith(DocumentComparator())

        sortedFiles.forEach { data ->
            val viewLayout = layoutInflater.inflate(
                R.layout.item_pdf_doc_new_design,
                binding.lsDocs,
                false
            )
            val card = viewLayout.findViewById<MaterialCardView>(R.id.mcvDocItem)
            val text = viewLayout.findViewById<TextView>(R.id.tvDocName)
            val icon = viewLayout.findViewById<ImageView>(R.id.ivLogo)

            text.text = data.title
            val docImage = data.image
            if (docImage != null) icon.load(docImage)
            // The card carries its FilesDomain as a tag, alongside the listener that receives the
            // same item.
            card.tag = data

            card.setOnClickListener(FileClickListener(data, this))
            binding.lsDocs.addView(card)
        }
    }

    /**
     * Files are deleted before super and the list is cleared, so a recreated view starts with no
     * stale entries.
     */
    override fun onDestroyView() {
        tempFiles.forEach { it.delete() }
        tempFiles.clear()
        super.onDestroyView()
    }

    override fun setToolbarTopMargin(height: Int) {
        binding.clToolBar.setPaddings(top = height)
    }

    /**
     * Each error in the list is handled in turn. For an unmatched entry, the whole Result.Error
     * goes to super, once per such entry.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> showErrorDialog(message = it.message ?: getString(R.string.error_message), onClose = CashbackClickCallback(this, 4)::invoke)
                is Error500 -> {
                    // This flag chooses between the full server-error screen and a dismissible
                    // dialog.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else showErrorDialog(message = it.message ?: getString(R.string.error_500),
                        onClose = NavigationAction(this, 6)::invoke
                    )
                }

                ErrorIo -> showErrorDialog(
                    message = getString(R.string.error_no_internet_connection),
                    onClose = AuthButtonClickHandler(this, 3)::invoke
                )

                else -> super.showError(error)
            }
        }
    }

    /**
     * Both documents' types decide the result, each by its rank.
     */
    class DocumentComparator : Comparator<FilesDomain> {
        /**
         * Only the rank matters, and a null file or type ranks 0. So for "AGR_LOAN" against null,
         * 1 compared to 0 gives a positive result.
         */
        override fun compare(p0: FilesDomain?, p1: FilesDomain?): Int {
            return rank(p0).compareTo(rank(p1))
        }

        private fun rank(file: FilesDomain?): Int {
            return when (file?.type) {
                "PASSP_PRODUCT" -> -1
                "AGR_BANK_ACC_ADD" -> -1
                "AGR_LOAN" -> 1
                else -> 0
            }
        }
    }

    companion object {
        const val EXTRA_CERT_DATA = "EXTRA_CERT_DATA"
        const val EXTRA_DESIGN = "EXTRA_DESIGN"
        const val EXTRA_IS_BACK_STEP = "EXTRA_IS_BACK_STEP"
        const val EXTRA_IMAGE = "EXTRA_IMAGE"
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        const val EXTRA_FILES = "EXTRA_FILES"

        /**
         * Needs the fragment to be attached, since requireContext throws otherwise. Every file is
         * registered in tempFiles so that onDestroyView deletes it.
         */
        fun createPdfFile(context: PdfDocsListFragment, code: String): File {
            // The timestamp uses the device's default locale and time zone, at one-second
            // resolution.
            val nowDate =
                SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // Unknown codes get a generic "PDF_" prefix with a trailing underscore before the
            // random part.
            val prefix = when (code) {
                "PASSP_PRODUCT" -> "passportProduct_$nowDate"
                "AGR_BANK_ACC_ADD" -> "rkoContract_$nowDate"
                "AGR_LOAN" -> "creditContract_$nowDate"
                else -> "PDF_${nowDate}_"
            }

            // createTempFile adds a random part between the prefix and ".pdf", so two calls in the
            // same second still get distinct names.
            return File.createTempFile(
                prefix,
                ".pdf",
                context.requireContext().filesDir
            ).also { context.tempFiles.add(it) }
        }
    }
}
