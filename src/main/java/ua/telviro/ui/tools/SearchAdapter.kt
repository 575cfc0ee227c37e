/*
 * Shows NameIdSearchItem rows in a list and narrows them to items whose search string contains the
 * typed text, ignoring case. setData copies the input into both the full list and the visible
 * list. The filter scans the full list on the Filter worker thread, and publishResults swaps in
 * the matches and notifies the list. getView reuses rows through a ViewHolder kept in the view
 * tag, and setText picks a one- or two-line layout from the row's views and the item's hint and
 * text.
 */
package ua.telviro.ui.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import java.util.Locale

/**
 * A textSecondViewId of -1 means rows have no second text view, so setText only writes the main
 * text.
 */
@Suppress("unused")
class SearchAdapter @JvmOverloads constructor(
    private val layoutId: Int,
    private val textViewId: Int,
    private val textSecondViewId: Int = -1
) :
    BaseAdapter(), Filterable {
    /**
     * Filtering always reads this full list, so an empty constraint brings every item back.
     */
    private var originalData: List<NameIdSearchItem> = mutableListOf()
    /**
     * getCount, getItem, getItemId and getView all index this list, so positions refer to the
     * current matches.
     */
    private var filteredData: List<NameIdSearchItem> = mutableListOf()
    private val mFilter = ItemFilter()
    /**
     * Holds the last constraint as typed, before lower-casing, and is written on the filter's
     * worker thread.
     */
    var filteredText: String = ""
        private set

    override fun getItem(position: Int): NameIdSearchItem {
        return filteredData[position]
    }

    /**
     * The id is the position among the current matches, so it changes whenever the filter result
     * changes.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        // Views are looked up once per inflated row; a recycled convertView must carry a
        // ViewHolder tag from this adapter or the cast fails.
        if (convertView == null) {
            view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            holder = ViewHolder(
                itemView = view,
                text = view.findViewById(textViewId),
                text2 = if (textSecondViewId != -1) view.findViewById(textSecondViewId) else null,
            )
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item = filteredData[position]
        setText(
            holder,
            item.stringForView ?: "",
            item.hint,
            item.isAvailable,
            item.isSelected
        )

        return view
    }

    override fun getCount(): Int {
        return filteredData.size
    }

    fun setData(data: List<NameIdSearchItem>) {
        // Both lists get their own copy, so later changes to the caller's list do not show here,
        // and all items are visible until a filter runs.
        filteredData = ArrayList(data)
        originalData = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            filteredText = constraint.toString()
            // Both sides are lower-cased with Locale.ROOT, so "Kyiv" matches "yi", and an empty
            // constraint matches every item.
            val filterString = constraint.toString().lowercase(Locale.ROOT)
            val results = FilterResults()
            val list = originalData
            val resultList: MutableList<NameIdSearchItem> = mutableListOf()
            for (suggestionData in list) {
                // An item with no search string is treated as empty and matches only an empty
                // constraint.
                val valueText = suggestionData.stringForSearch.orEmpty().lowercase(Locale.ROOT)
                if (valueText.contains(filterString)) {
                    resultList.add(suggestionData)
                }
            }
            results.values = resultList
            results.count = resultList.size
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the UI thread, so the visible list is replaced there before the list is told
            // to redraw.
            filteredData = ArrayList(results.values as List<NameIdSearchItem>)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(
        val itemView: View,
        val text: TextView?,
        val text2: TextView?
    )

    companion object {
        /**
         * Without a second view only the main text is set. With a hint, the hint goes to the
         * second line and shows only for the selected row. Text with a newline is split over both
         * lines. Otherwise the second line is hidden and the main text may wrap to two lines.
         */
        private fun setText(
            holder: ViewHolder,
            text: String,
            hint: String?,
            isAvailable: Boolean,
            isSelected: Boolean
        ) {
            val text2View = holder.text2
            if (text2View == null) {
                holder.text?.setText(text)
            } else {
                if (hint != null) {
                    text2View.setText(hint)
                    holder.text?.setText(text)

                    // If the second view mirrors its parent's state, its visibility is left as it
                    // is.
                    if (!text2View.isDuplicateParentStateEnabled) {
                        UiUtils.setVisible(isSelected, text2View)
                    }
                } else if (text.contains("\n")) {
                    holder.text?.maxLines = 1
                    // "A\nB\nC" shows "A" and "B"; "A\n" gives an empty second line.
                    val tagSplit = text.split("\n")
                    holder.text?.text = tagSplit[0]
                    text2View.text = tagSplit.getOrNull(1)
                    UiUtils.show(text2View)
                } else {
                    UiUtils.hide(text2View)
                    holder.text?.maxLines = 2
                    holder.text?.text = text
                }
            }

            // Applied in every branch, so a disabled row greys out and a selected one highlights.
            holder.itemView.isEnabled = isAvailable
            holder.itemView.isSelected = isSelected
        }
    }
}
