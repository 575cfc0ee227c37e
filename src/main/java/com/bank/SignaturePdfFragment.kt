/*
 * Downloads a PDF from a URL argument into a timestamped temp file and lets the user share a PDF
 * through the system chooser. The arguments written by newInstance control the title, the button
 * styling, the close button and whether onboarding progress bars appear. Both updateProgress
 * overloads drive the screen: one fills the progress bars from OnboardingProgressViewModel, and
 * the other shows or hides the loading overlay as PdfViewModel's loadResult changes. The temp file
 * is created in onViewCreated and deleted in onDestroyView.
 */
package com.bank

import android.content.ActivityNotFoundException
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.bank.creditdnepr.databinding.FragmentSignaturePdfBinding
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class SignaturePdfFragment : BaseFragment2(R.layout.fragment_signature_pdf), ErrorHandler2, ContinueButtonListener {

    private val binding by viewBinding(FragmentSignaturePdfBinding::bind)
    private val viewModel by viewModel<PdfViewModel>()
    private val documentViewModel by viewModel<OnboardingProgressViewModel>()

    var backListener: BackListener? = null

    /** The file this view downloads the PDF into; deleted with the view. */
    private var pdfTempFile: File? = null

    init {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.strokeWidth = 1.0f
    }

    override fun setNextButtonText() {
        binding.btnShare.text = getString(R.string.sign_pdf_screen_button_text)
    }

    override fun release() {
        binding.progress.flProgress.hide()
    }

    override fun onError(e: Exception) {
        binding.progress.flProgress.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bars appear only when a step was passed in; otherwise the container and its
        // title are hidden for good.
        if (arguments?.getString("EXTRA_STEP") != null) {
            documentViewModel.progress.observe(viewLifecycleOwner, ::updateProgress)
            documentViewModel.subscribeOnboardingProgress()
        } else {
            binding.apply {
                llProgressContainer.hide()
                tvProgressTitle.hide()
            }
        }

        binding.apply {
            arguments?.getString(PDF_TITLE)?.let {
                tvTitle.text = it
            }

            // A radius in the design is scaled by screen density before it is applied, and a
            // colour that parseColorOrNull cannot read leaves the button's default tint in place.
            arguments?.getParcelable<DesignInfo>("EXTRA_SCREEN_DESIGN")?.let { designInfo ->
                designInfo.buttonCornerRadius?.let { radius ->
                    btnShare.cornerRadius = resources.scaleByDensity(radius.toInt()).toInt()
                }
                BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let { color ->
                    btnShare.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }
            }

            ivBack.setOnClickListener {
                ViewUtils.disableTemporarily(it)
                backListener?.onBack()
                // Re-enables the back button 400 ms later, so a quick double tap cannot fire
                // onBack twice.
                it.postDelayed({ it.enable() }, 400L)
            }

            // getBoolean falls back to true, so the close button shows unless the argument
            // explicitly says false.
            ivClose.setVisible(arguments?.getBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", true) ?: true)

            ivClose.setOnClickListener {
                it.disable()
                // Closes the whole host activity, not just this fragment.
                requireActivity().finish()
                it.postDelayed({ it.enable() }, 400L)
            }

            btnShare.setOnClickListener {
                it.disable()
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "application/pdf"
                // The shared file is whatever the view model holds in pdfFile. When it is null,
                // the uri is null and the chooser still opens, with no attached stream.
                val pdfFile = viewModel.pdfFile
                val uri = pdfFile?.let {
                    // The authority must match a FileProvider declared as the package name plus
                    // ".provider"; getUriForFile throws otherwise.
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        it,
                    )
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share document"))
                } catch (e: ActivityNotFoundException) {
                    // Shown only when no app can take the intent; an exception with a null message
                    // produces no toast.
                    e.message?.let { message -> showToast(message) }
                }

                it.postDelayed({ it.enable() }, 400L)
            }
        }
        // Without a URL, nothing is downloaded and loadResult is never observed, so the overlay is
        // never shown.
        arguments?.getString(PDF_URL)?.let { url ->
            viewModel.apply {
                // createTempFile adds a random part between the "PDF_yyyyMMdd_HHmmss_" prefix and
                // ".pdf", so two opens in the same second still get distinct files in the app's
                // private files directory. The file is kept in pdfTempFile so onDestroyView can
                // remove it.
                loadDocument(
                    File.createTempFile(
                        "PDF_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                        ".pdf",
                        requireContext().filesDir,
                    ).also { pdfTempFile = it },
                    url,
                )
            }

            viewModel.loadResult.observe(viewLifecycleOwner) { result -> updateProgress(result) }
        }
    }

    override fun onDestroyView() {
        // Cleared after deletion, so a second onDestroyView without a new download does nothing.
        pdfTempFile?.delete()
        pdfTempFile = null
        super.onDestroyView()
    }

    /**
     * The stage title and the filled bars come from the progress for the step this screen was
     * opened with, in the design's base colour.
     */
    private fun updateProgress(result: Result<OnboardingProgress>) {
        // Only a result carrying data updates the bars; a result without data is ignored here.
        result.data?.let { onboardingProgress ->
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                arguments?.getString("EXTRA_STEP"), onboardingProgress,
                BankUtils.parseColorOrNull(arguments?.getParcelable<DesignInfo>("EXTRA_SCREEN_DESIGN")?.baseColor)
            )
        }
    }

    /**
     * The progress overlay stays while the PDF downloads; a failed download is reported through
     * onError.
     */
    private fun updateProgress(state: LoadState<ByteArray>) {
        when (state) {
            is LoadState.Loading -> binding.progress.flProgress.show()
            is LoadState.Success -> release()
            is LoadState.Fail -> onError(state.exception)
        }
    }

    override fun setToolbarTopMargin(topMargin: Int) {
        binding.clToolBar.setMargins(
            top = topMargin,
        )
    }

    /**
     * Declared as a fun interface so callers can assign backListener with a lambda.
     */
    fun interface BackListener {

        fun onBack()
    }

    companion object {

        private const val PDF_URL = "pdf_url"
        private const val PDF_TITLE = "pdf_title"

        fun newInstance(
            pdfUrl: String?,
            title: String?,
            designInfo: DesignInfo?,
            step: String? = null,
            isShowButtonClose: Boolean? = null,
        ): SignaturePdfFragment {
            return SignaturePdfFragment().withArgs {
                putParcelable("EXTRA_SCREEN_DESIGN", designInfo)
                // The step and close flag are stored only when given, so a missing step hides the
                // progress bars and a missing flag keeps the close button visible.
                step?.let { putString("EXTRA_STEP", it) }
                isShowButtonClose?.let { putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", it) }
                putString(PDF_TITLE, title)
                putString(PDF_URL, pdfUrl)
            }
        }
    }
}
