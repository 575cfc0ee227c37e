/*
 * Shows one bank account as a card: its balance, IBAN, names and a blocked-state block.
 * bindAccount writes these fields and animates the balance from the last value shown;
 * onViewCreated binds the account from the fragment arguments and installs the tap handlers.
 * lastBalance carries the shown balance from one bind to the next. Both double-tap listeners share
 * previousClickTime and lastClickTime, so a tap on one view followed within 250 ms by a tap on the
 * other also counts as a double tap.
 */
package com.bank

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.databinding.FragmentBankAccountBinding
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsActivity
import com.bank.domain.model.account.Account
import com.rebbix.telviro.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BankAccountFragment : BaseFragment2(R.layout.fragment_bank_account) {

    val binding by viewBinding(FragmentBankAccountBinding::bind)
    private val viewModel by viewModel<AccountsViewModel>()
    var account: Account? = null
    /**
     * Balance last written to tvBalanceAccount; null until the first bind, so the first bind
     * writes without animating. During an animation it still holds the starting value until
     * onAnimationEnd.
     */
    private var lastBalance: Double? = null
    private var balanceAnimator: ValueAnimator? = null

    /**
     * Times in milliseconds of the two most recent taps; 0 means no pending first tap.
     */
    private var previousClickTime: Long = 0
    private var lastClickTime: Long = 0
    /**
     * Cleared when a balance animation ends.
     */
    var hasPendingUpdate = false

    fun bindAccount(account: Account) {
        this.account = account

        with(binding) {
            lastBalance?.let {
                // Exact Double comparison: an unchanged amount is rewritten directly and nothing
                // animates.
                if (it != account.balances.amount) {
                    // When an animation is already running, it is cancelled and the new balance
                    // is written directly.
                    if (balanceAnimator?.isRunning != true) {
                        // Example: lastBalance 100.0 and a new amount of 250.0 count from 100 to
                        // 250 over 1500 ms, slowing strongly near the end. Frames show the Float
                        // value.
                        balanceAnimator = ValueAnimator.ofFloat(
                            lastBalance!!.toFloat(),
                            account.balances.amount.toFloat()
                        ).apply {
                            duration = 1500
                            interpolator = DecelerateInterpolator(3f)
                            addUpdateListener {
                                val animatedValue = it.animatedValue as Float
                                binding.tvBalanceAccount.setAmountText(
                                    animatedValue.toDouble(),
                                    account.displayedInfo.currencySymbol,
                                    account.displayedInfo.isNeedShowCoins
                                )
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    hasPendingUpdate = false

                                    // The final write uses the Double amount, so the view ends on
                                    // the exact balance rather than on the last Float frame.
                                    binding.tvBalanceAccount.setAmountText(
                                        account.balances.amount,
                                        account.displayedInfo.currencySymbol,
                                        account.displayedInfo.isNeedShowCoins
                                    )

                                    lastBalance = account.balances.amount
                                }
                            })
                        }

                        balanceAnimator?.start()
                    } else {
                        // cancel() also runs onAnimationEnd of the old listener, which writes that
                        // listener's account balance. Cancelling first lets the following lines
                        // overwrite it with the new one.
                        balanceAnimator?.cancel()
                        tvBalanceAccount.setAmountText(
                            account.balances.amount,
                            account.displayedInfo.currencySymbol,
                            account.displayedInfo.isNeedShowCoins
                        )
                        lastBalance = account.balances.amount
                    }
                } else {
                        tvBalanceAccount.setAmountText(
                            account.balances.amount,
                            account.displayedInfo.currencySymbol,
                            account.displayedInfo.isNeedShowCoins
                        )
                        lastBalance = account.balances.amount
                }
            } ?: tvBalanceAccount.setAmountText(
                account.balances.amount,
                account.displayedInfo.currencySymbol,
                account.displayedInfo.isNeedShowCoins
            ).also {
                lastBalance = account.balances.amount
            }

            tvIban.text = account.iban
            tvAccountName.text = account.product.name
            tvAccountTitle.text = account.displayedInfo.title

            // Status codes "2", "3", "4" and "8" show the blocked block; any other status hides
            // it.
            if (account.status in blockedStatuses) {
                clBlockedAccountBlock.show()
            } else {
                clBlockedAccountBlock.hide()
            }

            getString(
                R.string.account_block_text,
                "** " + account.iban.takeLast(14)
            )
        }
    }

    override fun onDestroyView() {
        // Cancelling runs onAnimationEnd, which writes to the balance view, so it happens before
        // super.onDestroyView.
        balanceAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the "account" argument set by newInstance; the cast throws if it is absent.
        val account = requireArguments().getParcelable<Account>("account") as Account
        bindAccount(account)

        viewModel.maskedBalance.observe(viewLifecycleOwner) { isMasked ->
        }

        binding.viewDoubleClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()

                // Example: taps at 1000 and 1200 ms are 200 ms apart and count as a double tap.
                // Resetting both times to 0 means a third tap at 1300 compares against 0 and
                // starts a new pair.
                if (lastClickTime - previousClickTime < 250) {
                    previousClickTime = 0
                    lastClickTime = 0

                    // Runs in the view model's scope rather than the view's lifecycle.
                    viewModel.viewModelScope.launch(block = performDoubleClick(viewModel))
                }
            }
        })

        binding.mcvAccount.setOnClickListener {
            // A null account gives a null intent, which startActivity cannot take: the tap throws.
            val intent = this.account?.let { it1 -> AccountDetailsActivity.createIntent(requireContext(), it1) }
            startActivity(intent!!)
        }

        binding.tvBalanceAccount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                previousClickTime = lastClickTime
                lastClickTime = System.currentTimeMillis()

                if (lastClickTime - previousClickTime < 250) {
                    vibrate(ClickEventType.COPY)
                    previousClickTime = 0
                    lastClickTime = 0
                    // A null or false value counts as unmasked, so the balance becomes masked.
                    if (viewModel.maskedBalance.value == true) {
                        viewModel.isMaskedBalanceUseCase.setIsMaskedCard(false)
                    } else {
                        viewModel.isMaskedBalanceUseCase.setIsMaskedCard(true)
                    }
                }
            }
        })
    }

    // Nothing to handle on this screen.
    override fun setToolbarTopMargin(value: Int) {}

    companion object {
        private val blockedStatuses = arrayOf("2", "3", "4", "8")

        /** A page for [account]; onViewCreated reads it back from the "account" argument. */
        fun newInstance(account: Account): BankAccountFragment =
            BankAccountFragment().apply { arguments = Bundle().apply { putParcelable("account", account) } }
    }

}
