/*
 * Fills a checkout summary row from a ConfirmationSummaryBlockItem. Only when the item's click
 * action is OPEN_KASTACARD, the row also gets a click that starts the bank or its onboarding, with
 * CHECKOUT as the entry point. onFinishInflate creates the binding and then injects the controller
 * from the view's fragment scope. bind must therefore come after inflation: before that the
 * binding is null and bind returns without doing anything.
 */
package ua.telviro.ui.checkout.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.data.rest.entities.api2.freebank.checkout.ClickAction
import ua.telviro.data.rest.entities.api2.freebank.checkout.ConfirmationSummaryBlockItem
import ua.telviro.databinding.CheckoutSummaryKastacardItemViewBinding
import ua.telviro.ui.checkout.ViewScope
import ua.telviro.ui.freebank.FreeBankController

/**
 * Checkout summary row of the Nortazo card (row id KASTACARD) while the card is not the selected
 * payment: icon, label and value of the row; its action opens the bank (or its onboarding).
 */
class SummaryNortazoCardItemView : LinearLayout {

    @Inject
    lateinit var freeBankController: FreeBankController

    private var binding: CheckoutSummaryKastacardItemViewBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CheckoutSummaryKastacardItemViewBinding.bind(this)
        // The click listener reads freeBankController only when clicked, so injecting after the
        // binding is created is enough.
        ViewScope.viewFragmentScope(context).inject(this)
    }

    fun bind(item: ConfirmationSummaryBlockItem) {
        val binding = binding ?: return
        binding.payInfoLabel.text = item.label
        binding.payInfoValue.text = item.value
        val iconUrl = item.icon?.png
        // A null icon, a null png or an empty URL all hide the icon, so a rebound row never shows
        // an icon left over from an earlier item.
        if (iconUrl.isNullOrEmpty()) {
            binding.payInfoIcon.visibility = View.GONE
        } else {
            binding.payInfoIcon.visibility = View.VISIBLE
            binding.payInfoIcon.setImageUrl(iconUrl)
        }
        if (item.clickAction == ClickAction.OPEN_KASTACARD) {
            binding.payInfoAction.visibility = View.VISIBLE
            setOnClickListener {
                freeBankController.launchBankOrOnboarding(context, FreeBankController.FreeBankStartsFromEnum.CHECKOUT)
            }
        } else {
            binding.payInfoAction.visibility = View.GONE
            // Clearing the listener matters when the view is bound again: without it, a row with
            // no action would still open the bank.
            setOnClickListener(null)
        }
    }
}
