/*
 * Shows a preview of captured document photos whose file paths arrive in the "image_file_path"
 * argument, and lets the user either retake or confirm them. Retake deletes the photo files and
 * calls the listener's onRetake. Confirm reads each file into a Base64 string and passes the list
 * to onPhotosConfirmed. Button styling comes from the "EXTRA_DESIGN_INFO" argument when present,
 * otherwise from the design view model's live data. The listener must be set by the host before
 * the taps, because with a null listener a tap still does its file work but reports nothing.
 */
package com.bank

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64OutputStream
import android.view.View
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.databinding.FragmentConfirmDocumentPhotoBinding
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.promo.DesignStyle
import com.rebbix.telviro.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConfirmDocumentPhotoFragment2 : BaseFragment2(R.layout.fragment_confirm_document_photo) {

    val docViewModelLazy: Lazy<DesignViewModel> = viewModel()
    val photoViewModelLazy: Lazy<OnboardingProgressViewModel> = viewModel()
    var imagePaths: ArrayList<String>? = null
    /**
     * Cleared at the start of each confirm tap, so it holds only the current photos.
     */
    val encodedImages = ArrayList<String>()
    val binding: FragmentConfirmDocumentPhotoBinding by viewBinding(FragmentConfirmDocumentPhotoBinding::bind)

    var listener: PhotoConfirmListener? = null

    interface PhotoConfirmListener {
        fun onRetake()
        fun onPhotosConfirmed(photos: ArrayList<String>)
    }

    override fun setNextButtonText() {
        binding.tvTitle.setText(getString(R.string.confirm_document_photo_title_selfie))
    }

    /**
     * Each color is applied only when BankUtils.parseColorOrNull returns non-null, so a missing or
     * unparseable value leaves the layout's own color on that button.
     */
    fun applyDesign(info: DesignInfo) {
        val df = binding
        var num = BankUtils.parseColorOrNull(info.buttonBackgroundColor)
        if (num != null) {
            val color = num.toInt()
            df.btnConfirmPhoto.setBackgroundTintList(ColorStateList.valueOf(color))
        }
        num = BankUtils.parseColorOrNull(info.buttonTextColor)
        if (num != null) {
            val color1 = num.toInt()
            df.btnConfirmPhoto.setTextColor(color1)
        }
        // Only the NORTAZO style gives the retake button a white background with base-colored text
        // and stroke.
        if (info.style == DesignStyle.NORTAZO) {
            df.btnRePhoto.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)))
            num = BankUtils.parseColorOrNull(info.baseColor)
            if (num != null) {
                val color2 = num.toInt()
                df.btnRePhoto.setTextColor(color2)
                df.btnRePhoto.setStrokeColor(ColorStateList.valueOf(color2))
            }
        }
        val n = info.buttonCornerRadius
        n?.let {
            val radius = it.toInt()
            // The radius goes through MiscUtils.scaleByDensity before toInt drops the fraction, so
            // a scaled 20.75 becomes 20; both buttons get the same value.
            df.btnConfirmPhoto.setCornerRadius(MiscUtils.scaleByDensity(resources, radius.toFloat()).toInt())
            df.btnRePhoto.setCornerRadius(MiscUtils.scaleByDensity(resources, radius.toFloat()).toInt())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A design passed in the arguments takes priority, and the view model is then never asked
        // for one.
        val designInfo: DesignInfo? = arguments?.getParcelable("EXTRA_DESIGN_INFO")
        if (designInfo != null) {
            applyDesign(designInfo)
        } else {
            val designLiveData = docViewModelLazy.value.design
            val onDesign = CallbackDispatcher3(this, 4)
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed;
            // it is attached before subscribeDesignRoom is called.
            designLiveData.observe(viewLifecycleOwner, FunctionObserver(onDesign as (Any?) -> Unit))
            docViewModelLazy.value.subscribeDesignRoom()
        }
        val photoViewModel = photoViewModelLazy
        val progressLiveData = photoViewModel.value.progress
        val onProgress = ResultDispatcher4(this, 5)
        progressLiveData.observe(viewLifecycleOwner) { onProgress(it) }
        photoViewModel.value.subscribeOnboardingProgress()
        // requireArguments throws if the fragment has no arguments. A missing list leaves
        // imagePaths null, so firstPath is null and both button loops do nothing.
        val paths = requireArguments().getStringArrayList("image_file_path")
        imagePaths = paths
        // The preview shows the first captured photo; the image loader takes a single path.
        val firstPath: String? = CollectionUtils2.firstOrNull(paths)

        val binding = binding
        // Each click handler disables its view first and re-enables it 400 ms later, so quick
        // repeated taps are ignored.
        binding.ivClose.setOnClickListener { clicked ->
            ViewUtils.preventDoubleClick(clicked)
            requireActivity().finish()
            clicked.postDelayed({ ViewUtils.enableClick(clicked) }, 400L)
        }
        ImageViewLoader.load(binding.ivImageDoc, firstPath, false, false, null, 62)

        binding.btnRePhoto.setOnClickListener {
            // Only files that still exist are deleted; imagePaths itself is kept unchanged.
            imagePaths?.forEach {
                val file = File(it)
                if (file.exists()) {
                    file.delete()
                }
            }
            listener?.onRetake()
        }
        binding.btnConfirmPhoto.setOnClickListener { clicked ->
            ViewUtils.preventDoubleClick(clicked)
            encodedImages.clear()
            // FileInputStream throws for a path that no longer exists, so then neither the
            // listener call nor the re-enable below runs.
            imagePaths?.forEach {
                val file = File(it)
                // Base64-encode the file contents without line wrapping.
                val encoded = ByteArrayOutputStream().use { newInstrForDS ->
                    Base64OutputStream(newInstrForDS, 2).use { out ->
                        FileInputStream(file).use { input ->
                            input.copyTo(out)
                        }
                    }
                    // This runs after the inner use has closed the Base64OutputStream, which
                    // writes out the last encoded block; Base64 output is ASCII, so toString
                    // yields the full text.
                    newInstrForDS.toString()
                }
                encodedImages.add(encoded)
            }
            // The listener receives the same list instance this fragment refills on each confirm.
            listener?.onPhotosConfirmed(encodedImages)
            clicked.postDelayed({ ViewUtils.enableClick(clicked) }, 400L)
        }
        binding.ivSupportLogo.setOnClickListener { clicked ->
            ViewUtils.preventDoubleClick(clicked)
            showSupportDialog()
            clicked.postDelayed({ ViewUtils.enableClick(clicked) }, 400L)
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Only the top margin takes the inset; the other three are set to zero.
        val toolbar = binding.clToolBar
        ViewUtils.setMargins(toolbar, 0, topInset, 0, 0, 13)
    }

    companion object
}
