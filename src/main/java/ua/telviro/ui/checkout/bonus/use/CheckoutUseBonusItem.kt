/*
 * Row view for one bonus in the checkout bonus list. bind fills it from a Bonus and the adapter's
 * selection flag, and sends clicks on the row or its checkbox to the given callback. The binding
 * is created in onFinishInflate, so bind works only on a view inflated from layout, which is how
 * the adapter creates it. The expiry line comes from getValidDate, which uses one shared
 * formatter.
 */
package ua.telviro.ui.checkout.bonus.use

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import java.text.SimpleDateFormat
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.databinding.CheckoutUseBonusItemBinding
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils

class CheckoutUseBonusItem : ConstraintLayout {
    lateinit var binding: CheckoutUseBonusItemBinding
    /**
     * Reused on every bind; getValidDate sets its time zone and month names before each format.
     */
    private val mViewDf = SimpleDateFormat("HH:mm, dd MMMM yyyy")

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(bonus: Bonus, isSelected: Boolean, iBonusClick: BonusUseCheckoutAdapter.IBonusClick) {
        val enabled = !bonus.disabled
        // Listeners are attached only for enabled bonuses; the row and checkbox enabled flags
        // below take the same value.
        if (enabled) {
            setOnClickListener { iBonusClick.click() }
            binding.useBonusCheckbox.setOnClickListener { iBonusClick.click() }
        }
        isEnabled = enabled

        // A minimum basket amount of exactly zero hides this line; any other value is formatted
        // into it.
        if (bonus.min_basket_amount == .0f) {
            binding.minBasketAmountTextView.visibility = View.GONE
        } else {
            binding.minBasketAmountTextView.visibility = View.VISIBLE
            binding.minBasketAmountTextView.text =
                resources.getString(R.string.min_basket_amount_text, bonus.min_basket_amount)
        }
        binding.useBonusValue.text = resources.getString(R.string.hrn_float, bonus.amount)
        binding.useBonusName.text = bonus.description.orEmpty()
        binding.useBonusDate.text = getValidDate(bonus)
        binding.useBonusCheckbox.isChecked = isSelected
        binding.useBonusCheckbox.isEnabled = enabled
    }

    /**
     * Returns an empty string when validUntil is null. Otherwise it returns the lowercased date_to
     * text, a space, and the date in HH:mm, dd MMMM yyyy form.
     */
    fun getValidDate(item: Bonus): String {
        val builder = StringBuilder()
        if (item.validUntil != null) {
            mViewDf.timeZone = DeviceUtils.getUATimeZone()
            DateTimeUtils.setMonthNames(mViewDf)
            builder.append(resources.getString(R.string.date_to).lowercase(Locale.ROOT))
                .append(" ")
                .append(mViewDf.format(item.validUntil))
        }
        return builder.toString()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CheckoutUseBonusItemBinding.bind(this)
    }
}
