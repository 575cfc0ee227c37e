/*
 * Shows a maintenance error passed in the fragment arguments: logo, title, description and one
 * button. The button and the back key both run handleClickRule, which maps the error's button rule
 * to a restart of AuthActivity, finishing the activity or popping the back stack. A design view
 * model tints and rounds the button whenever a design arrives. Without the error argument, texts,
 * the button click and the back handler stay unset.
 */
package com.bank

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.ui_new_design.auth.AuthActivity
import com.bank.domain.model.ButtonClickRuleEnum
import com.bank.domain.model.MaintenanceWorkError
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaintenanceWorkFragment: BaseFragment2(R.layout.fragment_maintenance_work) {
    private val binding by viewBinding(bindingFactory = FragmentMaintenanceWorkBinding::bind)
    private val viewModel by viewModel<DesignViewModel>()

    /**
     * Any rule not listed, or a missing button, does nothing, so the screen stays open.
     */
    fun handleClickRule(maintenanceWorkData: MaintenanceWorkError) {
        when (maintenanceWorkData.bottomButton?.buttonClickRule) {
            ButtonClickRuleEnum.REGISTER -> {
                val i = Intent(requireContext(), AuthActivity::class.java)
                // The new task flag with clear task drops the current task, so AuthActivity
                // becomes the only screen.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("user_phone", true)
                startActivity(i)
            }
            ButtonClickRuleEnum.PIN_APP -> {
                val i = Intent(requireContext(), AuthActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                i.putExtra("IS_REGISTERED_USER", true)
                startActivity(i)
            }
            ButtonClickRuleEnum.EXIT -> {
                requireActivity().finish()
            }
            ButtonClickRuleEnum.BACK_STEP -> {
                // Pops the activity's fragment manager, not this fragment's parent manager.
                requireActivity().supportFragmentManager.popBackStack()
            }
            else -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the subscription starts, so the first design emitted is
        // applied.
        viewModel.design.observe(viewLifecycleOwner, ::applyDesign)
        viewModel.subscribeDesignRoom()
        val maintenanceWorkData =
            arguments?.getParcelable<MaintenanceWorkError>(MAINTENANCE_WORK_DATA)
        if (maintenanceWorkData != null) {
            binding.apply {
                this.ivLogo.load(
                    maintenanceWorkData.imageLogo,
                )
                this.tvTitle.text = maintenanceWorkData.titleText
                this.tvDescription.text = maintenanceWorkData.descriptionText
                this.btnDone.text = maintenanceWorkData.bottomButton?.buttonText
                // The callback is enabled from the start and tied to the view lifecycle, so back
                // never runs the default handling while this view exists; it only applies the
                // error's rule.
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // Reads the error again from the arguments when back is pressed,
                            // instead of keeping the earlier value.
                            val mainBackstackError =
                                arguments?.getParcelable<MaintenanceWorkError>(MAINTENANCE_WORK_DATA)
                            if (mainBackstackError != null) {
                                handleClickRule(mainBackstackError)
                            }
                        }
                    },
                )
                this.btnDone.setOnClickListener { clickedView ->
                    // Disable the button while handling the click and enable it again after 400 ms
                    clickedView.disable()
                    handleClickRule(maintenanceWorkData)
                    clickedView.postDelayed({ clickedView.enable() }, 400L)
                }
            }
        }
    }

    /**
     * Tints the done button and rounds its corners from the design; missing values keep the
     * layout defaults.
     */
    private fun applyDesign(design: Design) {
        BankUtils.parseColorOrNull(design.buttonColor)?.let {
            binding.btnDone.backgroundTintList = ColorStateList.valueOf(it)
        }
        design.buttonCornerRadius?.let {
            binding.btnDone.cornerRadius = resources.scaleByDensity(it).toInt()
        }
    }

    /**
     * Adds the toolbar height to the logo's current top margin: height 24 and margin 16 give 40.
     * Status bar icons are also set to their dark variant.
     */
    override fun setToolbarTopMargin(height: Int) {
        WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView).isAppearanceLightStatusBars =
            true
        binding.ivLogo.setMargins(
            top = height + ((binding.ivLogo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0),
        )
    }

    companion object {
        /**
         * Key under which the error is stored in and read from the arguments.
         */
        internal const val MAINTENANCE_WORK_DATA = "EXTRA_MAINTENANCE_WORK_DATA"

        // The error is passed to the screen in its arguments.
        fun prepareFragmentWithArgs(maintenanceWorkError: MaintenanceWorkError?): MaintenanceWorkFragment =
            MaintenanceWorkFragment().apply {
                // A null error is stored as well; onViewCreated then skips filling the screen.
                setArgs({ putParcelable(MAINTENANCE_WORK_DATA, maintenanceWorkError) })
            }
    }
}
