/*
 * Shows a captured document photo from the file path passed in the arguments and reports the
 * user's choice to the host through Listener. onViewCreated reads the arguments once: optional
 * design info restyles the buttons, an optional flag turns on the onboarding progress bar, and
 * EXTRA_DOC picks the title. Confirming reads the whole file into a Base64 string and hands it to
 * the listener. Retaking deletes the file first. Each click handler disables its view and enables
 * it again after 400 ms, so fast repeated taps are ignored.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.util.Base64OutputStream
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.databinding.FragmentConfirmDocumentPhotoBinding
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import ua.telviro.R as ColorR

class ConfirmDocumentPhotoFragment : BaseFragment2(R.layout.fragment_confirm_document_photo) {

    /**
     * Callbacks for the host: onPhotoConfirmed gets the encoded photo, and onRePhotoRequested runs
     * after the file has already been deleted.
     */
    interface Listener {
        fun onPhotoConfirmed(photoBase64: String)
        fun onRePhotoRequested()
    }

    private val binding by viewBinding(FragmentConfirmDocumentPhotoBinding::bind)

    private val viewModel by viewModel<OnboardingProgressViewModel>()
    /**
     * Set from the required arguments in onViewCreated, then shared by the image view and both
     * buttons.
     */
    private var imagePath = ""

    /**
     * While this is null, the buttons still read or delete the file but report nothing.
     */
    var listener : Listener? = null

    /**
     * Sets both button labels and the description; the "selfie" and "doc_living_residence"
     * branches in onViewCreated hide that description.
     */
    override fun setNextButtonText() = with(binding) {
        btnConfirmPhoto.text = getString(R.string.confirm_document_photo_button_text_confirm_photo)
        btnRePhoto.text = getString(R.string.confirm_document_photo_button_text_re_photo)
        tvDescription.text = getString(R.string.confirm_document_photo_description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)?.let { designInfo ->
            binding.applyDesign(designInfo)
        }
        // Both missing arguments and a missing key give false, so the progress bar only appears
        // when a caller asks for it.
        val isShowProgressBar = arguments?.getBoolean(EXTRA_IS_SHOW_PROGRESS_BAR) ?: false
        if (isShowProgressBar) {
            // The observer is tied to the view lifecycle, so updates stop reaching a destroyed
            // view.
            viewModel.progress.observe(viewLifecycleOwner) { handleCardsState(it) }
            viewModel.subscribeOnboardingProgress()
        }
        // requireArguments throws if there are no arguments, but a missing key gives the string
        // "null" as the path instead of failing here.
        imagePath = requireArguments().getString(IMAGE_FILE_PATH).toString()

        val extraDoc = arguments?.getString(EXTRA_DOC)
        // A missing or unknown document code keeps the title from the layout.
        if(extraDoc != null){
            when(extraDoc){
                "selfie" -> {
                    with(binding) {
                        tvTitle.text = getString(R.string.confirm_document_photo_title_selfie)
                        tvDescription.hide()
                    }
                }
                "passport_page_1" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_old_passport_page_1)
                }

                "passport_page_2_3" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_old_passport_page_2)
                }

                "passport_page_4_5" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_old_passport_page_3)
                }

                "passport_page_6_7" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_old_passport_page_4)
                }
                "passport_page_address" ->{
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_old_passport_page_address)
                }
                "passport_id_front" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_front_id_card)
                }

                "passport_id_back" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_back_id_card)
                }
                "doc_living_residence" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_id_card_registration)
                    binding.tvDescription.hide()
                }

                "customer_tin" -> {
                    binding.tvTitle.text = getString(R.string.take_photo_camera_x_screen_title_old_passport_ipn_confirm)
                }

                "vpo" -> {
                    binding.tvTitle.text = getString(R.string.confirm_document_photo_title_vpo)
                }
            }
        }
        // The close button stays visible unless the argument is explicitly false.
        binding.ivClose.setVisible(
            arguments?.getBoolean(EXTRA_IS_SHOW_BUTTON_CLOSE, true) ?: true
        )

        // Closing finishes the whole host activity, not only this fragment.
        binding.ivClose.setOnClickListener { view ->
            view.disable()
            requireActivity().finish()
            view.postDelayed({ view.enable() }, 400)
        }

        binding.ivImageDoc.loadImageFromFile(imagePath)
        binding.btnRePhoto.setOnClickListener { view ->
            view.disable()
            // The old file is gone before the listener hears of the retake.
            val file = File(imagePath)
            if (file.exists()) {
                file.delete()
            }
            listener?.onRePhotoRequested()
            view.postDelayed({ view.enable() }, 400)
        }
        binding.btnConfirmPhoto.setOnClickListener { view ->
            view.disable()
            val file = File(imagePath)
            // The photo is handed over as a single-line Base64 string
            val photoBase64 = ByteArrayOutputStream().use { out ->
                Base64OutputStream(
                    out,
                    Base64.NO_WRAP
                ).use { base64 ->
                    FileInputStream(file).use { input ->
                        input.copyTo(base64)
                    }
                }
                // out is read only after the Base64 stream has been closed, because closing
                // flushes the last, padded group; a 5-byte file, for example, becomes 8 characters
                // ending in "=".
                out.toString()
            }
            listener?.onPhotoConfirmed(photoBase64)
            view.postDelayed({ view.enable() }, 400)
        }
        // The support logo acts as a back press on the host activity.
        binding.ivSupportLogo.setOnClickListener {view->
            view.disable()
            requireActivity().onBackPressed()
            view.postDelayed({ view.enable() }, 400)
        }
    }

    /**
     * The stage title and the filled bars come from the progress for the document this screen
     * confirms; results without data leave the bar as it is.
     */
    private fun handleCardsState(result: Result<OnboardingProgress>) {
        // The design info is read from the arguments again on every update instead of being
        // cached.
        result.data?.let { onboardingProgress ->
            OnboardingProgressView.bindProgress(
                layoutInflater, binding.llProgressContainer, binding.tvProgressTitle,
                arguments?.getString(EXTRA_DOC), onboardingProgress,
                BankUtils.parseColorOrNull(arguments?.getParcelable<DesignInfo>(EXTRA_DESIGN_INFO)?.baseColor)
            )
        }
    }

    /**
     * Each setting is applied only when it is present or parses to a colour; anything else keeps
     * the layout's own styling.
     */
    private fun FragmentConfirmDocumentPhotoBinding.applyDesign(designInfo: DesignInfo) {
        BankUtils.parseColorOrNull(designInfo.buttonBackgroundColor)?.let{
            btnConfirmPhoto.setBackgroundTintList(ColorStateList.valueOf(it))
        }
        BankUtils.parseColorOrNull(designInfo.buttonTextColor)?.let { textColor ->
            btnConfirmPhoto.setTextColor(textColor)
        }
        // The same scaled radius goes to both buttons, so their corners match.
        designInfo.buttonCornerRadius?.let { radius ->
            btnConfirmPhoto.setCornerRadius(resources.scaleByDensity(radius.toFloat()).toInt())
            btnRePhoto.setCornerRadius(resources.scaleByDensity(radius.toFloat()).toInt())
        }
        // Only the NORTAZO style restyles the re-photo button: a white fill, with text and stroke in
        // the base colour.
        when(designInfo.style){
            DesignStyle.NORTAZO->{
                btnRePhoto.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorR.color.white)))
                BankUtils.parseColorOrNull(designInfo.baseColor)?.let{
                    btnRePhoto.setTextColor(it)
                    btnRePhoto.setStrokeColor(ColorStateList.valueOf(it))
                }
            }
            else->{}
        }

    }

    /**
     * Only the top margin of the toolbar container is changed.
     */
    override fun setToolbarTopMargin(topMargin: Int) {
        with(binding) {
            clToolBar.setMargins(top = topMargin)
        }
    }

    /**
     * Argument keys: IMAGE_FILE_PATH is required, and the others are optional with defaults in
     * onViewCreated.
     */
    companion object {
        const val EXTRA_DESIGN_INFO = "EXTRA_DESIGN_INFO"
        const val EXTRA_IS_SHOW_PROGRESS_BAR = "EXTRA_IS_SHOW_PROGRESS_BAR"
        const val IMAGE_FILE_PATH = "image_file_path"
        const val EXTRA_DOC = "EXTRA_DOC"
        const val EXTRA_IS_SHOW_BUTTON_CLOSE = "EXTRA_IS_SHOW_BUTTON_CLOSE"
    }
}
