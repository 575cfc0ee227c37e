/*
 * Shows one information step of the credit-limit-increase flow hosted by
 * IncreaseCreditLimitActivity, filling logo, title and description from the ChangeLimitInfo passed
 * under EXTRA_INCREASE_CREDIT_LIMIT_SCREEN. Tapping the provide-information button reports a
 * "more_info" screen with the order id to the activity-scoped CancelLimitViewModel. Its
 * screenDisplayed state then moves the activity forward or back, or feeds showError. The latest
 * design from DesignViewModel is kept in a field so every error dialog takes its button colour and
 * corner radius.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.creditdnepr.databinding.FragmentIncreaseCreditLimitInfoBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changecreditlimits.fragment.increasecreditlimit.IncreaseCreditLimitActivity
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.Result
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.view.updatePadding

class IncreaseCreditLimitInfoFragment :
    BaseFragment2(R.layout.fragment_increase_credit_limit_info) {

    /**
     * Activity-scoped, so the same instance is shared with anything else that resolves it from the
     * host activity.
     */
    private val viewModel: CancelLimitViewModel by activityViewModel()
    private val changeLimitViewModel: DesignViewModel by viewModel()
    val binding: FragmentIncreaseCreditLimitInfoBinding by viewBinding(FragmentIncreaseCreditLimitInfoBinding::bind)

    /**
     * Null until the design first emits; dialogs opened before that get a null colour and radius.
     */
    var design: Design? = null

    companion object {}

    override fun setNextButtonText() {
        binding.btnProvideInformation.text =
            getString(R.string.limit_increase_provide_information)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changeLimitViewModel.design.observe(viewLifecycleOwner) {
            design = it
        }
        // Answer to screenDefined: a success with isEnd advances the flow, a success without it
        // steps back, and an error goes to showError. The casts throw if the host is any other
        // activity.
        viewModel.screenDisplayed.observe(viewLifecycleOwner) {
            when (it) {
                is ScreenDisplayedState.SuccessDisplayed -> {
                    if (it.isEnd) {
                        (requireActivity() as IncreaseCreditLimitActivity).next()
                    } else {
                        (requireActivity() as IncreaseCreditLimitActivity).backClick()
                    }
                }
                is ScreenDisplayedState.ErrorDisplayed -> {
                    showError(it.error)
                }
            }
        }

        changeLimitViewModel.subscribeDesignRoom()

        // Without this argument, data is null and the whole block is skipped, so the screen keeps
        // its layout texts and the button has no listener.
        val data = arguments?.getParcelable<IncreaseCreditLimitScreen.ChangeLimitInfo>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")
        data?.let {
            if (it.isBackStep) {
                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // Makes a system back press act like tapping the back icon.
                            binding.ivBack.performClick()
                        }
                    }
                )
            } else {
                // The back icon is hidden when this step has no way back.
                binding.ivBack.hide()

                requireActivity().onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        // Back navigation is swallowed on this step
                        override fun handleOnBackPressed() {
                        }
                    }
                )
            }
            ImageLoader.load(binding.ivLogo, it.image)
            binding.tvTitle.text = it.title
            binding.tvDescription.text = it.contentText
            // Each tap sends the orderId captured from the argument; the reply arrives through the
            // screenDisplayed observer above, not here.
            binding.btnProvideInformation.setOnClickListener { view ->
                // The button stays disabled for a short time to ignore repeated clicks
                view.disable()
                viewModel.screenDefined("more_info", it.orderId)
                view.postDelayed({
                    view.enable()
                }, 400L)
            }
        }

        // Registered whether or not the argument exists; a back press handled here closes the
        // whole activity rather than popping a fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
    }

    /**
     * Each item of error.errors is handled on its own, so a result with several items can open
     * several dialogs. An unmatched item hands the whole error, not the item, to the base handler.
     */
    override fun showError(error: Result.Error) {
        error.errors.forEach {
            when (it) {
                is ProtocolError -> {
                    val msg = it.message ?: getString(R.string.error_message)
                    // Closing this dialog still advances the flow via next(), as does the 500
                    // dialog below.
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        message = msg,
                        onClose = {
                            (requireActivity() as IncreaseCreditLimitActivity).next()
                        },
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                    )
                }
                is Error500 -> {
                    // When isShowErrorScreen is set, the full-screen server error opens instead of
                    // a dialog.
                    if (it.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        showErrorDialog(
                            cornerRadius = design?.buttonCornerRadius,
                            message = it.message ?: getString(R.string.error_500),
                            onClose = {
                                (requireActivity() as IncreaseCreditLimitActivity).next()
                            },
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            )
                        )
                    }
                }
                ErrorIo -> {
                    // There is no onClose here, so after a connection error the user stays on this
                    // step and can tap again.
                    showErrorDialog(
                        cornerRadius = design?.buttonCornerRadius,
                        message = getString(R.string.error_no_internet_connection),
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        )
                    )
                }
                else -> super.showError(error)
            }
        }
    }

    /**
     * Pads the toolbar by the status bar inset so its content sits below the status bar, and asks
     * for dark status bar icons to suit a light background.
     */
    override fun setToolbarTopMargin(insetTop: Int) {
        val windowInsetsController =
            WindowInsetsControllerCompat(requireActivity().window, requireActivity().window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true
        binding.clToolBar.updatePadding(top = insetTop)
    }
}
