package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bank.BaseContainerFragment
import com.bank.IncreaseCreditLimitViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.withArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class IncreaseCreditLimitFragment : BaseContainerFragment() {
    /**
     * Scoped to the activity, so the card and result set here are shared with anything else in
     * that activity.
     */
    private val viewModel: IncreaseCreditLimitViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // The card is stored under EXTRA_CONTRACT_CREDIT_ID by newInstance, and may be null when
        // no card was passed.
        viewModel.card = arguments?.getParcelable("EXTRA_CONTRACT_CREDIT_ID")
        viewModel.result.observe(
            viewLifecycleOwner,
            Observer { handleResource(it) })
        // Only unconsumed Close events finish the host activity; other event types are ignored
        // here.
        viewModel.secondaryEvent.observe(viewLifecycleOwner, Observer<SingleEventWrapper<IncreaseCreditLimitsEvent>> {
            if(!it.consumed && it.value != null) {
                (it.value as? IncreaseCreditLimitsEvent.Close)?.let {
                    requireActivity().finish()
                }
            }
        })
        // Pushing the screen as a success result lets the shared view model drive rendering the
        // same way as a loaded response.
        arguments?.getParcelable<IncreaseCreditLimitScreen>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")?.let {
            viewModel.result.value =
                Result.success(it)
        }
    }

    override fun setToolbarTopMargin(visibility: Int) = Unit

    companion object {
        fun newInstance(screen: IncreaseCreditLimitScreen, card: Card? = null): IncreaseCreditLimitFragment =
            IncreaseCreditLimitFragment().withArgs {
                putParcelable("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", screen)
                putParcelable("EXTRA_CONTRACT_CREDIT_ID", card)
            }
    }
}
