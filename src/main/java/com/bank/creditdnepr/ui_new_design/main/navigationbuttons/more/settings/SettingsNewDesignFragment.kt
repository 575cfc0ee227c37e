package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import com.bank.BaseFragment2
import com.bank.BindingDialogFragment
import com.bank.BiometricToggleListener
import com.bank.BottomSheetHelper
import com.bank.CallbackDispatcher
import com.bank.CallbackDispatcher5
import com.bank.CategoriesViewModel
import com.bank.ChangePinBinding
import com.bank.CheckedChangeListener2
import com.bank.DialogBindingAction
import com.bank.FragmentSettingsNewDesignBinding
import com.bank.LambdaDispatcher
import com.bank.ResultHandler3
import com.bank.SetPushEnabledCoroutine
import com.bank.SettingsViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.viewBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Settings of the bank part: language, biometric sign-in, masked balance and exit.
 */
class SettingsNewDesignFragment : BaseFragment2(R.layout.fragment_settings_new_design) {

    val binding by viewBinding(FragmentSettingsNewDesignBinding::bind)

    val settingsViewModel: SettingsViewModel by viewModel()
    private val profileViewModel: CategoriesViewModel by viewModel()

    val design: Design?
        get() = arguments?.getParcelable(EXTRA_SCREEN_DESIGN)

    /** Last confirmed state of swToggle: CallbackDispatcher 25 flips it once a change succeeds and puts the switch back to it on error. */
    var switchState = false

    /** Blur settings (enabled, value), set by CallbackDispatcher5 20 from settingsViewModel.blurSettingsLiveData. */
    var toggleEnabled = false
    var toggleValue = 0f

    /** Profile settings shown on switchShareAccount and switchPush (ResultHandler3 14). */
    var settingShareAccountSwitch = false
    var settingPushSwitch = false

    /** Listener of statusLocationSwitcher; MultiCallbackHandler 20 detaches it while it sets the switch. */
    var blurListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setToolbarTopMargin(topMargin: Int) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.swBiometric.setOnCheckedChangeListener(BiometricToggleListener(this))
        binding.swMaskedBalance.setOnCheckedChangeListener(CheckedChangeListener2(this, 2))
        settingsViewModel.blurSettingsLiveData.observe(viewLifecycleOwner) { CallbackDispatcher5(this, 20)(it) }
        // The stored profile's push and visible-to-others settings fill their switches (ResultHandler3 14).
        profileViewModel.productsLiveData.observe(viewLifecycleOwner) { ResultHandler3(this, 14)(it) }
        profileViewModel.loadProducts()
        // swToggle turns pushes on or off (profile/is_push); CallbackDispatcher 25 keeps the new state or puts the switch back.
        binding.swToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != switchState) settingsViewModel.viewModelScope.launch { SetPushEnabledCoroutine(settingsViewModel, isChecked)() }
        }
        settingsViewModel.deleteResult.observe(viewLifecycleOwner) { CallbackDispatcher(this, 25)(it) }
        // A finished logout (profile/logout) starts sign-in again (LambdaDispatcher 23); an error is shown.
        settingsViewModel.profileLogoutResult.observe(viewLifecycleOwner) {
            if (it.status == Result.Status.SUCCESS) LambdaDispatcher(this, 23)(it)
            if (it.status == Result.Status.ERROR) showError(it.error!!)
        }

        // Exit asks for confirmation first; DialogBindingAction 0 styles the dialog and binds its
        // confirm (logout) and cancel buttons.
        binding.btnExit.setOnClickListener {
            BottomSheetHelper.replaceWithTopAnimation(
                this,
                BindingDialogFragment(
                    ChangePinBinding.inflate(LayoutInflater.from(requireContext())),
                    R.layout.dialog_error_password,
                    DialogBindingAction(this, 0),
                    null
                )
            )
        }
    }

    companion object {
        private const val EXTRA_SCREEN_DESIGN = "EXTRA_SCREEN_DESIGN"

        fun newInstance(bundle: Bundle): SettingsNewDesignFragment =
            SettingsNewDesignFragment().apply { arguments = bundle }
    }
}
