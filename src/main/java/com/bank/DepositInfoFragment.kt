/*
 * Deposit info screen whose back, info and next buttons act through an activity-scoped
 * AgreementViewModel, so deposit state is shared with the activity's other fragments. Each button
 * tap disables its view, acts, then re-enables it 400 ms later. The design from DesignViewModel is
 * only cached in a field once the Room subscription starts.
 */
package com.bank

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DepositInfoFragment : BaseFragment2(R.layout.fragment_action_deposit_info) {

    companion object {

        fun newInstance(rate: String, depositTerm: String, depositLengthString: String): DepositInfoFragment =
            DepositInfoFragment().apply {
                setArgs({
                    putString("rate", rate)
                    putString("depositTerm", depositTerm)
                    putString("depositLengthString", depositLengthString)
                })
            }
    }

    val viewModel: DesignViewModel by viewModel()
    /**
     * Activity scope: every fragment of this activity asking for it gets this same instance.
     */
    private val depositViewModel: AgreementViewModel by activityViewModel()

    val binding by viewBinding(FragmentActionDepositInfoBinding::bind)

    var design: Design? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenBinding = binding

        // The observer is tied to the view lifecycle, so it stops once the view is destroyed.
        viewModel.design.observe(viewLifecycleOwner) { design ->
            this.design = design
        }

        viewModel.subscribeDesignRoom()

        with(binding) {

            ivBack.setOnClickListener {

                // Disabling blocks repeated taps from popping more than one back-stack entry.
                it.disable()

                requireActivity().supportFragmentManager.popBackStack()

                it.postDelayed({

                    it.enable()
                }, 400L)
            }

            // Bound to viewLifecycleOwner, so it is removed with the view; until then system back
            // pops the stack just like ivBack.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                })

            ivInfo.setOnClickListener {

                it.disable()

                // Opens the info of the first action of the selected term range
                depositViewModel.getDepositTermRange()?.actionList
                    ?.let { CollectionUtils2.firstOrNull(it) }?.configRefInfo
                    ?.let { depositViewModel.openAction(it, AgreementViewModel.DepositAction.ACTION_INFO) }

                // With no term range, an empty action list or no config info nothing opens, yet
                // the button is still re-enabled.
                it.postDelayed({

                    it.enable()
                }, 400L)
            }

            btnNext.setOnClickListener {

                it.disable()

                depositViewModel.showAgreement(AgreementViewModel.Source.ACTION_INFO)

                it.postDelayed({

                    it.enable()
                }, 400L)

            }
        }
    }

    override fun setToolbarTopMargin(topInset: Int) {
        with(binding) {

            clToolBar.updateMargins(top = topInset)
        }
    }
}
