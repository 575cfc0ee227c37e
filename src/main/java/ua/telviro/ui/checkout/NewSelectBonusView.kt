/*
 * A LinearLayout that shows a checkable list of bonuses, the total amount of the selected ones,
 * and an apply button. onFinishInflate finds the child views and creates a data observer. init
 * then installs a BonusSelectAdapter, and update refreshes it. The observer is registered in
 * onAttachedToWindow only if an adapter is already present, so init must run before the view is
 * attached for totals to follow toggles. The selection lives in the adapter: toggling replaces it,
 * calls notifyDataSetChanged, which fires the observer and recomputes the total here, and posts
 * OnToggleBonusEvent. The apply button posts the current selection.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import ua.telviro.R
import ua.telviro.data.rest.entities.Bonus
import ua.telviro.facilities.EventBus
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.DateTimeUtils
import ua.telviro.utils.DeviceUtils

class NewSelectBonusView : LinearLayout {

    private var listView: RecyclerView? = null
    private var applyProgress: View? = null
    private var bonusesAmountView: TextView? = null
    private var selectedBonusesTitleLayout: View? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * True when init or update received a non-empty selection. It keeps the title shown even when
     * the computed total is zero.
     */
    private var hasDefaultSelection: Boolean = false

    /**
     * Null when there is no BonusSelectAdapter and also when nothing is selected, because the
     * adapter returns null for an empty selection.
     */
    private val selectedBonuses: List<Bonus>?
        get() {
            val adapter = if (listView != null) listView!!.adapter else null
            return if (adapter is BonusSelectAdapter) {
                adapter.getSelectedBonuses()
            } else null
        }

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Runs from onFinishInflate, so these ids are looked up in the inflated children. The apply
     * button must exist for the listener to be set.
     */
    private fun initViews() {
        listView = findViewById(R.id.bonuses_list)
        bonusesAmountView = findViewById(R.id.checkout_selected_bonuses_amount)
        selectedBonusesTitleLayout = findViewById(R.id.checkout_selected_bonuses_layout)
        applyProgress = findViewById(R.id.apply_progress_bar)

        findViewById<View>(R.id.checkout_apply_selected_bonuses).setOnClickListener {
            onApplySelectedBonusesClicked()
        }
    }

    /**
     * Reuses the existing adapter and never creates one, so before init only the amount text
     * changes. The amount is shown as given, not recomputed from the selection.
     */
    fun update(bonuses: List<Bonus>?, selectedBonuses: List<Bonus>?, selectedBonusesAmount: Float) {
        hasDefaultSelection = selectedBonuses != null && !selectedBonuses.isEmpty()

        val adapter = if (listView != null) listView!!.adapter else null
        if (adapter is BonusSelectAdapter) {
            adapter.update(bonuses, selectedBonuses)
        }

        if (bonusesAmountView != null) {
            bonusesAmountView!!.text = resources.getString(
                R.string.hrn_float, selectedBonusesAmount
            )
        }

        // The title is only ever shown here and never hidden, so once it is visible it stays
        // visible.
        if (hasDefaultSelection || selectedBonusesAmount > 0.0f) {
            UiUtils.show(selectedBonusesTitleLayout)
        }
    }
    /**
     * Each call installs a new adapter. The observer follows only the adapter that is present at
     * attach time, so an adapter installed after attach is not observed until the next attach.
     */
    fun init(
        bonuses: List<Bonus>?,
        selectedBonuses: List<Bonus>?,
        selectedBonusesAmount: Float,
        isCheckable: Boolean
    ) {
        hasDefaultSelection = selectedBonuses != null && !selectedBonuses.isEmpty()

        if (listView != null) {
            val layoutManager = LinearLayoutManager(listView!!.context)
            listView!!.layoutManager = layoutManager
            listView!!.adapter = BonusSelectAdapter(
                listView!!.context,
                R.layout.bonus_select_list_item,
                bonuses,
                selectedBonuses,
                isCheckable
            )
        }

        if (bonusesAmountView != null) {
            bonusesAmountView!!.text = resources.getString(R.string.hrn_float, selectedBonusesAmount)
        }

        if (hasDefaultSelection || selectedBonusesAmount > 0.0f) {
            UiUtils.show(selectedBonusesTitleLayout)
        }
    }

    /**
     * Register and unregister both act on the adapter current at that moment. They pair up only if
     * the adapter is not replaced between attach and detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (dataObserver != null && listView != null && listView!!.adapter != null) {
            listView!!.adapter!!.registerAdapterDataObserver(dataObserver!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (dataObserver != null && listView != null && listView!!.adapter != null) {
            listView!!.adapter!!.unregisterAdapterDataObserver(dataObserver!!)
        }
    }

    /**
     * onChanged is the only callback overridden; it is the one that notifyDataSetChanged in
     * toggleBonus triggers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()

        dataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                onBonusSelectionChanged()
            }
        }
    }

    private fun onApplySelectedBonusesClicked() {
        // The event carries a copy of the selection, or null when nothing is selected.
        EventBus.post(OnApplySelectedBonusesEvent(selectedBonuses))
    }

    /**
     * Sums the amounts of the selected bonuses that are not disabled. For example, a selection of
     * 50.5 plus a disabled 20 shows 50.5. With no selection the total is 0, and the title then
     * shows only if there was a default selection.
     */
    private fun onBonusSelectionChanged() {
        var amount = 0f
        selectedBonuses?.let {
            val availableBonuses = it.toList().filter { bonus -> !bonus.disabled }
            val amountSum = availableBonuses.sumOf { it.amount.toDouble() }
            amount = amountSum.toFloat()
        }

        if (bonusesAmountView != null) {
            bonusesAmountView!!.text = resources.getString(R.string.hrn_float, amount)
        }

        if (hasDefaultSelection || amount > 0.0f) {
            UiUtils.show(selectedBonusesTitleLayout)
        }
    }

    class OnApplySelectedBonusesEvent(selectedBonuses: List<Bonus>?) : EventBus.Event<List<Bonus>>(selectedBonuses)

    class OnToggleBonusEvent(selectedBonuses: List<Bonus>?) : EventBus.Event<List<Bonus>>(selectedBonuses)

    /**
     * Keeps the selection as a list compared with Bonus.equals. isCheckable decides whether clicks
     * change it at all.
     */
    class BonusSelectAdapter(
        context: Context?, itemLayoutId: Int,
        bonuses: List<Bonus>?,
        selectedBonuses: List<Bonus>?,
        private val isCheckable: Boolean
    ) : BindableRecyclerAdapter<Bonus>(itemLayoutId) {
        /**
         * toggleBonus replaces this list as a whole, and update clears and refills it.
         */
        private var selectedBonusesList = ArrayList<Bonus>()
        /**
         * Formats the hour and minute, then the day, month name and year, in the time zone from
         * DeviceUtils, with month names set by DateTimeUtils.
         */
        private val viewDateFormat = SimpleDateFormat("HH:mm, dd MMMM yyyy", Locale.getDefault()).apply {
            timeZone = DeviceUtils.getUATimeZone()
            DateTimeUtils.setMonthNames(this)
        }

        init {
            // The selection is copied before replaceWith, so the first bind already sees it.
            if (!selectedBonuses.isNullOrEmpty()) {
                selectedBonusesList.addAll(selectedBonuses)
            }
            replaceWith(bonuses)
        }

        /**
         * Returns a copy so callers cannot change the adapter's state, or null when the selection
         * is empty.
         */
        fun getSelectedBonuses(): List<Bonus>? {
            if (selectedBonusesList.isEmpty()) {
                return null
            }
            return ArrayList(selectedBonusesList)
        }

        override fun createOnClickListener(): OnItemClickListener<Bonus> {
            return object : OnItemClickListener<Bonus> {
                /**
                 * Clicking a row toggles the bonus just as clicking its checkbox does.
                 */
                override fun onClickItem(view: View, item: Bonus?, position: Int) = toggleBonus(item)
            }
        }

        fun update(bonuses: List<Bonus>?, selectedBonuses: List<Bonus>?) {
            // Cleared first, so selections the caller no longer passes are dropped.
            selectedBonusesList.clear()
            if (!selectedBonuses.isNullOrEmpty()) {
                selectedBonusesList.addAll(selectedBonuses)
            }
            replaceWith(bonuses)
        }

        override fun bindView(item: Bonus, position: Int, view: View) {
            if (item == null) return

            val amount = view.findViewById<TextView>(R.id.bonus_item_amount)
            val validDate = view.findViewById<TextView>(R.id.bonus_item_valid_date)
            val conditions = view.findViewById<TextView>(R.id.bonus_item_conditions)
            val details = view.findViewById<TextView>(R.id.bonus_item_details)
            val minBasket = view.findViewById<TextView>(R.id.bonus_item_min_basket)

            val checkBox = view.findViewById<AppCompatCheckBox>(R.id.use_bonus_checkbox)
            // Checked when the item equals a selected bonus.
            checkBox.isChecked = (getSelectedBonuses()?.contains(item) == true)

            // Set again on every bind, so a recycled checkbox toggles the bonus it now shows.
            checkBox.setOnClickListener {
                toggleBonus(item)
            }

            bindConditions(item, conditions)
            bindMinBasket(item, minBasket, view.resources)
            bindAmount(item, amount, view.resources)
            bindValidDate(item, validDate, view.resources)
            bindDetails(item, details)

            // Activated state mirrors the checkbox, which lets the row style follow the selection.
            view.isActivated = selectedBonusesList.contains(item)

            // Disabled bonuses show disabled rows and checkboxes, and toggleBonus also ignores
            // them.
            view.isEnabled = !item.disabled
            checkBox.isEnabled = !item.disabled
        }

        private fun bindMinBasket(item: Bonus, view: TextView, resources: Resources) {
            // Only an exact zero hides the line; any other value is shown.
            if (item.min_basket_amount == 0f) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = resources.getString(
                    R.string.min_basket_amount_text, item.min_basket_amount
                )
            }
        }

        private fun bindDetails(item: Bonus, view: TextView) {
            // Hidden for an empty type and shown again otherwise, so a recycled view is restored.
            if (item.type.isNullOrEmpty()) {
                UiUtils.hide(view)
            } else {
                UiUtils.show(view)
                view.text = item.type
            }
        }

        private fun bindAmount(bonus: Bonus, amount: TextView, resource: Resources) {
            amount.text = resource.getString(R.string.hrn_float, bonus.amount)
        }

        private fun bindValidDate(item: Bonus, view: TextView, resources: Resources) {
            // With no expiry date the text becomes empty, which clears text left over from a
            // recycled row.
            var dateText: String? = ""
            if (item.validUntil != null) {
                dateText = resources.getString(R.string.date_to)
                // Joins the lowercased label, a space and the formatted date.
                dateText = dateText!!.lowercase(Locale.getDefault()) + " " + viewDateFormat.format(item.validUntil)
            }

            view.text = dateText
        }

        private fun bindConditions(item: Bonus, view: TextView) {
            val conditions = StringBuilder()
            // details wins over description. condition is appended with ". " between them; for
            // example, details "Min 2 items" and condition "Online only" give "Min 2 items. Online
            // only".
            if (!item.details.isNullOrEmpty()) {
                conditions.append(item.details)
            } else if (!item.description.isNullOrEmpty()) {
                conditions.append(item.description)
            }
            if (!item.condition.isNullOrEmpty()) {
                if (conditions.isNotEmpty()) {
                    conditions.append(". ")
                }
                conditions.append(item.condition)
            }

            val s = conditions.toString()
            if (s.isNotEmpty()) {
                UiUtils.show(view)
                view.text = s
            } else {
                // Hidden here and shown again for a later item with conditions when the view is
                // recycled.
                UiUtils.hide(view)
            }
        }

        private fun toggleBonus(item: Bonus?) {
            // Not checkable, null or disabled: the selection does not change and no event is
            // posted.
            if (!isCheckable) return
            if (item == null) return
            if (item.disabled) return

            // Copies every selected bonus except ones equal to the item. For example, with [A, B]
            // selected, toggling A gives [B] and toggling C gives [A, B, C].
            var hasBonus = false
            val newList = ArrayList<Bonus>()
            for (bonus in selectedBonusesList) {
                if (item == bonus) {
                    hasBonus = true
                } else {
                    newList.add(bonus)
                }
            }

            if (!hasBonus) {
                newList.add(item)
            }
            selectedBonusesList = newList

            // Rebinds every row and fires the parent view's observer, which recomputes the
            // displayed total.
            notifyDataSetChanged()

            // Posted after the refresh. It carries a copy of the new selection, or null when the
            // selection is now empty.
            EventBus.post(OnToggleBonusEvent(getSelectedBonuses()))
        }
    }
}
