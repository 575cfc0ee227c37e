/*
 * Builds the other-payments screen: a back button, a title, a profile observer and error handling
 * that shows dialogs or a full error screen. onViewCreated attaches a lifecycle-bound profile
 * observer and then starts the profile subscription. showError styles each dialog from the
 * nullable design field as it is when the error arrives.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import com.bank.NavigationHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.ActionLambda
import com.bank.ActivityResultCallback2
import com.bank.ApiMarker
import com.bank.BaseFragment2
import com.bank.CallbackDispatcher15
import com.bank.DesignViewModel
import com.bank.ErrorScreenType
import com.bank.FragmentPopAction
import com.bank.OtherPayBinding
import com.bank.ProfileViewModel
import com.bank.UtilitiesViewModel
import com.bank.UtilityCategoryAdapter
import com.bank.clickSafe
import com.bank.viewBinding
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

@ApiMarker
class OtherPayFragment : BaseFragment2(R.layout.fragment_other_pay_new_design) {

    val binding by viewBinding(OtherPayBinding::bind)

    var categoryAdapter: UtilityCategoryAdapter? = null

    val utilitiesViewModel: UtilitiesViewModel by viewModel()

    val profileViewModel: ProfileViewModel by viewModel()

    val designViewModel: DesignViewModel by viewModel()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; each result goes to ActivityResultCallback2 with this
     * fragment and 7.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityResultCallback2(this, 7).onActivityResult(it) }

    var profile: Profile? = null
    var design: Design? = null

    override fun setNextButtonText() {
        binding.tvTitle.text = getString(R.string.other_pay_screen_title)
    }

    override fun onResume() {
        super.onResume()
        // If no adapter has been assigned, resuming changes nothing; otherwise the adapter is
        // re-enabled each time the screen returns.
        categoryAdapter?.enabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clickSafe { requireActivity().onBackPressed() }
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed; each emitted
        // profile goes to CallbackDispatcher15 with code 20.
        profileViewModel.profile.observe(viewLifecycleOwner) { CallbackDispatcher15(this, 20)(it) }
        profileViewModel.subscribeProfileRoom()
    }

    override fun showError(error: Result.Error) {
        // Each entry is handled on its own, so one Result.Error can open several dialogs, and two
        // unmatched entries call super.showError twice with the same error.
        error.errors.forEach {
            // While design is null, dialogs get a null button colour and corner radius. A null
            // message falls back to error_message for ProtocolError and error_500 for Error500. An
            // Error500 with isShowErrorScreen opens the SERVER_ERROR screen instead.
            when (it) {
                is ProtocolError ->
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = it.message ?: getString(R.string.error_message),
                        onClose = { ActionLambda(this, 10)() }
                    )

                is Error500 ->
                    if (it.isShowErrorScreen) NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())

                    else showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = it.message ?: getString(R.string.error_500),
                        onClose = { ActionLambda(this, 10)() }
                    )

                // ErrorIo is matched as an object, not by type; its dialog always shows the
                // no-internet text and closes through FragmentPopAction, not ActionLambda.
                ErrorIo ->
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        onClose = { FragmentPopAction(this, 9)() }
                    )

                else -> super.showError(error)
            }
        }
    }

    /**
     * The inset becomes the toolbar's top padding; updatePadding leaves the other sides unchanged.
     */
    override fun setToolbarTopMargin(top: Int) {
        binding.clToolBar.updatePadding(top = top)
    }

    companion object {
        fun newInstance(): OtherPayFragment = OtherPayFragment()
    }

}
