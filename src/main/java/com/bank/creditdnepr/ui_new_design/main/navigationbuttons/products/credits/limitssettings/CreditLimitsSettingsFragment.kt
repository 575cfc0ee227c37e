/*
 * Builds the credit limit settings screen: it fills the static labels from string resources, hands
 * each design state update from its view model to a dispatcher, and reads an installment header
 * item from the fragment arguments. The view model's design state is observed before
 * subscribeDesignRoom is called.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.limitssettings

import android.os.Bundle
import android.view.View
import androidx.core.view.updatePaddingRelative
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.FragmentCreditsLimitSettigsNewBinding
import com.bank.LambdaDispatcher
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.viewBinding
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreditLimitsSettingsFragment :
    BaseFragment2(R.layout.fragment_credits_limit_settigs_new) {

    val binding by viewBinding(FragmentCreditsLimitSettigsNewBinding::bind)
    private val viewModel by viewModel<DesignViewModel>()

    /**
     * Stays null until onViewCreated runs, and after that whenever the arguments or the key are
     * missing.
     */
    var installmentHeaderItem: InstallmentHeaderItem? = null

    /**
     * Sets every static label on the screen from string resources, not only a button.
     */
    override fun setNextButtonText() {
        with(binding) {
            tvScreenTitle.text = getString(R.string.credit_limit_settings_title)
            tvHeaderCard.text = getString(R.string.word_card)
            tvCurrentCommonLimitAmount.text = getString(R.string.card_details_button_text_change_credit_limit)

            tvHeaderInstallment.text = getString(R.string.installment_title)
            tvRedistributeTitle.text = getString(R.string.credit_limit_redistribution_limit_title)
            tvRedistributeDescription.text =
                getString(R.string.credit_limit_redistribution_limit_description)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
        }

        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.designState.observe(viewLifecycleOwner) { LambdaDispatcher(this, 9)(it) }
        viewModel.subscribeDesignRoom()

        installmentHeaderItem = arguments?.getParcelable<InstallmentHeaderItem>("EXTRA_HEADER_ITEM")
    }

    /**
     * The top inset goes into the toolbar container's padding, not its margin.
     */
    override fun setToolbarTopMargin(top: Int) {
        with(binding) { clToolBar.updatePaddingRelative(top = top) }
    }

    companion object {
    }

}
