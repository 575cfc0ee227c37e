/*
 * Shows the re-identification info screen from the WarningScreenData in its arguments. It loads
 * the image and sets the title and description, using a placeholder image or string resources when
 * a value is null or empty, and attaches click listeners to the later and start buttons. The
 * ReIdentificationViewModel comes from the host activity's scope, while the design view model
 * belongs to this fragment and is subscribed when the view is created. BaseFragment2 overrides set
 * the button texts and the toolbar padding.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import android.os.Bundle
import android.view.View
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.DoneClickListener
import com.bank.FragmentReIdentificationInfoBinding
import com.bank.ImageLoader
import com.bank.ReIdentificationViewModel
import com.bank.ReIdentificationClickListener4
import com.bank.ScreenAnnotation
import com.bank.ViewBindingFactory
import com.bank.ViewUtils
import com.bank.domain.model.profile.WarningScreenData
import com.bank.domain.repository.SharedEventRepository
import com.rebbix.telviro.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@ScreenAnnotation
class ReIdentificationInfoFragment :
    BaseFragment2(
        R.layout.fragment_re_identification_info
    ) {

    companion object {
        /**
         * The data is stored as a Parcelable under the private key, which is where onViewCreated
         * reads it back, so a fragment created without this factory shows nothing filled in.
         */
        fun newInstance(data: WarningScreenData): ReIdentificationInfoFragment = ReIdentificationInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_RE_IDENTIFICATION_SCREEN_DATA, data)
            }
        }

        private const val EXTRA_RE_IDENTIFICATION_SCREEN_DATA =
            "EXTRA_RE_IDENTIFICATION_SCREEN_DATA"

        // Fallback illustration when the screen data carries no image.
        private const val IMAGE_PLACEHOLDER_URL =
            "http://assets.example:4001/static/img/ic_ill_error.png"
    }

    /**
     * It is obtained with sharedViewModel, so this is the host activity's instance and not one
     * owned by this fragment.
     */
    val reIdentificationViewModel: ReIdentificationViewModel by sharedViewModel()

    private val sharedViewModel: DesignViewModel by viewModel()
    private val sharedEventRepository: SharedEventRepository by inject()

    val binding: FragmentReIdentificationInfoBinding
        by ViewBindingFactory.viewBinding(this, FragmentReIdentificationInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val reIdentificationScreenData: WarningScreenData =
            arguments?.getParcelable<WarningScreenData>(EXTRA_RE_IDENTIFICATION_SCREEN_DATA) ?: return

        sharedViewModel.design.observe(viewLifecycleOwner) { design ->
        }
        sharedViewModel.subscribeDesignRoom()
        binding.apply {
            // Image, title and description each fall back on their own. For example, a non-empty
            // title with an empty text shows the given title and the default description string.
            ImageLoader.loadImageCropped(
                ivLogo,
                url = reIdentificationScreenData.imageURL.takeUnless { it.isNullOrEmpty() }
                    ?: IMAGE_PLACEHOLDER_URL
            )

            tvTitle.text = reIdentificationScreenData.title.takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.re_identification_screen_title)

            tvDescription.text = reIdentificationScreenData.text.takeUnless { it.isNullOrEmpty() }
                ?: getString(R.string.re_identification_screen_description)

            btnDone.setOnClickListener(
                DoneClickListener(this@ReIdentificationInfoFragment)
            )

            btnReIdentificationStart.setOnClickListener(
                ReIdentificationClickListener4(this@ReIdentificationInfoFragment)
            )
        }
    }

    override fun setNextButtonText() {
        with(binding) {
            btnDone.text = getString(R.string.re_identification_later)
            btnReIdentificationStart.text = getString(R.string.re_identification_screen_btn_re_identification_start)
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // Only the toolbar view's top padding is set, and it is set to the inset passed in.
        ViewUtils.updatePadding(binding.toolbarView, top = topInset)
    }
}
