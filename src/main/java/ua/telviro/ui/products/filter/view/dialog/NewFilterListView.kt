/*
 * Provides a filter list whose rows show an icon only while their value is selected. The view
 * creates its own adapter and also serves as its own item-click listener. Each click goes to the
 * adapter first, and then the select listener is notified. Rows are built by createViewHolder,
 * which fills a NewViewHolder from the row layout; bind then sets the icon's visibility.
 */
package ua.telviro.ui.products.filter.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.tools.UiUtils

class NewFilterListView : FilterListView, AdapterView.OnItemClickListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createAdapter(): FilterAdapter<*> {
        return NewFilterAdapter()
    }

    override val onItemClickListener: AdapterView.OnItemClickListener get() {
        return this
    }

    /**
     * The flag is set after super.init(), so this value stands even if the base init assigns it.
     */
    override fun init() {
        super.init()
        mUpdateOnSelectItem = true
    }

    /**
     * The adapter handles the click before the select listener is notified, so the listener runs
     * after the adapter has processed the click.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        mAdapter?.onItemClick(parent, view, position, id)
        mOnSelectFilterItemListener?.onSelectedFilterItem()
    }

    class NewFilterAdapter : FilterAdapter<NewViewHolder>(R.layout.item_new_filter_list) {

        /**
         * The base binding runs first; then the icon follows filterValue.isSelected, so unselected
         * rows hide it.
         */
        override fun bind(holder: NewViewHolder?, filterValue: FilterValue) {
            super.bind(holder, filterValue)
            UiUtils.setVisible(filterValue.isSelected, holder?.getIcon())
        }

        /**
         * The checkbox view is kept only as the icon, and its visibility is driven by bind.
         */
        public override fun createViewHolder(convertView: View, position: Int): NewViewHolder {
            val holder = NewViewHolder()
            holder.setIcon(convertView.findViewById(R.id.checkbox))
            holder.count = convertView.findViewById(R.id.count)
            holder.bigText = convertView.findViewById(R.id.bigTextItem)
            holder.text = convertView.findViewById(R.id.textItem)
            holder.title = convertView.findViewById(R.id.title)
            holder.content = convertView.findViewById(R.id.item)
            // makes the title consume its own clicks
            holder.title?.setOnClickListener { }
            return holder
        }
    }

    class NewViewHolder : FilterAdapter.ViewHolder() {
        private var icon: View? = null

        fun getIcon(): View? {
            return icon
        }

        fun setIcon(icon: View?) {
            this.icon = icon
        }
    }
}
