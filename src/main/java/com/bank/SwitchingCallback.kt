/*
 * Routes one typed result into screen updates, chosen by the caseId given at construction. invoke
 * casts its single argument and the first and second fields to the types its branch expects, so
 * the caller must pair each case number with matching objects. Case 1 takes a profile load result
 * and finishes setting up a card details fragment. Case 8 takes a template save result and shows a
 * success dialog or an error. Any other number toggles a promo-code row on a deposit amount screen
 * from a Boolean.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView


import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.cash.CashCreditActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.cashcredit.ProductsList
import com.bank.domain.model.design.Design
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.templates.TemplateParams
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R


/**
 * Single callback type shared by several screens and DAOs; [caseId] selects the handler,
 * [first] and [second] are the values it works on.
 */
class SwitchingCallback(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * The casts to generic Result types can't be checked at runtime because of type erasure, so a
     * list with the wrong element type would fail later, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {

        // A caseId without its own branch falls to the else branch, which expects a Boolean value and a
        // DepositCalculatorBinding; any new case number must be added above it.
        when (caseId) {
            // The UI cases all return Unit.
            1 -> {
                // A value that isn't a Result throws ClassCastException here.
                val res = value as Result<List<Profile>>
                val binding = first as CardDetailsBinding

                // The three status checks are separate ifs, so a status matching none of them only
                // returns Unit.
                if (res.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }

                if (res.status == Result.Status.SUCCESS) {
                    // The null assertion throws if a SUCCESS result carries null data.
                    val profiles = res.data!!
                    binding.layoutProgress.flProgress.hide()
                    // With an empty list the progress is hidden but the fragment isn't set up and
                    // its observers stay registered, so a later emission runs this branch again.
                    if (profiles.isNotEmpty()) {
                        val profile = profiles.first()

                        val m = (second as CardDetailsFragment)
                        m.profile = profile

                        // The card comes from the fragment arguments under the key "card" and goes
                        // through decryptCard with the fragment's rsa before it is stored in
                        // m.card.
                        val card = m.requireArguments().getParcelable<Card>("card")
                        if (card != null) {
                            BankUtils.decryptCard(card, m.rsa)
                        }
                        m.card = card

                        // Details load only when both the card and its id are non-null, while
                        // loadCards runs either way.
                        card?.id?.let { m.cardViewModel.loadCardDetails(it) }

                        m.cardViewModel.loadCards()

                        // The fragment observes its view model and binds the card only when a card
                        // was found.
                        m.card?.let {
                            m.observeViewModel(m.binding)
                            m.bindCard(it)
                        }

                        if (m.card?.settings?.isCredit == true) {
                            m.cardViewModel.loadCreditDetails()
                        }
                        // Removing the profile observers after a non-empty success keeps this
                        // setup from running again in the same view lifecycle.
                        m.cardViewModel.profiles.removeObservers(m.viewLifecycleOwner)
                    }
                }
                if (res.status == Result.Status.ERROR) {
                    res.error!!
                    binding.layoutProgress.flProgress.hide()
                }
                return Unit
            }
            8 -> {
                val q = value as Result<Unit>
                val binding = first as SelectSenderBinding
                if (q.status == Result.Status.LOADING) {
                    binding.layoutProgress.flProgress.show()
                }
                // The cast sits outside the status checks, so second must be a
                // SelectSenderFragment for every status.
                val f = second as SelectSenderFragment
                if (q.status == Result.Status.SUCCESS) {
                    q.data!!
                    binding.layoutProgress.flProgress.hide()
                    val bindingItemRecyclerOption = DialogBinding2.inflate(LayoutInflater.from(f.requireContext()))
                    // The dialog gets a negative handler built with case 2 and a positive one
                    // built with case 11.
                    val actionNegative = ViewBindingHandler(f, 2)
                    val actionPositive = ActionLambda(f, 11)
                    f.replaceWithTopAnimation(
                        BindingDialogFragment(
                            bindingItemRecyclerOption,
                            R.layout.dialog_save_template_success,
                            actionNegative,
                            actionPositive
                        )
                    )
                }
                if (q.status == Result.Status.ERROR) {
                    val error = q.error!!
                    binding.layoutProgress.flProgress.hide()
                    // saveFailed is set before showError is called.
                    f.saveFailed = true
                    f.showError(error)
                }
                return Unit
            }
            else -> {
                // A null or non-Boolean value throws here.
                val showDiscount = value as Boolean
                val binding = first as DepositCalculatorBinding
                when (showDiscount) {
                    true -> {
                        binding.llDiscount.show()
                        val fragment = second as DepositAmountFragment
                        val design = fragment.design
                        val screens = design?.screens
                        val enterAmountScreen = screens?.openNewDepositEnterAmount
                        val icon = enterAmountScreen?.openNewDepositEnterAmountPromoCodeIcon
                        // If any link from design to icon is null, the bundled ticket drawable is
                        // used.
                        icon?.let { binding.ivDiscountImage.loadImage(it) } ?: run {
                            binding.ivDiscountImage.setImageResource(R.drawable.ic_ticket_discount)
                        }
                        // The text color changes only when the configured color parses; otherwise
                        // the current color stays.
                        BankUtils.parseColorOrNull(
                            fragment.design?.screens?.openNewDepositEnterAmount?.openNewDepositEnterAmountPromoCodeTextColor
                        )?.let {
                            binding.tvAddPromo.setTextColor(
                                it
                            )
                        }
                        binding.tvAddPromo.text = fragment.getString(R.string.deposit_amount_screen_add_promo)
                    }
                    else -> {
                        // The false branch never casts second, so any object works there.
                        binding.llDiscount.hide()
                    }
                }
                return Unit
            }
        }
    }
}
