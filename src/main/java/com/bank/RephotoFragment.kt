/*
 * Shows the onboarding screen that lists documents to photograph again and passes the button tap
 * to a listener that the host sets. newInstance stores the files in the arguments. onViewCreated
 * reads them back, sorts them by their order field and adds one row per file, showing the error
 * line only when it has text.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePadding
import com.bank.creditdnepr.databinding.FragmentInfoAboutMultisselfieNewDesignBinding
import com.bank.domain.model.auth.FilesDomain
import com.rebbix.telviro.R

/**
 * Onboarding step "re_photo_documents" (RephotoScreen): lists the documents whose photos were not
 * accepted (title, image and the reason the server gives), in the server's order, on the onboarding info
 * layout; the button asks to photograph them again through [listener].
 */
class RephotoFragment : BaseFragment2(R.layout.fragment_info_about_multisselfie_new_design) {

    private val binding by viewBinding(FragmentInfoAboutMultisselfieNewDesignBinding::bind)

    /**
     * Renames the property setter on the JVM, since its default name, setListener, would clash
     * with the function below that takes the same parameter type.
     */
    @set:JvmName("setListenerValue")
    var listener: RephotoListener? = null

    fun setListener(listener: RephotoListener) {
        this.listener = listener
    }

    override fun setNextButtonText() {
        binding.btnTakePhoto.text = getString(R.string.confirm_document_photo_button_text_re_photo)
    }

    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivBack.hide()
            ivClose.clickSafe { requireActivity().finish() }
            ivSupportLogo.clickSafe { showSupportDialog() }

            // A missing files key, as when newInstance got null, adds no rows. sortedBy is stable,
            // so files with equal order keep their list order, and orders 3 and 1 show as 1, then
            // 3.
            arguments?.getParcelableArrayList<FilesDomain>(KEY_FILES)?.sortedBy { it.order }?.forEach { file ->
                val row = layoutInflater.inflate(R.layout.layout_note_item, llContainer, false)
                val ivFileLogo = row.findViewById<ImageView>(R.id.ivLogo)
                val tvFileTitle = row.findViewById<TextView>(R.id.tvTitle)
                val tvFileError = row.findViewById<TextView>(R.id.tvDescription)
                file.image?.let { ivFileLogo.load(it) }
                tvFileTitle.text = file.title
                file.errorMessage?.takeIf { it.isNotBlank() }?.let {
                    tvFileError.text = it
                    tvFileError.show()
                }
                llContainer.addView(row)
            }

            // listener is a plain field, not an argument, so after the fragment is recreated a tap
            // does nothing until the host sets it again.
            btnTakePhoto.clickSafe { listener?.rePhotoDocuments() }
        }
    }

    companion object {
        private const val KEY_FILES = "EXTRA_FILES"

        /**
         * Copies the list into an ArrayList because the Bundle stores only that type; a null list
         * leaves the key out.
         */
        fun newInstance(files: List<FilesDomain>?) = RephotoFragment().withArgs {
            files?.let { putParcelableArrayList(KEY_FILES, ArrayList(it)) }
        }
    }
}
