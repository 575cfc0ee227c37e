/*
 * Drives the home screen's vertical RecyclerView, where each AccountItem in items becomes one
 * widget card. getItemViewType turns the item's subtype into an integer, onCreateViewHolder turns
 * that integer into a holder, and onBindViewHolder casts the item back and fills the card. The
 * transaction, template and product cards each get a fresh nested adapter on every bind. Clicks go
 * to the handlers given to the constructor. setItems replaces the list through a DiffUtil pass,
 * and the two expansion flags are read only while a card is being bound.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

/**
 * Hosts the home screen widgets in a single list. Each AccountItem subtype has its own view type,
 * and all click callbacks are handed in here so the nested adapters can forward to them.
 */
class HomeWidgetAdapter(
    @JvmField val design: Design?,
    @JvmField val widgetClickHandler: HomeWidgetClickListener?,
    @JvmField val transactionClickHandler: CashCreditObserver?,
    @JvmField val templateClickHandler: ContextCallback?,
    @JvmField val productClickHandler: ResultHandlers?,
    @JvmField val onCashbackClick: CashbackClickCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is public and mutable, but writing to it directly sends no change notifications;
     * setItems is the path that diffs and notifies.
     */
    @JvmField
    val items = arrayListOf<AccountItem>()

    /**
     * Read only in onBindViewHolder, so a change shows only after the transaction card is rebound.
     */
    @JvmField
    var isTransactionsExpanded = false

    /**
     * Templates start expanded and transactions collapsed; like the other flag, it is copied into
     * the nested adapter only during a bind.
     */
    @JvmField
    var isTemplatesExpanded = true

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every AccountItem subtype. The numbers must match
        // the branches in onCreateViewHolder, for example WidgetCashback gives 4, which builds a
        // WidgetCashbackViewHolder.
        return when (items[position]) {
            is AccountItem.WidgetHeaderItem -> 0
            is AccountItem.WidgetTransaction -> 1
            is AccountItem.WidgetTemplates -> 2
            is AccountItem.Empty -> 3
            is AccountItem.WidgetCashback -> 4
            is AccountItem.WidgetMoreProducts -> 5
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only returns 0 to 5, so the fallback holder is reached only by some
        // other view type, and onBindViewHolder has no branch for it.
        return when (viewType) {
            0 -> WidgetHeaderViewHolder(parent)
            1 -> WidgetTransactionViewHolder(parent)
            2 -> WidgetTemplatesViewHolder(parent)
            3 -> {
                // Type 3 is the only branch that inflates its binding here and passes just the
                // root view; the other holders are built from the parent.
                val binding = LayoutEmptyWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyWidgetViewHolder(binding.root)
            }
            // Only the cashback holder receives callbacks when it is built; onBindViewHolder later
            // calls its onTitleClick, onAmountClick and onSelectCategoriesClick.
            4 -> WidgetCashbackViewHolder(parent, onCashbackClick, widgetClickHandler)
            5 -> GetMoreListViewHolder(parent)
            else -> EmptyViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder class, and each branch then casts items[position]. This works
        // because each view type maps one to one to a holder class.
        when (holder) {
            is WidgetHeaderViewHolder -> {
                items[position] as AccountItem.WidgetHeaderItem
                holder.binding.tvTitle
                holder.itemView.context
                // Binding a header item always throws.
                throw NullPointerException()
            }

            is WidgetTransactionViewHolder -> {
                val widgetItem = items[position] as AccountItem.WidgetTransaction
                // The flag's value is taken once per bind, so toggling it needs a notify call on
                // this position to take effect.
                val isExpanded = isTransactionsExpanded
                val binding = holder.binding
                val root = binding.root
                binding.tvHeader.text = root.context.getString(R.string.transaction_history_title)
                val transactions = widgetItem.transactions
                if (transactions.isEmpty()) {
                    binding.tvTitle.text = root.context.getString(R.string.transaction_empty_text)
                    binding.tvDescription.hide()
                    binding.mcvEmptyTransaction.show()
                    binding.rvTransactions.hide()
                } else {
                    binding.rvTransactions.show()
                    binding.mcvEmptyTransaction.hide()
                    // A recycled holder gets a new adapter here, replacing the one from its
                    // previous bind.
                    holder.adapter = TransactionsAdapter { transactionClickHandler?.invoke(it) }
                    binding.rvTransactions.layoutManager = LinearLayoutManager(root.context)
                    binding.rvTransactions.adapter = holder.adapter
                    // The design's base colour goes through BankUtils.parseColor, so a null
                    // design still reaches setTransactions.
                    holder.adapter?.setTransactions(transactions, BankUtils.parseColorOrNull(design?.baseColor))
                    // isExpanded is set after setTransactions, and notifyDataSetChanged redraws
                    // the rows with the new flag.
                    holder.adapter?.let {
                        it.isExpanded = isExpanded
                        it.notifyDataSetChanged()
                    }
                }
                // Set in both branches, so the header stays clickable when the list is empty.
                binding.clHistoryTitleBlock.setOnClickListener { widgetClickHandler?.onTransactionsClick() }
            }

            is WidgetTemplatesViewHolder -> {
                val widgetItem = items[position] as AccountItem.WidgetTemplates
                val isExpanded = isTemplatesExpanded
                val binding = holder.binding
                val root = binding.root
                binding.tvTemplatesTitle.text = root.context.getString(R.string.templates_title)
                val templates = widgetItem.templates
                if (templates.isEmpty()) {
                    binding.tvEmptyTitle.text = root.context.getString(R.string.create_template_title)
                    binding.tvEmptyDescription.text = root.context.getString(R.string.create_template_description)
                    binding.mcvEmptyTemplates.show()
                    binding.rvTemplates.hide()
                } else {
                    binding.rvTemplates.show()
                    binding.mcvEmptyTemplates.hide()
                    // As with transactions, each non-empty bind builds a new nested adapter; the
                    // horizontal layout manager makes the templates scroll sideways.
                    holder.adapter = TemplatesAdapter { templateClickHandler?.invoke(it) }
                    binding.rvTemplates.layoutManager =
                        LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvTemplates.adapter = holder.adapter
                    holder.adapter?.let {
                        it.templateItems = templates
                        // This passes a colour resource id, not a resolved colour value.
                        it.selectedTextColor = R.color.black_text_color_title
                        it.notifyDataSetChanged()
                    }
                }
                // This runs in both branches. With no templates, it only reaches an adapter the
                // holder kept from an earlier bind, or nothing if the holder never had one.
                holder.adapter?.isExpanded = isExpanded
                binding.clTitleBlock.setOnClickListener { widgetClickHandler?.onTemplatesClick() }
            }

            is EmptyWidgetViewHolder -> {
                items[position] as AccountItem.Empty
                // Binding an empty widget always throws.
                throw NullPointerException()
            }

            is WidgetCashbackViewHolder -> {
                val widget = items[position] as AccountItem.WidgetCashback
                val binding = holder.binding
                // Radii from the design are treated as dp and converted to pixels. toInt drops any
                // fractional part first, so 12.7 becomes 12 dp.
                design?.screens?.main?.cashBackWidgetMainCornerRadius?.let { radius ->
                    val resources = binding.root.resources
                    binding.mcvCashback.radius = dpToPx(resources, radius.toInt())
                }
                design?.screens?.main?.cashBackWidgetAmountCornerRadius?.let { radius ->
                    val resources = binding.root.resources
                    binding.mcvCashbackAmount.radius = dpToPx(resources, radius.toInt())
                }
                design?.buttonCornerRadius?.let { radius ->
                    val resources = binding.root.resources
                    // MaterialButton.cornerRadius takes whole pixels, so the converted value is
                    // truncated again.
                    binding.btnSelectCategories.cornerRadius = dpToPx(resources, radius.toInt()).toInt()
                }
                // A missing design or a colour that gives null leaves the current tint in place,
                // which on a recycled holder may come from an earlier bind.
                BankUtils.parseColorOrNull(design?.buttonColor)?.let { color ->
                    binding.btnSelectCategories.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }
                BankUtils.parseColorOrNull(design?.screens?.main?.cashBackWidgetBackground)?.let { color ->
                    binding.mcvCashback.backgroundTintList = ColorStateList.valueOf(color.toInt())
                }
                binding.tvCashbackTitle.text = binding.root.context.getString(R.string.word_cashback)
                binding.clCashBackTitleBlock.setOnClickListener { holder.onTitleClick() }
                binding.llCashbackAmount.setOnClickListener { holder.onAmountClick() }
                val categoriesContainer = binding.llCategories
                // Clearing first stops a recycled holder from piling up category rows from earlier
                // binds.
                categoriesContainer.removeAllViews()
                for (category in widget.periodCategories) {
                    val categoryBinding = CashbackCategoryItemBinding.inflate(
                        LayoutInflater.from(holder.itemView.context),
                        categoriesContainer
                    )
                    categoryBinding.ivLogo.loadImage(category.logoLinkList)
                    categoryBinding.tvHeader.hide()
                    categoryBinding.tvTitle.text = category.categoryName
                    categoryBinding.tvSubtitle.hide()
                    val accrued = category.accrued
                    // A null accrued value shows as a formatted zero. The currency is appended
                    // straight after the number, with no separator.
                    categoryBinding.tvAmount.text = "${AmountFormatter.formatAmount(accrued ?: 0.0, true, false)}${holder.currency}"
                    categoryBinding.ivIcon.hide()
                    categoriesContainer.addView(categoryBinding.root)
                }
                val selectButton = binding.btnSelectCategories
                selectButton.setOnClickListener { holder.onSelectCategoriesClick() }
                // The listener is attached whether the button is visible or not;
                // showLoyaltyEditView only changes visibility.
                selectButton.setVisible(widget.showLoyaltyEditView)
                binding.tvAmountAccrued.setAmountText(widget.accruedPeriod, holder.currency, widget.showCoins, true)
                // widget.month fills the format argument of the button label.
                selectButton.text = holder.itemView.context.getString(
                    R.string.cashback_select_categorieth_this_month,
                    widget.month
                )
            }

            is GetMoreListViewHolder -> {
                val widgetItem = items[position] as AccountItem.WidgetMoreProducts
                val products = widgetItem.products
                val binding = holder.binding
                if (products.isEmpty()) {
                    // With no products, only this view is hidden; the title click listener below
                    // is still attached.
                    binding.rootViewView0.hide()
                } else {
                    val root = binding.root
                    binding.tvHeader.text = root.context.getString(R.string.get_more)
                    binding.rootViewView0.show()
                    val productsAdapter = MoreProductsAdapter()
                    // The adapter starts empty and is attached to the RecyclerView before the
                    // products are set and notified.
                    productsAdapter.items = emptyList()
                    productsAdapter.onProductClick = { productClickHandler?.invoke(it) }
                    holder.item = productsAdapter
                    binding.rvGetMoreProducts.layoutManager =
                        LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvGetMoreProducts.adapter = holder.item
                    holder.item?.let {
                        it.items = products
                        it.notifyDataSetChanged()
                    }
                }
                binding.clTitleBlock.setOnClickListener { widgetClickHandler?.onMoreProductsClick() }
            }
        }
    }

    fun setItems(newItems: List<AccountItem>) {
        // An empty newItems returns here and leaves the current list and views unchanged, so this
        // method cannot clear the adapter.
        if (newItems.isEmpty()) return
        // The diff is computed against the old contents before they are replaced, because the
        // callback reads both lists.
        val diffCallback = WidgetDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap means the insert, remove and change notifications match the
        // positions in the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    companion object
}
