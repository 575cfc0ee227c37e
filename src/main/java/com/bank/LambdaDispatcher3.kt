/*
 * Runs one of several single-argument callbacks, picked by caseIndex. The callbacks render
 * credit-limit states, save screen data into a Bundle, react to auth, profile, deposit and P2P
 * Result updates, switch main tabs, and toggle a deposit Next button. Each case casts input to the
 * type it expects and uses target and extra as the binding, fragment or value it acts on. Every
 * branch returns Unit. Any caseIndex not listed, including 0, 3, 6 and 9, falls into the else
 * branch, which expects a NextButtonState.
 */
package com.bank

import android.os.Bundle
import androidx.core.view.children
import com.bank.ChangeCreditLimitViewModel.LimitStateValue
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.data.database.dao.CardsDao_Impl
import com.bank.data.database.dao.OnboardingProgressDao_Impl
import com.bank.data.database.enity.CardEntity
import com.bank.data.database.enity.OnboardingProgressEntity
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.model.card.Card
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.opencreditcard.Form
import com.bank.domain.model.p2p.P2pSuccess
import com.bank.domain.model.payment_result.PaymentResultDomain
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.promo.DesignInfo
import com.rebbix.telviro.R

/**
 * Holds one of the lambda bodies, chosen by caseIndex; target and extra are the captured
 * values, cast per case, so a caseIndex paired with wrongly typed captures fails with
 * ClassCastException at invoke time.
 */
class LambdaDispatcher3(private val caseIndex: Int, private val target: Any?, private val extra: Any?) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            1 -> {
                // Case 1: Available enables the reduce-limit section. Each of the other four known
                // states makes the section invisible and shows a text giving the reason.
                val state = input as LimitStateValue
                val creditLimitScreen = LimitStateValue.Available
                // Available, EmptyLimit, LimitExhausted and HasOpenRequest are matched by
                // equality, while TryLater is matched by type.
                if (state == creditLimitScreen) {
                    with(target as ChangeLimitBinding) {
                        clReduceLimit.enable()
                        clReduceLimit.alpha = 1f
                        // Each direct child is enabled too, so the whole section becomes usable
                        // and not only its container.
                        clReduceLimit.children.forEach { it.enable() }
                        tvReduceLimitDescription.hide()
                    }
                } else if (state is LimitStateValue.TryLater) {
                    (extra as ChangeCreditLimitFragment).apply {
                        with(target as ChangeLimitBinding) {
                            makeInvisible(clReduceLimit)
                            tvReduceLimitDescription.show()
                            // The try-later hint has the localized word_later string formatted
                            // into it.
                            tvReduceLimitDescription.text = getString(
                                R.string.card_details_change_limit_hint_try_later,
                                getString(R.string.word_later),
                            )
                        }
                    }
                } else if (state == LimitStateValue.EmptyLimit) {
                    (extra as ChangeCreditLimitFragment).apply {
                        with(target as ChangeLimitBinding) {
                            makeInvisible(clReduceLimit)
                            tvReduceLimitDescription.show()
                            tvReduceLimitDescription.text = getString(R.string.card_details_change_limit_hint_empty_limit)
                        }
                    }
                } else if (state == LimitStateValue.LimitExhausted) {
                    (extra as ChangeCreditLimitFragment).apply {
                        with(target as ChangeLimitBinding) {
                            makeInvisible(clReduceLimit)
                            tvReduceLimitDescription.show()
                            tvReduceLimitDescription.text = getString(R.string.card_details_change_limit_hint_limit_exhausted)
                        }
                    }
                } else if (state == LimitStateValue.HasOpenRequest) {
                    (extra as ChangeCreditLimitFragment).apply {
                        with(target as ChangeLimitBinding) {
                            makeInvisible(clReduceLimit)
                            tvReduceLimitDescription.show()
                            tvReduceLimitDescription.text = getString(R.string.limit_reduce_have_open_request)
                        }
                    }
                } else {
                    // A state outside these five ends the call with NoWhenBranchMatchedException,
                    // and the view is left as it was.
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                // Case 2 saves the Form under EXTRA_FORM; the target cast is non-null, so a null
                // target throws.
                val outState = input as Bundle
                outState.putParcelable(
                    "EXTRA_FORM",
                    target as Form,
                )

                (extra as Boolean?)?.let { isBackStep ->
                    outState.putBoolean(
                        "EXTRA_IS_BACK_STEP",
                        isBackStep,
                    )
                }
                return Unit
            }
            4 -> {
                // Case 4: the three status checks are independent ifs, but a Result has one
                // status, so at most one runs. LOADING shows the progress overlay; SUCCESS and
                // ERROR hide it.
                val it = input as Result<AuthScreen>
                val screen = target as FragmentEnterIpnBinding
                if (it.status == Result.Status.LOADING) {
                    screen.layoutProgress.flProgress.show()
                }
                if (it.status == Result.Status.SUCCESS) {
                    // A SUCCESS result with null data throws NullPointerException here, before the
                    // overlay is hidden.
                    val privacyPolicy = it.data!!
                    screen.layoutProgress.flProgress.hide()
                    (extra as EnterIpnFragment).router?.let { (it.screen as AuthFragment).showScreen(privacyPolicy) }
                }
                if (it.status == Result.Status.ERROR) {
                    val error = it.error!!
                    screen.layoutProgress.flProgress.hide()
                    (extra as EnterIpnFragment).showError(error)
                }
                return Unit
            }
            5 -> {
                // Case 5 greets the user by the first profile's first name. An empty list, null
                // personal data or a blank name all give the plain hello text; for example, an
                // empty list makes firstOrNull null, so firstName is null.
                val it = input as Result<List<Profile>>
                val binding = target as PasswordBinding
                val fragment = extra as EnterPasswordFragment
                if (it.status == Result.Status.SUCCESS) {
                    val firstName = it.data!!.firstOrNull()?.personalData?.firstName

                    binding.tvGreeting.text = if (firstName.isNullOrBlank()) {
                        fragment.getString(R.string.hello)
                    } else {
                        fragment.getString(R.string.enter_password_user_name, firstName)
                    }
                }
                if (it.status == Result.Status.ERROR) {
                    // The error is asserted non-null but not used, so an ERROR result without an
                    // error throws before the greeting is reset.
                    it.error!!

                    binding.tvGreeting.text = fragment.getString(R.string.hello)
                }
                return Unit
            }
            7 -> {
                // Case 7 saves the credit-limit screen and the Card. Both casts are non-null, so a
                // null target or extra throws.
                val outState = input as Bundle
                outState.putParcelable(
                    "EXTRA_INCREASE_CREDIT_LIMIT_SCREEN",
                    target as IncreaseCreditLimitScreen,
                )
                outState.putParcelable(
                    "EXTRA_CONTRACT_CREDIT_ID",
                    extra as Card,
                )
                return Unit
            }
            8 -> {
                // Case 8 hides the previous screen's fragment, if there is one, shows the current
                // one in the same transaction, and then syncs the bottom navigation. On the first
                // transition previous is null, so the current fragment is only shown.
                val transition = input as MainScreenTransition
                val fragmentManager = target as MainFragmentHost
                val transaction = fragmentManager.childFragmentManager.beginTransaction()
                transition.previous?.let { previous ->
                    transaction.hide(fragmentManager.getScreenFragment(previous))
                }
                transaction.show(
                    fragmentManager.getScreenFragment(transition.current),
                ).commit()
                val view = extra as FragmentMainNewDesignBinding
                // Primary selects itemMain, Secondary selects itemMore and Tertiary selects
                // itemProducts.
                when (transition.current) {
                    MainScreen2.Primary -> {
                        view.bnView.selectedItemId = R.id.itemMain
                    }
                    MainScreen2.Secondary -> {
                        view.bnView.selectedItemId = R.id.itemMore
                    }
                    MainScreen2.Tertiary -> {
                        view.bnView.selectedItemId = R.id.itemProducts
                    }
                }
                return Unit
            }
            10 -> {
                // Case 10 keeps the progress overlay visible only while the status is LOADING; on
                // ERROR the overlay is hidden and the error goes to the fragment's handler.
                val openedDepositsResult = input as Result<Unit>
                val fragment = target as OpenedDepositsBinding
                if (openedDepositsResult.status == Result.Status.ERROR) {
                    val error = openedDepositsResult.error!!
                    fragment.layoutProgress.flProgress.hide()
                    (extra as OpenedDepositsFragment).handleError(error)
                }
                if (openedDepositsResult.status == Result.Status.LOADING) {
                    fragment.layoutProgress.flProgress.show()
                }
                if (openedDepositsResult.status == Result.Status.SUCCESS) {
                    fragment.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            11 -> {
                // Case 11 accepts a null Result and then does nothing.
                val res = input as Result<P2pSuccess>?
                if (res != null) {
                    val viewBinding = target as SelectSenderBinding
                    val fragment = extra as SelectSenderFragment
                    // While loading, the keyboard is closed and the input loses focus, in addition
                    // to the overlay being shown.
                    if (res.status == Result.Status.LOADING) {
                        viewBinding.layoutProgress.flProgress.show()
                        FragmentNavigator.hideKeyboard(fragment.requireActivity())
                        viewBinding.etInput.clearFocus()
                    }
                    if (res.status == Result.Status.SUCCESS) {
                        val result = res.data!!
                        // The P2P result is stored on the fragment before branching, so every
                        // outcome below can read it.
                        fragment.p2pSuccess = result
                        val successValue = result.successValue
                        with(fragment) {
                            // AcceptOTP and AcceptPin each clear the one-time request token and
                            // the selected sender, then open their confirmation screen with the
                            // fragment. OTP gets successValue.value; PIN gets the whole
                            // successValue.
                            if (successValue is PaymentResultDomain.AcceptOTP) {
                                viewBinding.layoutProgress.flProgress.hide()
                                viewModel.also { vm ->
                                    vm.processUseCase.cleanOneTimeRequestToken()
                                    vm.selectedSenderId = null
                                }
                                FragmentNavigator.openFragment(requireActivity(),
                                    ConfirmPaymentOtpFragment.getInstance(successValue.value, fragment),
                                )
                            } else if (successValue is PaymentResultDomain.AcceptPin) {
                                viewBinding.layoutProgress.flProgress.hide()
                                viewModel.also { vm ->
                                    vm.processUseCase.cleanOneTimeRequestToken()
                                    vm.selectedSenderId = null
                                }
                                FragmentNavigator.openFragment(requireActivity(),
                                    ConfirmPaymentPinFragment.getInstance(successValue, fragment),
                                )
                            } else if (successValue is PaymentResultDomain.Success) {
                                // On Success the overlay stays visible; refreshBeforeSuccess is
                                // called with a null p2pSuccess, and goToResult runs only in its
                                // onFinished callback.
                                viewModel.refreshBeforeSuccess(
                                    p2pSuccess = null,
                                    onFinished = { goToResult(viewBinding) },
                                )
                            } else {
                                viewBinding.layoutProgress.flProgress.hide()
                                // Any other result shows the generic error_500 failure dialog,
                                // whose action calls onRetryEnqueue. With design null, every
                                // design field passed is null.
                                showRequestFailed(
                                    description = getString(R.string.error_500),
                                    primaryButtonColor = design?.buttonCornerRadius,
                                    design = DesignInfo(
                                        buttonBackgroundColor = design?.buttonColor,
                                        buttonCornerRadius = design?.buttonCornerRadius,
                                    ),
                                    onActionCallback = {
                                        onRetryEnqueue()
                                    },
                                )
                            }
                        }
                    }
                    if (res.status == Result.Status.ERROR) {
                        val error = res.error

                        with(fragment) {
                            // On ERROR the fragment handles the error first, then hides the
                            // overlay, clears the token and sender, and re-enables the send
                            // button.
                            handleError(error!!)
                            viewBinding.layoutProgress.flProgress.hide()
                            viewModel.also { vm ->
                                vm.processUseCase.cleanOneTimeRequestToken()
                                vm.selectedSenderId = null
                            }
                            applyButtonState(
                                true,
                                viewBinding.btnSend,
                                color = BankUtils.parseColorOrNull(design?.buttonColor),
                            )
                        }
                    }
                }
                return Unit
            }
            else -> {
                // The else branch enables Next only for the Enabled state; every other state
                // disables it. Both paths parse the same design button colour, which may yield
                // null.
                val nextButtonState = input as AgreementViewModel.NextButtonState
                if (nextButtonState is AgreementViewModel.NextButtonState.Enabled) {
                    with(target as DepositAmountFragment) {
                        with(extra as FragmentSetDepositAmountBinding) {
                            applyButtonState(
                                true,
                                btnNext,
                                color = BankUtils.parseColorOrNull(design?.buttonColor),
                            )
                        }
                    }
                } else {
                    with(target as DepositAmountFragment) {
                        with(extra as FragmentSetDepositAmountBinding) {
                            applyButtonState(
                                false,
                                btnNext,
                                color = BankUtils.parseColorOrNull(design?.buttonColor),
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
