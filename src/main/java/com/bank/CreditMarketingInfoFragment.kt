/*
 * Shows a credit marketing screen: a title, a logo and a vertical list of info rows built from a
 * CreditMarketingInfo. The data comes either from the fragment arguments under
 * EXTRA_MARKETING_INFO or, when that is absent, from the view model's infoEvent after a fetch for
 * installmentInfo. Both paths end in updateUI. The toolbar back icon and the system back button
 * both pop the activity's fragment back stack.
 */
package com.bank

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bank.domain.model.credit.CreditMarketingInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class CreditMarketingInfoFragment : BaseFragment2(R.layout.fragment_credit_marketing_info) {

    companion object {
        /**
         * Argument key read in onViewCreated; a caller that puts a CreditMarketingInfo under it
         * skips the view model fetch entirely.
         */
        const val EXTRA_MARKETING_INFO = "EXTRA_MARKETING_INFO"
    }
    private val binding by viewBinding(FragmentCreditMarketingInfoBinding::bind)

    override fun setToolbarTopMargin(inset: Int) {
        binding.clToolBar.updatePadding(top = inset)
    }

    private val viewModel by viewModel<CreditMarketingInfoViewModel>()

    private fun updateUI(creditsInfo: CreditMarketingInfo) {

        binding.tvScreenTitle.text = creditsInfo.title
        binding.ivLogo.load(creditsInfo.icon)

        // Each info entry inflates its own row and appends it to the container, so calling
        // updateUI twice adds the rows again rather than replacing them.
        creditsInfo.info.forEach {
            // attachToRoot is false so the container supplies layout params, while the row itself
            // is added explicitly at the end of the loop.
            val infoElementLayout = layoutInflater.inflate(
                R.layout.layout_credit_marketing_info,
                binding.llCreditsInfoContainer,
                false
            ) as LinearLayout
            val ivImage: ImageView = infoElementLayout.findViewById(R.id.ivLogo)
            val tvText: TextView = infoElementLayout.findViewById(R.id.tvText)

            if (it.icon.isNotEmpty()) {
                ivImage.load(it.icon)
                ivImage.show()
            } else {
                ivImage.hide()
            }
            // Header rows get bold 18sp dark text; every other row gets regular 14sp grey text.
            tvText.typeface = if (it.is_header) {
                ResourcesCompat.getFont(requireContext(), R.font.e_ukraine_bold)
            } else ResourcesCompat.getFont(requireContext(), R.font.e_ukraine_regular)
            tvText.textSize = if (it.is_header) 18f else 14f
            tvText.setTextColor(
                if (it.is_header) ContextCompat.getColor(
                    requireContext(),
                    R.color.black_text_color_title
                )
                else {
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_text_color_description
                    )
                }
            )
            tvText.text = it.text
            binding.llCreditsInfoContainer.addView(infoElementLayout)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments?.getParcelable<CreditMarketingInfo>(EXTRA_MARKETING_INFO) != null) {
            // The data is already at hand, so the progress overlay is hidden at once.
            binding.progress.flProgress.hide()
            updateUI(arguments?.getParcelable(EXTRA_MARKETING_INFO)!!)
        } else {
            // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
            viewModel.infoEvent.observe(viewLifecycleOwner) {
                updateUI(it)
            }
            viewModel.fetchMarketingInfo("installmentInfo")
        }

        binding.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The view is disabled for 400 ms to absorb repeated taps while the pop is
                // processed.
                v.disable()
                requireActivity().supportFragmentManager.popBackStack()
                v.postDelayed({ v.enable() }, 400)
            }

        })

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        )
    }
}
