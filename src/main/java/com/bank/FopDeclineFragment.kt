/*
 * Shows the decline screen, fills in its texts and routes the close button to the owning auth
 * screen's view model. setListener has to be called before the button is pressed, or the tap does
 * nothing.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.rebbix.telviro.R

class FopDeclineFragment : BaseFragment2(R.layout.fragment_fop_decline) {
    private val binding by viewBinding(FopDeclineBinder)
    /**
     * Set through setListener; its owner is expected to be an AuthFragment.
     */
    var viewModel: FopDeclineListener? = null

    fun setListener(listener: FopDeclineListener) {
        viewModel = listener
    }

    companion object {
        fun newInstance() = FopDeclineFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            val listener = viewModel
            // With no listener the tap is ignored; an owner of any other type makes the cast
            // throw.
            if (listener != null) {
                (listener.owner as AuthFragment).viewModel.closeFopDecline()
            }
        }
    }

    override fun setNextButtonText() {
        with(binding) {
            tvTitle.text = getString(R.string.onboarding_decline_screen_title)
            tvDescription.text = getString(R.string.fop_decline_screen_description)
            btnClose.text = getString(R.string.onboarding_decline_screen_button_close)
        }
    }

    /**
     * Shifts only the toolbar by the given top inset.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.setInsets(top = top)
    }
}
