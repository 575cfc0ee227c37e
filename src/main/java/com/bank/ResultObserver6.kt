/*
 * Dispatches one callback over several screens, picking the branch by id. Branch 1 fills a Bundle
 * of screen arguments. Branches 2, 3 and 9 take a Result and switch a binding and its fragment
 * between loading, success and error views. Branch 5 renders a countdown timer state, and every
 * other id treats the input as a string resource and disables a top-up button. Each branch casts
 * p0, first and second to its own expected types, so the id must match the objects given to the
 * constructor or a ClassCastException is thrown.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.bank.domain.model.Result
import com.bank.domain.model.bankinfo.BankInfo
import com.bank.domain.model.card.CardCvv
import com.bank.domain.model.card.OpenCard
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.rebbix.telviro.R
import java.net.URLEncoder
import java.security.Key
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.skins.CardSkinsFragment
import com.bank.creditdnepr.view.DotIndicatorView
import com.bank.domain.model.card.CardSkins

/**
 * Shared callback for several screens; [id] selects which one runs,
 * [first] and [second] carry the captured objects.
 */
class ResultObserver6(val id: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * Every branch returns Unit. The value exists only to satisfy the (Any?) -> Any? signature.
     */
    override fun invoke(p0: Any?): Any? {
        when (id) {
            1 -> {
                val bundle = p0 as Bundle
                // The ArrayList constructor copies the captured list, so later changes to the
                // source list do not reach the bundle.
                bundle.putParcelableArrayList("list_rates", ArrayList(first as ArrayList<Parcelable>))
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", second as Design?)
                return Unit
            }
            2 -> {
                val result = p0 as Result<*>
                val binding = first as CardDetailsBinding
                val fragment = second as CardDetailsFragment
                // The three status checks are separate ifs, so a Result whose status matches none
                // of them leaves the views unchanged.
                if (result.status == Result.Status.LOADING) {
                    result.data as CardCvv?
                    binding.progressCvv.show()
                    // isCvvLoading stays true until a SUCCESS or ERROR result clears it.
                    fragment.isCvvLoading = true
                    binding.tvCvv.text = ""
                }
                if (result.status == Result.Status.SUCCESS) {
                    // A SUCCESS result must carry non-null data, or the !! throws a
                    // NullPointerException.
                    val cvv = result.data!! as CardCvv
                    fragment.isCvvLoading = false
                    binding.progressCvv.hide()
                    binding.tvCvv.text = cvv.cvv
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    fragment.isCvvLoading = false
                    binding.progressCvv.hide()
                    // isCvvError is set here but is not reset by the SUCCESS branch above.
                    fragment.isCvvError = true
                    // After a failure the CVV field shows a mask instead of staying blank as it
                    // does while loading.
                    binding.tvCvv.text = "***"
                    fragment.showError(error)
                }
                return Unit
            }
            3 -> {
                val result = p0 as Result<*>
                val binding = first as CardSkinsBinding
                if (result.status == Result.Status.LOADING) {
                    result.data as CardSkins?
                    binding.progressLayout.flProgress.show()
                }
                // The fragment cast runs for every status, so a wrong second object fails even on
                // LOADING.
                val fragment = second as CardSkinsFragment
                if (result.status == Result.Status.SUCCESS) {
                    val skins = result.data!! as CardSkins
                    fragment.skins = skins
                    fragment.selectedSkin = skins.currentBackground
                    binding.progressLayout.flProgress.hide()
                    binding.mcvCard.show()
                    val items = ArrayList<SkinItem>()
                    for (skin in skins.skins) {
                        val order = skin.order
                        val background = skin.background
                        val backgroundTextColor = skin.backgroundTextColor
                        val debitBlur = skin.isDebitBlur
                        val creditBlur = skin.isCreditBlur
                        val debitBlurColor = skin.debitBlurColor
                        val creditBlurColor = skin.creditBlurColor
                        // An item is marked current when its profileId equals that of
                        // currentBackground. Duplicate profileIds would mark several items.
                        val isCurrent = skin.profileId == skins.currentBackground.profileId
                        val profileId = skin.profileId
                        items.add(
                            SkinItem(
                                order, backgroundTextColor, debitBlur, debitBlurColor,
                                creditBlur, creditBlurColor, background, isCurrent, profileId
                            )
                        )
                    }
                    // The sort is ascending and stable. For example, orders 3, 1, 2 become 1, 2,
                    // 3, and equal orders keep their list order.
                    val sortedItems = items.sortedWith(compareBy { it.order })
                    val skinsBinding = fragment.binding
                    // Each SUCCESS builds a new adapter that replaces the fragment's previous one.
                    fragment.pagerAdapter = SkinPagerAdapter(CardSkinLambda(fragment, 0, sortedItems, skinsBinding))
                    // The sorted items are turned into pager pages by the companion's chunkSkins
                    // extension.
                    val pagerItems = with(CardSkinsFragment) { sortedItems.chunkSkins() }
                    val adapter = fragment.pagerAdapter
                    if (adapter != null) {
                        adapter.items = pagerItems
                        adapter.notifyDataSetChanged()
                    }
                    // The pager receives the adapter only after its items are set and
                    // notifyDataSetChanged has run.
                    skinsBinding.vpSkins.adapter = fragment.pagerAdapter
                    // The indicator is looked up by id from the root view and attached to the same
                    // pager on every successful load.
                    skinsBinding.root.findViewById<DotIndicatorView>(R.id.dotIndicator).attachViewPager(skinsBinding.vpSkins)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    val button = binding.btnChangeSkin
                    val design = fragment.design
                    // On failure the change-skin button is disabled and tinted with the design's
                    // buttonColor, or given null when that colour cannot be parsed.
                    fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(design?.buttonColor))
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            5 -> {
                val state = p0 as TimerState
                val binding = first as AuthBinding
                when (state) {
                    is CountdownState -> {
                        val string = (second as OtpFragment).getString(R.string.otp_screen_timer_text)
                        // The resource text is formatted with the remaining seconds from the
                        // countdown state.
                        binding.tvResendMessage.text = String.format(string, state.seconds)
                        binding.tvResendMessage.show()
                        binding.tvResend.hide()
                    }
                    // When the countdown ends, the wait message is swapped for the resend action.
                    // Any other TimerState leaves the views unchanged.
                    EmptyFunction -> {
                        binding.tvResendMessage.hide()
                        binding.tvResend.show()
                    }
                }
                return Unit
            }
            9 -> {
                val result = p0 as Result<*>
                val binding = first as SelectRecipientBinding
                if (result.status == Result.Status.LOADING) {
                    result.data as List<*>?
                    binding.progressLayout.flProgress.show()
                }
                val fragment = second as SelectRecipientFragment
                if (result.status == Result.Status.SUCCESS) {
                    val banks = result.data!! as List<*>
                    binding.progressLayout.flProgress.hide()
                    // first() throws NoSuchElementException on an empty list. Only the first bank
                    // is used for the header.
                    fragment.updateRecipientHeader(banks.first() as BankInfo)
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    binding.progressLayout.flProgress.hide()
                    fragment.showError(error)
                }
                return Unit
            }
            else -> {
                // This branch handles every id not matched above, including 4, 6, 7 and 8.
                val messageRes = p0 as Int
                val button = (second as TopUpBinding).btnTopUp
                val fragment = first as TopUpPhoneAmountFragment
                val design = fragment.design
                // The top-up button is disabled before the message is shown, with the same colour
                // fallback as the skins error branch.
                fragment.applyButtonState(false, button, null, BankUtils.parseColorOrNull(design?.buttonColor))
                val message = fragment.getString(messageRes)
                // The banner is the screen's top info toast with the text resolved from the
                // resource id.
                fragment.showCustomToast(message)
                return Unit
            }
        }
    }
}
