/*
 * Shows the "more info" step of a credit limit increase, filling a logo, title and description
 * from an IncreaseCreditLimitScreen.MoreInfo argument and wiring the "later", back and "provide
 * information" actions. Leaving the screen without proceeding usually calls cancel on the shared
 * IncreaseCreditLimitViewModel, sets RESULT_OK with IS_NEED_CLOSE_ACTIVITY true and finishes the
 * activity. Proceeding passes the step and order id to that same view model instead. A
 * fragment-scoped DesignViewModel pushes a Design into the design field, and showError reads that
 * field to colour and round its error dialogs.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.domain.model.Error500
import com.bank.domain.model.ErrorIo
import com.bank.domain.model.ProtocolError
import com.bank.domain.model.design.Design
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncreaseCreditLimitMoreInfoFragment :
    BaseFragment2(R.layout.fragment_increase_credit_limit_more_info) {

    val binding: FragmentIncreaseCreditLimitMoreInfoBinding by viewBinding(FragmentIncreaseCreditLimitMoreInfoBinding::bind)

    /**
     * Stays null until the design LiveData first emits, so error dialogs shown before that get a
     * null button colour and corner radius.
     */
    var design: Design? = null

    /**
     * Koin's sharedViewModel scopes this to the host activity, so proceed and cancel reach the
     * same instance that other fragments of that activity get.
     */
    val moreInfoViewModel by sharedViewModel<IncreaseCreditLimitViewModel>()

    /**
     * Scoped to this fragment only, unlike moreInfoViewModel.
     */
    private val creditLimitViewModel by viewModel<DesignViewModel>()

    override fun setNextButtonText() {
        with(binding) {
            btnProvideInformation.setText(getString(R.string.limit_increase_provide_information))
            btnLater.setText(getString(R.string.re_identification_later))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed even if the
        // fragment itself survives.
        creditLimitViewModel.design.observe(viewLifecycleOwner, ::onUpdateDesign)


        creditLimitViewModel.subscribeDesignRoom()

        // With no such argument, nothing below runs: no click listeners, no back callback, and the
        // default texts stay.
        arguments?.getParcelable<IncreaseCreditLimitScreen.MoreInfo>("EXTRA_INCREASE_CREDIT_LIMIT_SCREEN")?.let { moreInfo ->
            with(binding) {
                // In back-step mode, "later" finishes without a result or cancel, while back sets
                // the close flag, and neither calls cancel.
                if (moreInfo.isBackStep) {
                    btnLater.setOnClickListener { _ -> requireActivity().finish() }

                    // Registered with viewLifecycleOwner so the callback is removed with the view;
                    // enabled from the start, so it takes every back press.
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                            requireActivity().finish()
                        }
                    })
                } else {
                    // Otherwise "later" and back behave the same: cancel first, then the
                    // close-activity result, then finish.
                    btnLater.setOnClickListener { _ ->
                        moreInfoViewModel.cancel()
                        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                        requireActivity().finish()
                    }

                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            moreInfoViewModel.cancel()
                            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                            requireActivity().finish()
                        }
                    })
                }

                // Only the first form entry is used; a null form passes null to both the logo and
                // the description.
                ivLogo.load(moreInfo.form?.get(0)?.image)
                tvTitle.text = moreInfo.title
                tvDescription.text = moreInfo.form?.get(0)?.description

                btnProvideInformation.clickSafe {
                    // Copied to a local so the null check can smart-cast it for the proceed call.
                    val orderId = moreInfo.orderId
                    if (orderId != null) {
                        moreInfoViewModel.proceed(step = moreInfo.step, orderId = orderId)
                    } else {
                        // With no order id this exits like "later" in the non-back-step branch,
                        // calling cancel even in back-step mode.
                        moreInfoViewModel.cancel()
                        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /** Keeps the design for the error dialogs' button colour and corner radius. */
    private fun onUpdateDesign(design: Design) {
        this.design = design
    }

    override fun showError(error: com.bank.domain.model.Result.Error) {
        // Every error in the chain is handled in turn, so one Result.Error can open several
        // dialogs.
        error.errors.forEach { errorChain ->
            when (errorChain) {
                is ProtocolError -> {
                    // A null message falls back to the generic error text; the dialog's callback
                    // pops the activity's fragment back stack.
                    val message = errorChain.message ?: getString(R.string.error_message)
                    showErrorDialog(
                        designInfo = DesignInfo(
                            buttonBackgroundColor = design?.buttonColor,
                            buttonCornerRadius = design?.buttonCornerRadius
                        ),
                        message = message,
                        cornerRadius = design?.buttonCornerRadius
                    ) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }

                is Error500 -> {
                    // The flag chooses a full server-error screen over a dialog, and that path
                    // does not pop the back stack.
                    if (errorChain.isShowErrorScreen) {
                        NavigationHelper.openErrorScreen(ErrorScreenType.SERVER_ERROR, requireActivity())
                    } else {
                        val message = errorChain.message ?: getString(R.string.error_500)
                        showErrorDialog(
                            designInfo = DesignInfo(
                                buttonBackgroundColor = design?.buttonColor,
                                buttonCornerRadius = design?.buttonCornerRadius
                            ),
                            message = message,
                            cornerRadius = design?.buttonCornerRadius
                        ) {
                            requireActivity().supportFragmentManager.popBackStack()
                        }
                    }
                }

                // ErrorIo is matched as a single object and always gets the fixed no-internet
                // text, ignoring any message.
                ErrorIo -> {
                    val message = getString(R.string.error_no_internet_connection)
                    showErrorDialog(
                        designInfo = DesignInfo(buttonBackgroundColor = design?.buttonColor, buttonCornerRadius = design?.buttonCornerRadius),
                        cornerRadius = design?.buttonCornerRadius,
                        message = message
                    ) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }

                else -> super.showError(error)
            }
        }
    }

    override fun setToolbarTopMargin(topInsets: Int) {
        // Requests a light status bar appearance, meaning dark status bar icons over this screen.
        requireActivity().window.let { window ->
            WindowInsetsControllerCompat(window, window.decorView)
                .isAppearanceLightStatusBars = true
        }

        // Adds the inset to the logo's current top margin, for example 16 + 24 = 40, with a base
        // of 0 if its params carry no margins.
        binding.ivLogo.setMargins(
            top = ((binding.ivLogo.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + topInsets
        )
    }

    internal companion object {

    }
}
