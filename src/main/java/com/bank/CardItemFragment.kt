/*
 * Shows one payment card: the card comes from the fragment arguments, and bindCard draws its
 * logos, name, masked number, blocked state, balance and credit details into the bound view.
 * onViewCreated binds the argument card first, then observes the card list and the activity-wide
 * account event, then starts a load. A later list result rebinds only when this card's status
 * changed. The fields card, balanceFlag, lastBalance and balanceAnimator carry state between
 * binds. Balance changes between binds are animated from the previously shown amount.
 */
package com.bank

import android.Manifest
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bank.BalanceFormatter2.setAmountText
import com.bank.data.keystore.RSA
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CreditLimitStatus
import com.bank.domain.model.card.isNortazo
import com.bank.domain.model.card.isOranta
import com.rebbix.telviro.R
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardItemFragment : BaseFragment2(R.layout.view_main_screen_card_item) {

    /**
     * Written only by bindCard. It is lateinit, so onCardsDataObserve would throw if it ran before
     * the first bind; onViewCreated binds before it registers that observer.
     */
    lateinit var card: Card

    private var job: Job? = null
    /**
     * Flipped by a double tap and overwritten by accountEvent. It is forwarded as the last
     * argument to every amount formatting call in this class.
     */
    private var balanceFlag: Boolean = false

    private val binding by viewBinding(ViewMainScreenCardItemBinding::bind)
    private val balanceViewModel: CardsAndAccountsViewModel by viewModel()
    private val cardLimitViewModel: CardsAndAccountsViewModel by viewModel()
    /**
     * Starts at 0, so the first tap always passes the 500 ms check.
     */
    private var lastClickTime: Long = 0L
    var isRefreshing: Boolean = false
    private val rsa: RSA by inject()
    /**
     * Kept so that bindCard can skip starting a second animation while one runs, and so that
     * onDestroyView can cancel it.
     */
    var balanceAnimator: ValueAnimator? = null
    private val cardViewModel: AccountViewModel by activityViewModel()
    private var lastUpdateTime: Long = 0L
    /**
     * Null until the first bind, so the first bind writes the amount directly instead of
     * animating.
     */
    var lastBalance: Double? = null

    /**
     * Registered in a property initializer, which meets the Activity Result API rule that
     * registration happens before the fragment starts. The only reaction is a redraw of the blur
     * view on RESULT_OK.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            binding.blurView.invalidate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each color is applied only when its key is present in the arguments, so a missing color
        // leaves the view's default.
        arguments?.takeIf { it.containsKey(EXTRA_COPY_BACKGROUND_COLOR) }?.getInt(EXTRA_COPY_BACKGROUND_COLOR)?.let {
            binding.tvMessage.setBackgroundColor(it)
        }

        arguments?.takeIf { it.containsKey(EXTRA_COPY_TEXT_COLOR) }?.getInt(EXTRA_COPY_TEXT_COLOR)?.let {
            binding.tvMessage.setTextColor(it)
        }

        // requireArguments throws when there are no arguments, and the cast throws when CARD is
        // absent. newInstance always puts CARD.
        bindCard(requireArguments().getParcelable<Parcelable>(CARD) as Card)

        cardLimitViewModel.cards.observe(viewLifecycleOwner, onCardsDataObserve())

        cardViewModel.accountEvent.observe(viewLifecycleOwner, onBalanceFlag())

        // Results arrive through onCardsDataObserve, which is already registered at this point.
        cardLimitViewModel.loadData()
    }

    /**
     * Only SUCCESS is handled, and null data counts as an empty list. Because of the sort, a
     * duplicate id resolves to the entry with the lowest order. A rebind happens only when status
     * or statusId differ, so a changed balance alone does not redraw.
     */
    private fun onCardsDataObserve(): (Result<List<Card>>) -> Unit = { result ->
        if (result.status == Result.Status.SUCCESS) {
            val sortedList = result.data.orEmpty().sortedBy { it.order }
            sortedList
                .find { it.id == card.id }
                ?.let { filteredCard ->
                    if (card.status != filteredCard.status || card.statusId != filteredCard.statusId) {
                        card = filteredCard
                        bindCard(card)
                    }
                }
        }
    }

    /**
     * Public, and called again on every status change. It replaces both click listeners and
     * redraws every part of the card.
     */
    fun bindCard(card: Card) {
        this.card = card

        with(binding) {
            viewDoubleClick.setOnClickListener {
                // Taps within 500 ms of the previous accepted click are ignored.
                if (System.currentTimeMillis() - lastClickTime > 500) {
                    lastClickTime = System.currentTimeMillis()
                    // The new flag is pushed to the shared activity view model as well as kept
                    // locally.
                    balanceFlag = !balanceFlag
                    cardViewModel.isMaskedBalanceUseCase.setIsMaskedCard(balanceFlag)
                }
            }

            mcvCard.setOnClickListener(CardDetailsClickListener(this@CardItemFragment, card))

            // A statusId of 0 hides the blocked overlay, and any other value shows it.
            if (card.statusId == 0) {
                clBlockedCardBlock.hide()
            } else {
                clBlockedCardBlock.show()
            }

            // A frozen credit limit shows the overlay even when statusId is 0, with a snowflake
            // image tinted white.
            if (card.balances.getCardCreditLimitStatus() == CreditLimitStatus.FROZEN) {
                clBlockedCardBlock.show()
                ivLockedImage.setImageResource(R.drawable.ic_frozen_limit_snowflake)
                ivLockedImage.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), ua.telviro.R.color.white)
                )
            }

            val isCardNortazo = card.isNortazo()

            // When bankLogo is empty, ivCardLogo keeps whatever image it already had.
            if (isCardNortazo) {
                ivCardLogo.hide()
                ivNortazoLogo.show()
                ImageLoader.load(ivNortazoLogo, card.displayedInfo.providerLogo)
            } else if (card.displayedInfo.bankLogo.isNotEmpty()) {
                ImageLoader.load(ivCardLogo, card.displayedInfo.bankLogo)
            }

            val isDiya = card.settings.isDiyaCard ||
                    card.isOranta() ||
                    card.isNortazo()

            // Nortazo and Oranta cards take the Diya layout too. Only Diya and Nortazo cards use the
            // small provider logo, while Oranta uses eSupportBig.
            if (isDiya) {
                ivCardDiyaProviderType.show()
                tvCardName.hide()
                ImageLoader.load(
                    ivCardDiyaProviderType,
                    if (card.settings.isDiyaCard || card.isNortazo()) {
                        card.displayedInfo.eSupportSmallProviderLogo
                    } else {
                        card.displayedInfo.eSupportBig
                    }
                )

                if (card.isNortazo()) {
                    // The Nortazo provider image is fixed at 70x70 dp, anchored to the parent's top
                    // and end with a 12 dp end margin.
                    val widthDp = resources.dpToPx(70f).toInt()
                    val heightDp = resources.dpToPx(70f).toInt()

                    val layoutParams = ConstraintLayout.LayoutParams(widthDp, heightDp).apply {
                        topMargin = resources.dpToPx(0f).toInt()
                        marginEnd = resources.dpToPx(12f).toInt()
                    }
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    ivCardDiyaProviderType.layoutParams = layoutParams
                }
            } else {
                ivCardDiyaProviderType.hide()
                tvCardName.show()
                // An empty custom name falls back to the card title.
                val customName = card.displayedInfo.customName
                tvCardName.text =
                    if (customName.isEmpty()) card.displayedInfo.title else customName
            }

            // The eSupport badge shows only for cards that are not Diya, Oranta or Nortazo. Those
            // three fall into the else branch, where Nortazo hides the type icon.
            if (card.displayedInfo.eSupportBig.isNotEmpty() && !card.settings.isDiyaCard && !card.isOranta() && !card.isNortazo()) {
                ivESupport.show()
                ImageLoader.load(ivESupport, card.displayedInfo.eSupportBig)
                ImageLoader.load(ivCardType, card.displayedInfo.eSupportSmallProviderLogo)
            } else {
                ivESupport.hide()
                if (card.isNortazo()) {
                    ivCardType.hide()
                } else {
                    // Diya cards and ordinary cards both use providerLogo. Only Oranta cards use
                    // the small eSupport provider logo.
                    val logo = when {
                        card.settings.isDiyaCard -> card.displayedInfo.providerLogo
                        card.isOranta() -> card.displayedInfo.eSupportSmallProviderLogo
                        else -> card.displayedInfo.providerLogo
                    }
                    ImageLoader.load(ivCardType, logo)
                }
            }
            tvCardNumber.text = maskedTail(5, card.displayedInfo.maskedNumber)

            val amount = card.balances.getCurrentCardAmount()
            val currentBalance = card.balances.getCurrentCardAmount()
            val currencySymbol = card.displayedInfo.currencySymbol
            val showCoins = card.displayedInfo.isShowCoins

            // Animate only when the balance changed since the last bind and no animation is running
            if (lastBalance == null || lastBalance == currentBalance || balanceAnimator?.isRunning == true) {
                setAmountText(tvCardBalance, amount, currencySymbol, showCoins, true, null, balanceFlag)
                lastBalance = amount
            } else {
                // The null case was handled above, so lastBalance is set here. For example, a
                // lastBalance of 100.0 and an amount of 150.0 count up over 1500 ms, slowing down
                // toward the end.
                balanceAnimator = ValueAnimator.ofFloat(lastBalance!!.toFloat(), amount.toFloat())
                balanceAnimator?.apply {
                    duration = 1500
                    interpolator = DecelerateInterpolator(3f)
                    addUpdateListener { valueAnimator ->
                        val animVal = valueAnimator.animatedValue as Float
                        val animAmount = animVal.toDouble()

                        // balanceFlag is read at each frame, so a flag change during the animation
                        // shows on the next frame.
                        setAmountText(
                            tvCardBalance,
                            animAmount,
                            currencySymbol,
                            showCoins,
                            true,
                            null,
                            balanceFlag,
                        )
                    }
                    addListener(object : AnimatorListener {
                        // Android also calls onAnimationEnd after a cancel, so a cancelled
                        // animation still writes the final amount and updates lastBalance.
                        override fun onAnimationEnd(animation: Animator) {
                            setAmountText(
                                tvCardBalance,
                                amount,
                                currencySymbol,
                                showCoins,
                                true,
                                null,
                                balanceFlag,
                            )
                            // lastBalance changes only at the end of the animation. A bind during
                            // the animation therefore finds it running and writes the new amount
                            // directly.
                            lastBalance = amount
                        }

                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) = Unit
                        override fun onAnimationCancel(animation: Animator) = Unit
                    })
                    start()
                }
            }

            bindCredit(card)
        }
    }

    private fun bindCredit(card: Card) {
        with(binding) {
            if (card.settings.isCredit) {
                llCreditLimitInfo.show()
                // The used-limit title appears only when some credit has been used.
                if (card.balances.creditUsed.toDoubleOrZero() > 0) {
                    tvUsedCreditLimitTitle.show()
                    tvUsedCreditLimitTitle.text =
                        getString(R.string.card_skins_new_design_screen_used_credit_limit_text) + ": " + AmountFormatter.format(
                            card.balances.creditUsed.toDoubleOrZero(),
                            card.displayedInfo.isShowCoins,
                            balanceFlag,
                        ) + card.displayedInfo.currencySymbol
                }
                val leftTextForUsedCreditLimitValue = StringBuilder()

                // With creditUsed 200 and creditLimit 1000, the text is the word_from string
                // followed directly by the formatted 1000 and the currency symbol. With creditUsed
                // 0, it is the expected-limit title, ": ", then the formatted 1000 and the symbol.
                if (card.balances.creditUsed.toDoubleOrZero() > 0) {
                    leftTextForUsedCreditLimitValue.append(getString(R.string.word_from))
                } else {
                    leftTextForUsedCreditLimitValue.append(getString(R.string.expected_credit_limit_screen_title))
                    leftTextForUsedCreditLimitValue.append(": ")
                }
                leftTextForUsedCreditLimitValue.append(
                    AmountFormatter.format(
                        card.balances.creditLimit.toDoubleOrZero(),
                        card.displayedInfo.isShowCoins,
                        balanceFlag,
                    )
                )
                leftTextForUsedCreditLimitValue.append(card.displayedInfo.currencySymbol)

                tvUsedCreditLimitValue.text = leftTextForUsedCreditLimitValue.toString()

                // Unlike the credit values, amountOwnFunds is compared as a number and then
                // converted with AmountFormatter.toAmount before formatting.
                if (card.balances.amountOwnFunds > 0) {
                    tvOwnMoney.show()
                    tvOwnMoney.text =
                        getString(R.string.card_title_text_on_money) + ": " + AmountFormatter.format(
                            AmountFormatter.toAmount(card.balances.amountOwnFunds),
                            card.displayedInfo.isShowCoins,
                            balanceFlag,
                        ) + card.displayedInfo.currencySymbol
                }

            } else {
                llCreditLimitInfo.hide()
            }
        }
    }

    /**
     * Only the field changes. The shown text picks up the new flag at the next bind, or at the
     * next frame of a running animation.
     */
    private fun onBalanceFlag(): (Boolean) -> Unit = {
        it.let {
            balanceFlag = it
        }
    }

    /**
     * The animator is cancelled before super.onDestroyView, while the binding can still be used by
     * the end callback that the cancel triggers.
     */
    override fun onDestroyView() {
        job?.cancel()
        job = null
        balanceAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Left empty, so this page ignores the toolbar margin.
     */
    override fun setToolbarTopMargin(topMargin: Int) {}

    companion object {
        const val EXTRA_COPY_BACKGROUND_COLOR = "EXTRA_COPY_BACKGROUND_COLOR"
        const val EXTRA_COPY_TEXT_COLOR = "EXTRA_COPY_TEXT_COLOR"
        /**
         * Bundle key under which newInstance stores the Parcelable card that onViewCreated reads.
         */
        const val CARD = "card"

        /** A page for [card]; the selected ids are the pager's and are not read by the page. */
        fun newInstance(card: Card, selectedAccountId: Int?, selectedCardId: Int?): CardItemFragment =
            CardItemFragment().apply { arguments = Bundle().apply { putParcelable(CARD, card) } }
    }

}
