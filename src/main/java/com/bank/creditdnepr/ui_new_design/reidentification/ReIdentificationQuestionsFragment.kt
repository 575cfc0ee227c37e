/*
 * Shows the re-identification questions screen, and its start button chooses between two calls on
 * the host activity's view model. If any id in requiredIds maps to true in switchParams,
 * showVisitBranch is requested; otherwise the whole switchParams map goes to sendSwitches. Both
 * collections are read at tap time, and with no activityHost set a tap only disables and
 * re-enables the button.
 */
package com.bank.creditdnepr.ui_new_design.reidentification

import android.os.Bundle
import android.view.View
import com.bank.ApiMarker
import com.bank.BaseFragment2
import com.bank.DesignViewModel
import com.bank.ViewModelFactory
import com.bank.ViewUtils
import com.bank.viewBinding
import com.bank.creditdnepr.databinding.FragmentReidentificationQuestionsBinding
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@ApiMarker
class ReIdentificationQuestionsFragment :
    BaseFragment2(R.layout.fragment_reidentification_questions) {

    private val binding: FragmentReidentificationQuestionsBinding by viewBinding(FragmentReidentificationQuestionsBinding::bind)

    private val viewModel: DesignViewModel by viewModel<DesignViewModel>()

    /**
     * Replaced on each design emission; stays null until the first one.
     */
    var design: Design? = null
    var activityHost: ViewModelFactory? = null
    val switchParams: LinkedHashMap<String, Boolean> = linkedMapOf()
    /**
     * Ids whose true answer leads to showVisitBranch instead of sendSwitches.
     */
    var requiredIds: List<String> = emptyList()

    override fun setToolbarTopMargin(systemTopPx: Int) =
        ViewUtils.setPaddings(binding.clToolBar, paddingTop = systemTopPx)

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.reidentification_questions_title)
        binding.btnReIdentificationStart.text = getString(R.string.auth_phone_btn_next)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.design.observe(viewLifecycleOwner) { design = it }
        viewModel.subscribeDesignRoom()

        binding.btnReIdentificationStart.setOnClickListener { v ->
            ViewUtils.disableClick(v)
            // Only required entries are kept. For example, switchParams {a=true, b=false} with
            // requiredIds [b] leaves {b=false}; no value is true, so sendSwitches gets the full
            // map including a=true.
            val anyChosenSwitchId = switchParams.filter { it.key in requiredIds }
            if (anyChosenSwitchId.isNotEmpty() && anyChosenSwitchId.any { it.value }) {
                activityHost?.let { host ->
                    (host.activity as ReIdentificationActivity)
                        .reIdentificationViewModel
                        .showVisitBranch()
                }
            } else {
                activityHost?.let { host ->
                    val reIdentificationViewModel = (host.activity as ReIdentificationActivity)
                        .reIdentificationViewModel
                    reIdentificationViewModel.sendSwitches(switchParams)
                }
            }
            // The button becomes clickable again 400 ms after the tap, whichever branch ran.
            v.postDelayed({ ViewUtils.enableClick(v) }, ANIMATION_DURATION)
        }

        binding.ivSupportLogo.setOnClickListener { v ->
            ViewUtils.disableClick(v)
            showSupportDialog()
            v.postDelayed({ ViewUtils.enableClick(v) }, ANIMATION_DURATION)
        }

        binding.ivBack.setOnClickListener { v ->
            ViewUtils.disableClick(v)
            // This goes through the activity's OnBackPressedDispatcher, so callbacks registered
            // there handle it first.
            requireActivity().onBackPressed()
            v.postDelayed({ ViewUtils.enableClick(v) }, ANIMATION_DURATION)
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 400L
    }
}
