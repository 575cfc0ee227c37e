/*
 * ViewPager2 callback that drives the tariff selector screen. onPageScrolled cross-fades a second
 * background image toward the page being revealed and sets the open-card button text.
 * onPageSelected rebuilds the row of currency items for the selected tariff, records the choice
 * through fragment.selectTariff and fragment.selectCurrency, or shows an error dialog when there
 * is nothing to offer. Both read tariffs from fragment.pagerAdapter and skip that work when it is
 * null. lastOffset is the only state carried between calls.
 */
package com.bank

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.CurrencyAccountSelectorFragment
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.triffs.Tariffs
import com.google.android.material.card.MaterialCardView
import com.rebbix.telviro.R

/**
 * Listener for page changes in the [CurrencyAccountSelectorFragment] ViewPager.
 *
 * Updates the currency selection UI, background image transitions, and the open card button text
 * based on the selected [Tariffs].
 *
 * @property fragment The owning [CurrencyAccountSelectorFragment].
 * @property binding The [CurrencyAccountBinding] containing view references.
 */
class PageChangeListener(
    val fragment: CurrencyAccountSelectorFragment,
    val binding: CurrencyAccountBinding
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Previous value of position plus offset, used to infer scroll direction; starting at 0 means
     * the first event with a nonzero offset counts as rightward.
     */
    var lastOffset = 0f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Example: position 2 with offset 0.3 gives 2.3.
        val nextOffset = position + positionOffset

        // Example: 2.1 then 2.3 counts as rightward, so the target is tariffs[3] with alpha 0.3.
        // Going left from page 3, position is 2 and the offset falls from 1, so the target is
        // tariffs[2] with alpha 1 - offset, which rises.
        val isScrollingRight = nextOffset > lastOffset
        lastOffset = nextOffset

        val nextImageView = binding.cardBackgroundNext

        fragment.pagerAdapter?.tariffs?.let { tariffs ->
            val targetTariff = if (isScrollingRight) {
                // getOrNull returns null past the last page, and then the image is left unchanged.
                tariffs.getOrNull(position + 1)
            } else {
                tariffs.getOrNull(position)
            }
            if (targetTariff != null) {
                nextImageView.loadImage(url = targetTariff.background)
                nextImageView.alpha = if (isScrollingRight) positionOffset else 1 - positionOffset
            }
        }

        val actualTariff = fragment.pagerAdapter?.tariffs?.getOrNull(position)
        // Only a tariff for which isDiyaCard is true uses fragment.buttonText, falling back to the
        // default string when that is null; all other tariffs get the default.
        if (actualTariff?.isDiyaCard() == true) {
            fragment.buttonText?.let {
                binding.button.text = it
            } ?: run {
                binding.button.text = fragment.getString(R.string.open_new_card_button_text)
            }
        } else {
            binding.button.text = fragment.getString(R.string.open_new_card_button_text)
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.pagerAdapter?.tariffs?.let { tariffs ->

            val selectedTariff = tariffs[position]
            // Shadows the constructor's binding for the rest of this block with the fragment's
            // current binding.
            val binding = fragment.requireBinding()
            // Cleared on every selection so items from the previous page do not pile up.
            binding.currenciesContainer.removeAllViews()
            val currenciesForLayout = mutableListOf<CurrencyItem>()

            // With a preset tariff code, at most one item is built: the tariff's name if
            // isDiyaCard is true, otherwise its currency ISO. The page's card bin is ignored, and
            // if no tariff matches, the list stays empty and the error dialog is shown.
            if (fragment.selectedTariffCode() != null) {
                fragment.tariffsList.firstOrNull { it.tariffModelCode == fragment.selectedTariffCode() }
                    ?.let {
                        if (it.isDiyaCard()) {
                            currenciesForLayout.addAll(
                                listOf(
                                    CurrencyItem(
                                        6,
                                        it.tariffModelName,
                                        false
                                    )
                                )
                            )
                        } else {
                            currenciesForLayout.addAll(
                                listOf(
                                    CurrencyItem(
                                        6,
                                        it.currencyISO,
                                        false
                                    )
                                )
                            )
                        }
                    }
            } else {
                // Every tariff sharing the selected card bin becomes an item. Only isDiyaCard
                // tariffs carry their own disabled flag. Example: three bin matches in different
                // currencies give three enabled items.
                val currencies =
                    fragment.tariffsList.filter { it.cardBin == selectedTariff.cardBin }
                        .map {
                            if (it.isDiyaCard()) {
                                CurrencyItem(
                                    2,
                                    it.tariffModelName,
                                    it.isDisabled
                                )
                            } else {
                                CurrencyItem(6, it.currencyISO, false)
                            }
                        }
                currenciesForLayout.addAll(currencies)
            }
            if (currenciesForLayout.isNotEmpty()) {
                // Runs for any non-empty list, including a single item whose picker is hidden
                // below.
                fragment.selectTariff(selectedTariff)
                val size = currenciesForLayout.size
                val currenciesScrollView = binding.currenciesScrollView
                val selectCurrencyTitle = binding.selectCurrencyTitle

                // The picker only appears when there is a real choice; its title text depends on
                // whether the selected tariff is a diya card.
                if (size > 1) {
                    selectCurrencyTitle.show()
                    currenciesScrollView.show()

                    if (selectedTariff.isDiyaCard()) {
                        selectCurrencyTitle.text = fragment.getString(R.string.select_diya_program)
                    } else {
                        selectCurrencyTitle.text =
                            fragment.getString(R.string.select_currency_title)
                    }

                    for (currency in currenciesForLayout) {
                        val currencyItem = fragment.layoutInflater.inflate(
                            R.layout.layout_currency_item,
                            binding.currenciesContainer,
                            false
                        ) as ConstraintLayout
                        // The CurrencyItem is stored on the view so code reading the tag can
                        // recover which entry the view shows.
                        currencyItem.tag = currency
                        val currencyCard = currencyItem.findViewById<MaterialCardView>(R.id.mcvCurrency)
                        val currencyTextView =
                            currencyItem.findViewById<TextView>(R.id.tvCurrency)
                        // Up to four items split the row evenly with weight 1 and full height;
                        // five or more keep their own height inside the scroll view.
                        if (currenciesForLayout.size <= 4) {
                            // Resize the currencyItem based on the number of items in the list
                            currencyItem.layoutParams = currencyItem.layoutParams.apply {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            // Set the weight of the currencyItem to 1
                            currencyItem.layoutParams =
                                (currencyItem.layoutParams as LinearLayout.LayoutParams).apply {
                                    weight = 1f
                                }
                        } else {
                            currencyItem.layoutParams = currencyItem.layoutParams.apply {
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                        }
                        currencyTextView.text = currency.label
                        // Disabled items get no click listener, so tapping them selects nothing.
                        if (currency.isDisabled.not()) {
                            currencyItem.setOnClickListener(
                                CurrencyClickListener(
                                    currencyCard,
                                    selectedTariff,
                                    fragment,
                                    currency
                                )
                            )
                        }

                        binding.currenciesContainer.addView(currencyItem)

                        // Selection rule: the first item labelled EXTRA_CURRENCY, else the first
                        // enabled item, else the last item. Example: two disabled items pick the
                        // second.
                        var defaultSelectedCurrency =
                            currenciesForLayout.firstOrNull { it.label == "EXTRA_CURRENCY" }
                                ?: currenciesForLayout.firstOrNull { it.isDisabled.not() }
                        if (defaultSelectedCurrency == null) {
                            defaultSelectedCurrency = currenciesForLayout.last()
                        }
                        fragment.selectCurrency(defaultSelectedCurrency)
                    }
                } else {
                    // A single item hides the title and scroll view, and selectCurrency is not
                    // called on this path.
                    selectCurrencyTitle.hide()
                    currenciesScrollView.hide()
                }
            } else {
                val message = fragment.getString(R.string.all_products_opened)
                val cornerRadius = fragment.design?.buttonCornerRadius
                // Dialog styling is taken from fragment.design; a null design leaves both fields
                // null.
                val errorDialogInfo = DesignInfo(
                    btnFill = fragment.design?.buttonColor,
                    btnCornerRadius = fragment.design?.buttonCornerRadius
                )
                fragment.showErrorDialog(
                    design = errorDialogInfo,
                    buttonCornerRadius = cornerRadius,
                    message = message,
                    errorCloseAction = FragmentAction(fragment, 2)
                )
            }
        }
    }
}
