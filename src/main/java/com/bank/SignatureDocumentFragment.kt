/*
 * Shows a document with a finger-drawn signature pad, then sends the signature and an X.509
 * certificate to whoever is set as signatureHandler. onViewCreated styles the screen from the
 * optional DesignInfo argument, builds and stores the certificate when certificate data is passed
 * in, starts the document download and wires every button. A completed stroke enables the sign
 * button; tapping it captures the pad as a bitmap, reduces it to a black-only PNG and hands the
 * hex public key, Base64 certificate, Base64 image and device info to signatureHandler. The
 * certificate and encodedPublicKey fields set in onViewCreated are what sendSignedDocument later
 * reads, so signing depends on that block having run.
 */
package com.bank

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.util.Base64OutputStream
import android.view.PixelCopy
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.databinding.FragmentSignatureDocumentNewDesignBinding
import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.creditdnepr.ui_new_design.auth.onboarding.signaturedocuments.NoUnderlineColoredURLSpan
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.auth.CertificateDateDomain
import com.bank.domain.model.promo.DesignInfo
import com.bank.creditdnepr.ui_new_design.pdf.PdfView
import com.rebbix.telviro.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.net.URLEncoder
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Through LoadingAware it hides the progress overlay when loading ends or fails, and through
 * CanvasRenderer its draw override outlines one PDF page on a canvas.
 */
class SignatureDocumentFragment : BaseFragment2(R.layout.fragment_signature_document_new_design), LoadingAware,
    ErrorAware, CanvasRenderer {

    val binding by viewBinding(FragmentSignatureDocumentNewDesignBinding::bind)

    private val certViewModel: AuthViewModel by activityViewModel()
    private val pdfViewModel: DocumentViewModel by viewModel()
    private val licenseViewModel by viewModel<OnboardingProgressViewModel>()
    /**
     * One-pixel black line paint that only draw uses for the page outline.
     */
    private val strokePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = 1f
    }

    /**
     * Inset in pixels from each page edge, so the outline sits 4 px inside the page instead of on
     * its border.
     */
    private val borderPadding = 4f

    /**
     * Set only in onViewCreated when the "cert_data" argument is present, and stays null
     * otherwise; sendSignedDocument encodes it for the signing result.
     */
    private var certificate: X509Certificate? = null
    private var encodedPublicKey: ByteArray? = null
    var scrolledToEnd: Boolean = false
    var signatureHandler: SignatureHandler? = null

    /**
     * Read from the arguments again on every access; when it is null, none of the colour or radius
     * overrides run and the layout's own styling stays.
     */
    val designInfo: DesignInfo?
        get() = arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        licenseViewModel.mutableSaveResult.observe(viewLifecycleOwner) {
        }
        licenseViewModel.subscribeOnboardingProgress()

        val bnd = binding

        designInfo?.let {
            MiscUtils.parseColorOrNull(it.baseColor)?.let { color ->
                bnd.btnSign.backgroundTintList = ColorStateList.valueOf(color)
                bnd.btnScrollDown.backgroundTintList = ColorStateList.valueOf(color)
            }
            MiscUtils.parseColorOrNull(it.buttonTextColor)?.let { color ->
                bnd.btnSign.setTextColor(color)
                bnd.btnScrollDown.setTextColor(color)
            }

            it.buttonCornerRadius?.let { radius ->
                bnd.btnSign.cornerRadius = scaleByDensity(resources, radius.toFloat()).toInt()
                bnd.btnScrollDown.cornerRadius = scaleByDensity(resources, radius.toFloat()).toInt()
            }

            // The sign button starts in its off state and stays that way until the first stroke on
            // the signature pad.
            applyButtonState(
                status = false,
                button = bnd.btnSign,
                customTextColor = MiscUtils.parseColorOrNull(it.buttonTextColor),
                color = MiscUtils.parseColorOrNull(it.buttonBackgroundColor)
            )

            // The cast throws if the drawable resource is not a layer list, so the resource must
            // keep that form.
            val layerDrawable = ContextCompat.getDrawable(
                bnd.root.context,
                R.drawable.ic_clean
            ) as LayerDrawable

            // mutate() gives this drawable its own state, so tinting the background layer does not
            // change other places that load the same resource.
            val bgShape = layerDrawable.findDrawableByLayerId(R.id.bg)?.mutate()
            bgShape?.let { drawable ->
                val tint =
                    MiscUtils.parseColorOrNull(it.baseColor)
                        ?: ContextCompat.getColor(bnd.root.context, R.color.red_new_design)

                DrawableCompat.setTint(drawable, tint)

                bnd.ivClean.setImageDrawable(layerDrawable)
            }
        }

        // Runs only when certificate data was passed in: it loads or creates the key pair, builds
        // a certificate over the public key signed with the private key, and saves it so later
        // screens can read it.
        arguments?.getParcelable<CertificateDateDomain>("cert_data")?.also { certData ->
            val privateKey = certViewModel.getOrCreatePrivateKey()
            val publicKeyBytes = certViewModel.getOrCreatePublicKey().encoded
            // sendSignedDocument turns it into hex for the public-key field.
            encodedPublicKey = publicKeyBytes
            // The encoded form of a Java public key is a DER SubjectPublicKeyInfo, so it can be
            // parsed straight back into the holder the certificate builder needs.
            val publicKeyInfoHolder = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(publicKeyBytes))
            val contentSigner = ContentSignerBuilder().build(privateKey)
            // Validity starts at the moment the screen is created, so every visit produces a
            // certificate with new dates.
            val startDate = Calendar.getInstance()
            val expireDate = Calendar.getInstance()
            // certificate valid for 10 years
            expireDate.add(
                Calendar.YEAR,
                10
            )

            // Names are built with the BouncyCastle style, and attributes appear in the
            // distinguished name in the order they are added here.
            val x500NameBuilder = X500NameBuilder(BCStyle.INSTANCE)
            x500NameBuilder.addRDN(
                BCStyle.C,
                certData.issuer.countryName
            )
            x500NameBuilder.addRDN(
                BCStyle.ST,
                certData.issuer.stateOrProvinceName
            )
            x500NameBuilder.addRDN(
                BCStyle.O,
                certData.issuer.organizationName
            )
            x500NameBuilder.addRDN(
                BCStyle.L,
                certData.issuer.localityName
            )
            x500NameBuilder.addRDN(
                BCStyle.SERIALNUMBER,
                certData.issuer.serialNumber
            )

            val issuer = x500NameBuilder.build()

            val x500NameBuilderSubject = X500NameBuilder(BCStyle.INSTANCE)
            x500NameBuilderSubject.addRDN(
                BCStyle.C,
                certData.subject.countryName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.CN,
                certData.subject.commonName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.SURNAME,
                certData.subject.surname
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.GIVENNAME,
                certData.subject.givenName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.PSEUDONYM,
                certData.subject.pseudonym
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.SERIALNUMBER,
                certData.subject.serialNumber
            )

            x500NameBuilderSubject.addRDN(
                BCStyle.T,
                certData.subject.title
            )


            x500NameBuilderSubject.addRDN(
                BCStyle.O,
                certData.subject.organizationName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.OU,
                certData.subject.organizationalUnitName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.ST,
                certData.subject.stateOrProvinceName
            )
            x500NameBuilderSubject.addRDN(
                BCStyle.L,
                certData.subject.localityName
            )

            val subject = x500NameBuilderSubject.build()

            val rsaBCKeys = certViewModel.rsaBCKeys
            val savedSerialNumber = rsaBCKeys.serialNumber
            // The serial number is kept with the keys: the first build picks a random one and
            // saves it, and later builds reuse it so every certificate for this key pair shares
            // one serial.
            val serialNumber = if (savedSerialNumber.isNullOrEmpty()) {
                // A 64-bit random BigInteger is non-negative and below 2^64; it is saved as a
                // decimal string, which the BigInteger(String) constructor below parses back in
                // base 10.
                BigInteger(64, SecureRandom()).also { it1 ->
                    rsaBCKeys.saveSerialNumber(it1.toString())

                }
            } else {
                BigInteger(
                    savedSerialNumber,
                )
            }

            val builder = X509v3CertificateBuilder(
                issuer,
                serialNumber,
                startDate.time,
                expireDate.time,
                subject,
                publicKeyInfoHolder
            )
            val x509CertificateHolder = builder.build(contentSigner)
            // The converter turns the BouncyCastle holder into a standard java.security
            // X509Certificate, whose encoded bytes are the DER form.
            certificate = JcaX509CertificateConverter()
                .getCertificate(x509CertificateHolder)
            certViewModel.rsaBCKeys.apply {
                // The stored copy is the DER bytes as Base64 without line breaks, the same
                // encoding sendSignedDocument uses.
                saveCertificate(
                    Base64.encodeToString(this@SignatureDocumentFragment.certificate?.encoded, Base64.NO_WRAP)
                )
            }
        }

        // Disabling the view and re-enabling it after 400 ms ignores repeated taps while the
        // activity is finishing.
        bnd.ivClose.setOnClickListener {
            it.disable()
            requireActivity().finish()
            it.postDelayed({ it.enable() }, 400L)
        }
        arguments?.getString(EXTRA_TITLE)?.let {
            bnd.tvTitle.text = it
        }

        bnd.ivSupportLogo.setOnClickListener {
            it.disable()
            showSupportDialog()
            it.postDelayed({ it.enable() }, 400L)
        }
        // The document is downloaded into a new temp file in the default temp directory; if
        // creating the file throws, the progress overlay is hidden and the error text is shown
        // with the exception appended.
        arguments?.getString("udb_url")?.let {
            try {
                val tmpFile = File.createTempFile("tmp", null, null)
                pdfViewModel.downloadFile(tmpFile, it)
                pdfViewModel.fileResult.observe(viewLifecycleOwner) {}
            } catch (e: Exception) {
                binding.progress.flProgress.hide()
                showError(Result.Error(getString(R.string.error_dowload_filesystem) + e))
            }
        }
        binding.fingerDraw.setPathColor(Color.BLACK)
        binding.fingerDraw.setCallBack(object : StrokeCallback {
            override fun onStrokeCompleted() {
                // Only the first stroke after a clean (or after opening) changes the UI, because
                // later strokes find the clean icon already visible.
                if (bnd.ivClean.visibility != View.VISIBLE) {
                    bnd.ivClean.show()
                    val color = ContextCompat.getColor(bnd.root.context, R.color.green_new_design)

                    val color1 =
                        MiscUtils.parseColorOrNull(designInfo?.baseColor)
                            ?: color

                    // The pad border turns to the design's base colour, or the default green, to
                    // show that a signature is present.
                    bnd.mcvSignBlock.setStrokeColor(ColorStateList.valueOf(color1))

                    applyButtonState(
                        status = true,
                        button = binding.btnSign,
                        customTextColor = MiscUtils.parseColorOrNull(designInfo?.buttonTextColor),
                        color = MiscUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                    )
                }
            }
        })
        bnd.ivClean.setOnClickListener {

            // Clears the drawing to transparent and restarts the stroke count, so the next stroke
            // starts cleanly and onStrokeCompleted runs again once the clean icon is hidden.
            binding.fingerDraw.clear()
            // Hiding the icon here is what lets the next completed stroke show it again and turn
            // the sign button back on.
            bnd.ivClean.hide()
            val grey = ContextCompat.getColor(bnd.root.context, R.color.grey_dot_indicator)

            bnd.mcvSignBlock.setStrokeColor(ColorStateList.valueOf(grey))
            applyButtonState(
                status = false,
                button = binding.btnSign,
                customTextColor = MiscUtils.parseColorOrNull(designInfo?.buttonTextColor),
                color = MiscUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            )
        }
        binding.btnSign.setOnClickListener {
            // The button is switched off before signing starts so a second tap cannot start
            // another upload; the error handler is the only place in this click handler that
            // switches it back on.
            applyButtonState(
                status = false,
                button = binding.btnSign,
                customTextColor = MiscUtils.parseColorOrNull(designInfo?.buttonTextColor),
                color = MiscUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
            )

            // Any exception in the signing coroutines lands here: it shows the signing error
            // dialog, whose close action pops the back stack, and turns the sign button back on.
            val errorHandler = CoroutineExceptionHandler { _, _ ->
                showErrorDialog(
                    designInfo = designInfo,
                    onClose = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    message = getString(R.string.pdf_docs_sing_error)
                )

                applyButtonState(
                    status = true,
                    button = binding.btnSign,
                    customTextColor = MiscUtils.parseColorOrNull(designInfo?.buttonTextColor),
                    color = MiscUtils.parseColorOrNull(designInfo?.buttonBackgroundColor)
                )
            }

            // Launched in the view lifecycle scope so the work is cancelled when the view is
            // destroyed; the same handler is passed into signDocument so its inner coroutine
            // reports failures the same way.
            viewLifecycleOwner.lifecycleScope.launch(errorHandler) {
                withContext(Dispatchers.IO) {
                    signDocument(errorHandler)
                }
            }
        }
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
        }

        // Moves the PDF view to its last position, scrolls the outer scroll view to the bottom and
        // then shows the signing block in place of this button.
        bnd.btnScrollDown.setOnClickListener {
            (binding.pdfView as PdfView).positionOffset = 1f

            scrollToBottom()

            bnd.clSign.show()
            scrolledToEnd = true
            bnd.btnScrollDown.hide()
        }

        binding.scrollView.requestDisallowInterceptTouchEvent(true)

        // The whole UDBO label becomes one link; any exception while building it is swallowed and
        // the label keeps its previous text.
        try {
            val baseUdboUrl = getString(R.string.udbo)
            val udboSpann = SpannableString(baseUdboUrl)
            val linkColor =
                MiscUtils.parseColorOrNull(designInfo?.baseColor)
                    ?: ContextCompat.getColor(requireContext(), R.color.green_new_design)

            // Without the "udbo_site_url" argument the link target is an empty string.
            val udboUrl = arguments?.getString("udbo_site_url") ?: ""

            udboSpann.setSpan(
                NoUnderlineColoredURLSpan(udboUrl, linkColor),
                0,
                baseUdboUrl.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUdbo.text = udboSpann
            binding.tvUdbo.movementMethod = LinkMovementMethod.getInstance()
            binding.tvUdbo.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }
    }

    /**
     * Page tops are summed from page heights plus spacing, then shifted by the scroll offset; for
     * example canvas width 1080, pageWidth 1000, page 2, page heights 1000, spacing 20 and
     * scrollOffset 500 give left 40 and top 2040 - 500 = 1540, so the box runs from (44, 1544) to
     * (1036, 1540 + pageHeight - 4).
     */
    override fun draw(canvas: Canvas, pageWidth: Float, pageHeight: Float, page: Int) {
        val left = (canvas.width - pageWidth) / 2f

        var top = 0f
        for (i in 0 until page) {
            top += (binding.pdfView as PdfView).getPageHeight(i) + (binding.pdfView as PdfView).pageSpacing
        }
        top -= (binding.pdfView as PdfView).scrollOffset

        val rectLeft = left + borderPadding
        val rectTop = top + borderPadding
        val rectRight = left + pageWidth - borderPadding
        val rectBottom = top + pageHeight - borderPadding

        canvas.drawLine(rectLeft, rectTop, rectRight, rectTop, strokePaint)
        canvas.drawLine(rectLeft, rectBottom, rectRight, rectBottom, strokePaint)
        canvas.drawLine(rectLeft, rectTop, rectLeft, rectBottom, strokePaint)
        canvas.drawLine(rectRight, rectTop, rectRight, rectBottom, strokePaint)
    }

    override fun onLoadingFinished() {
        binding.progress.flProgress.hide()
    }

    override fun onLoadingFailed(e: Exception) {
        binding.progress.flProgress.hide()
        // The exception's own message is shown, and the fallback string is used when it has none.
        val message = e.localizedMessage ?: getString(R.string.error_render_pdf)
        showError(Result.Error(message))
    }

    /**
     * Each error entry is handled on its own: protocol errors, server errors and the no-connection
     * error get a dialog that pops the back stack on close, and any entry that matches none of
     * them passes the whole error to the base class.
     */
    override fun showError(error: Result.Error) {
        for (domain in error.errors) {
            if (domain is ProtocolError) {
                val message = domain.message ?: getString(R.string.error_message)
                showErrorDialog(
                    designInfo = designInfo,
                    onClose = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    message = message
                )
                continue
            }
            if (domain is Error500) {
                // When the server error asks for the error screen, that screen opens and no dialog
                // is shown for this entry.
                if (domain.isShowErrorScreen) {
                    NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    continue
                }
                val message = domain.message ?: getString(R.string.error_500)
                showErrorDialog(
                    designInfo = designInfo,
                    onClose = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    message = message
                )
                continue
            }
            // ErrorIo is compared by equality rather than by type, so it is matched as a single
            // object.
            if (domain == ErrorIo) {
                showErrorDialog(
                    designInfo = designInfo,
                    onClose = {
                        requireActivity().supportFragmentManager.popBackStack()
                    },
                    message = getString(R.string.error_no_internet_connection)
                )
                continue
            }
            super.showError(error)
        }
    }

    /**
     * The top inset is applied as top padding on the toolbar, so it sits below the status bar.
     */
    override fun setToolbarTopMargin(topInset: Int) {
        binding.clToolBar.setPaddings(top = topInset)
    }

    /**
     * Sets the texts of the signing controls from string resources.
     */
    override fun setNextButtonText() {
        with(binding) {
            btnScrollDown.text = getString(R.string.sing_doc_btn_scroll_down)
            btnSign.text = getString(R.string.sign_doc_confirme)
            tvLicenceGreen.text = getString(R.string.sign_doc_accept)
            tvUdboSiteUrl.text = getString(R.string.sign_doc_accept_udbo_site_url)
            tvLicence.text = getString(R.string.sign_doc_if)
            tvSignHeader.text = getString(R.string.sign_doc_take)
        }
    }


    /**
     * Writes the captured signature to a PNG in the app's files directory and then sends it; how
     * the bitmap is obtained depends on the API level.
     */
    private fun signDocument(errorHandler: CoroutineExceptionHandler) {
        // The timestamp only prefixes the file name, and createTempFile adds its own unique part,
        // so two signings in the same second still get separate files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The file and its stream are lazy, so neither exists until saveSignatureBitmap first
        // touches the stream; on the newer path that is after the capture succeeds, so a failed
        // capture leaves no file behind.
        val file by lazy { File.createTempFile("PNG_${timeStamp}_", ".png", requireContext().filesDir) }
        val stream by lazy { FileOutputStream(file) }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the pad's own bitmap is used directly and the file is written and sent
            // on the calling thread.
            saveSignatureBitmap(binding.fingerDraw.getBitmap(), stream)
            sendSignedDocument(file)
        } else {
            // On API 26 and above the bitmap arrives through a PixelCopy callback on the main
            // looper. The coroutine below waits for it before writing the file and sending it. If
            // the copy does not succeed, or the window is null, the deferred completes with an
            // exception, the error handler shows the signing error, and nothing is sent.
            val capturedBitmap = CompletableDeferred<Bitmap>()
            viewLifecycleOwner.lifecycleScope.launch(errorHandler) {
                saveSignatureBitmap(capturedBitmap.await(), stream)
                sendSignedDocument(file)
            }
            val signView = binding.fingerDraw
            val activity = requireActivity()
            val onCaptured: (Bitmap) -> Unit = { bitmap -> capturedBitmap.complete(bitmap) }
            // Copy the signature area of the window into a bitmap
            val window = activity.window
            if (window != null) {
                // The bitmap matches the pad's size, and the source rectangle is the pad's
                // position in window coordinates; a pad at (0, 900) sized 1080x400 gives Rect(0,
                // 900, 1080, 1300).
                val bitmap = Bitmap.createBitmap(signView.width, signView.height, Bitmap.Config.ARGB_8888)
                val location = IntArray(2)
                signView.getLocationInWindow(location)
                val rect = Rect(
                    location[0],
                    location[1],
                    location[0] + signView.width,
                    location[1] + signView.height
                )
                // PixelCopy reads what is on screen in that window region, so the pad must be
                // visible and laid out when this runs.
                PixelCopy.request(
                    window,
                    rect,
                    bitmap,
                    { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            onCaptured(bitmap)
                        } else {
                            capturedBitmap.completeExceptionally(IllegalStateException("Pixel copy failed: $copyResult"))
                        }
                    },
                    Handler(Looper.getMainLooper())
                )
            } else {
                capturedBitmap.completeExceptionally(IllegalStateException("Window is not available"))
            }
        }
    }

    /**
     * Posting waits until the scroll view has been laid out; for a child 3000 px tall in a 1800 px
     * view the range is 1200, and when the content fits (range 0 or less) nothing scrolls.
     */
    private fun scrollToBottom() {
        binding.scrollView.post {
            val scrollRange = binding.scrollView.getChildAt(0).height - binding.scrollView.height
            if (scrollRange > 0) {
                binding.scrollView.smoothScrollTo(0, scrollRange)
            }
        }
    }

    /**
     * The file's bytes are sent as Base64 together with the certificate and public key built in
     * onViewCreated, so both fields must be set before this is called.
     */
    fun sendSignedDocument(pdf: File) {
        // The certificate's DER bytes are encoded as Base64 without line breaks.
        val cert = Base64.encodeToString(certificate?.encoded, Base64.NO_WRAP)

        // Each byte becomes two lowercase hex digits, so bytes 0x30, 0x82 become "3082".
        val publicKey = encodedPublicKey?.joinToString("") { "%02x".format(it) }
        // Hex digits are unreserved characters, so URL encoding leaves this string unchanged.
        val public = URLEncoder.encode(publicKey, Charsets.UTF_8.name())

        // The Base64 stream is closed by its inner use block before the buffer is read, which
        // flushes the final padded group; reading earlier could drop the last bytes.
        val pdfImage = ByteArrayOutputStream().use { outputStream ->
            Base64OutputStream(outputStream, Base64.NO_WRAP).use { base64FilterStream ->
                pdf.inputStream().use { inputStream ->
                    inputStream.copyTo(base64FilterStream)
                }
            }
            return@use outputStream.toString()
        }

        // With no handler set, the encoding work is done but the result goes nowhere.
        signatureHandler?.onDocumentSigned(
            public!!,
            cert!!,
            pdfImage,
            DeviceInfoCollector.getDeviceInfo(requireActivity())
        )
    }

    companion object {
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        const val EXTRA_TITLE = "EXTRA_TITLE"

        // Scales the signature into a 1024x1024 box and keeps only the black strokes
        fun saveSignatureBitmap(bitmap: Bitmap, stream: FileOutputStream) {
            val matrix = Matrix()
            matrix.setRectToRect(
                RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, 1024f, 1024f),
                Matrix.ScaleToFit.CENTER
            )
            // Filtering smooths the scaled strokes, so grey edge pixels appear that the loop below
            // then clears.
            val scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // A new ARGB_8888 bitmap starts fully transparent, so the copied signature is the only
            // content.
            val result = Bitmap.createBitmap(scaled.width, scaled.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply {
                color = Color.TRANSPARENT
            }
            val canvas = Canvas(result)
            canvas.drawRect(Rect(0, 0, scaled.width, scaled.height), paint)
            canvas.drawBitmap(
                scaled,
                Rect(0, 0, scaled.width, scaled.height),
                Rect(0, 0, scaled.width, scaled.height),
                null
            )
            // Every pixel is checked, so the cost grows with the scaled size, up to about a
            // million pixels for a 1024x1024 result.
            for (y in 0 until result.height) {
                for (x in 0 until result.width) {
                    if (result.getPixel(x, y) != Color.BLACK) {
                        result.setPixel(x, y, Color.TRANSPARENT)
                    }
                }
            }
            result.setHasAlpha(true)
            // PNG is lossless, so the quality value has no effect; this method also flushes and
            // closes the stream, so the caller must not write to it afterwards.
            result.compress(Bitmap.CompressFormat.PNG, 80, stream)
            stream.flush()
            stream.close()
        }
    }
}
