package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.bank.BaseContainerFragment
import com.bank.BaseFragment
import com.bank.ChangeCreditLimitCancelFragment
import com.bank.DesignThemeFragment
import com.bank.IncreaseCreditLimitInfoFragment
import com.bank.IncreaseCreditLimitLocationFragment
import com.bank.IncreaseCreditLimitMoreInfoFragment
import com.bank.ResultCallback2
import com.bank.ResultDispatcher4
import com.bank.ResultHandlers
import com.bank.setArgs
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
        // When the steps are already there, the current result is already shown by them.
        val restored = savedInstanceState != null || childFragmentManager.fragments.isNotEmpty()
        var skipCurrent = restored && viewModel.result.value != null
        viewModel.result.observe(
            viewLifecycleOwner,
            Observer { if (skipCurrent) skipCurrent = false else handleResource(it) })
        // Pushing the screen as a success result lets the shared view model drive rendering the
        // same way as a loaded response.
        if (!restored) arguments?.getParcelable<IncreaseCreditLimitScreen>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")?.let {
            viewModel.result.value =
                Result.success(it)
        }
    }

    /**
     * Shows the step of the flow the server answered with: each screen type has its own fragment,
     * which reads the screen from its arguments (the bundle callbacks put it under
     * EXTRA_INCREASE_CREDIT_LIMIT_SCREEN). Steps are added over each other, so back returns to the
     * previous step. A screen type without a fragment of its own shows nothing; an error goes to
     * the error handling of the base screen.
     */
    fun handleResource(result: Result<IncreaseCreditLimitScreen>) {
        if (result.status == Result.Status.SUCCESS) {
            val fragment: BaseFragment? = when (val screen = result.data) {
                is IncreaseCreditLimitScreen.ChangeLimitInfo ->
                    IncreaseCreditLimitInfoFragment().apply { setArgs(ResultDispatcher4(screen, 2)::invoke) }
                is IncreaseCreditLimitScreen.ChangeLimitCancel ->
                    ChangeCreditLimitCancelFragment().apply { setArgs(ResultCallback2(screen, 2)::invoke) }
                is IncreaseCreditLimitScreen.MoreInfo ->
                    IncreaseCreditLimitMoreInfoFragment().apply { setArgs(ResultHandlers(screen, 16)::invoke) }
                is IncreaseCreditLimitScreen.NeedGeo ->
                    IncreaseCreditLimitLocationFragment().withArgs { putParcelable("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", screen) }
                is IncreaseCreditLimitScreen.WaitingDecision ->
                    DesignThemeFragment().withArgs { putParcelable("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN", screen) }
                else -> null
            }
            fragment?.let { addFragment(it) }
        }
        if (result.status == Result.Status.ERROR) {
            showError(result.error!!)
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
