/*
 * Shows the screen for waiting on onboarding to finish. The factory stores the caller's values as
 * arguments. Once the view exists, the fragment starts observing design state and then asks the
 * view model to subscribe to design storage. The toolbar's top padding follows the inset.
 */
package com.bank

import android.os.Bundle
import android.view.View
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class WaitingFinishFragment :
    BaseFragment2(R.layout.fragment_waiting_finish_onboarding) {

    companion object {

        fun newInstance(
            isBlvn: Boolean?,
            rnokpp: String?,
            rnokppHidden: String?,
            jwtToken: String?,
            partnerId: String?,
        ): WaitingFinishFragment =
            WaitingFinishFragment().also {
                // All five values are nullable and are stored as given, with no checks.
                it.setArgs(
                    WaitingFinishArgs(
                        isBlvn,
                        rnokpp,
                        rnokppHidden,
                        partnerId,
                        jwtToken,
                    )
                )
            }
    }

    val binding by viewBinding(FragmentWaitingFinishOnboardingBinding::bind)

    private val viewModel: DesignViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before subscribeDesignRoom and tied to viewLifecycleOwner, so
        // it stops when the view is destroyed. Each state goes to a new ResultHandler3 built with
        // this fragment and kind 1.
        viewModel.designState.observe(viewLifecycleOwner) { ResultHandler3(this, 1).invoke(it) }
        viewModel.subscribeDesignRoom()
    }

    override fun setToolbarTopMargin(topInset: Int) {
        // The toolbar receives the inset as its top padding.
        ViewUtils.updatePadding(binding.clToolBar, top = topInset)
    }
}
