package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for the AccountItem.WidgetCashback row of HomeWidgetAdapter (layout_empty_widget_item).
 * The select-categories button goes to [onCashbackClick]; the widget's title and amount go to the
 * home screen's widget click listener.
 */
class WidgetCashbackViewHolder private constructor(
    val binding: LayoutEmptyWidgetItemBinding,
    private val onCashbackClick: CashbackClickCallback,
    private val widgetClickHandler: HomeWidgetClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    /** Cashback is accrued in hryvnias. */
    val currency: String = BankUtils.currencySymbol("UAH")

    /**
     * Inflates without attaching to parent, as RecyclerView attaches the item view itself.
     */
    constructor(
        parent: ViewGroup,
        onCashbackClick: CashbackClickCallback,
        widgetClickHandler: HomeWidgetClickListener?
    ) : this(
        LayoutEmptyWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onCashbackClick,
        widgetClickHandler
    )

    fun onTitleClick() {
        widgetClickHandler?.onCashbackClick()
    }

    fun onAmountClick() {
        widgetClickHandler?.onCashbackClick()
    }

    fun onSelectCategoriesClick() {
        onCashbackClick.invoke()
    }
}
