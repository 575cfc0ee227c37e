/*
 * Joins several child adapters into one list, each non-empty section preceded by a header row
 * taken from a parallel ArrayAdapter of section names. Each position is resolved by walking the
 * sections in insertion order, skipping empty ones, where a section takes its item count plus one
 * rows, header first. Header rows use view type 0, and each section's own view types are shifted
 * past those of all earlier sections. Changes in any child adapter are forwarded to this adapter's
 * observers.
 */
package ua.telviro.ui.tools

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter

@Suppress("unused")
class SeparatedListAdapter : BaseAdapter {
    /**
     * Header index n is meant to match the nth map entry. A repeated section name adds a second
     * header but replaces the existing map entry in place.
     */
    val headers: ArrayAdapter<String>
    val sections = LinkedHashMap<String, Adapter>()

    constructor(context: Context, headerLayoutId: Int) : super() {
        headers = ArrayAdapter(context, headerLayoutId)
    }

    constructor(context: Context, headerLayoutId: Int, textViewResourceId: Int) : super() {
        headers = ArrayAdapter(context, headerLayoutId, textViewResourceId)
    }

    fun addSection(section: String, adapter: Adapter) {
        headers.add(section)
        sections[section] = adapter
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onInvalidated() {
                notifyDataSetInvalidated()
            }
        })
    }

    /**
     * Sections A (2 items), B (empty) and C (1 item) give: 0 header "A", 1 and 2 items of A, 3
     * header "C", 4 C's item; past the end gives null.
     */
    override fun getItem(position: Int): Any? {
        var pos = position
        for ((key, adapter) in sections) {
            if (adapter.isEmpty) continue
            val size = adapter.count + 1
            if (pos == 0) {
                return key
            }
            if (pos < size) {
                return adapter.getItem(pos - 1)
            }
            pos -= size
        }
        return null
    }

    override fun getCount(): Int {
        return sections.values.filterNot { it.isEmpty }
            .sumOf { it.count + 1 } // section header + size
    }

    /**
     * Empty sections still count, so the total does not change when a section empties.
     */
    override fun getViewTypeCount(): Int {
        return sections.values.sumOf { it.viewTypeCount } + 1 // header is a viewtype as well
    }

    override fun getItemViewType(position: Int): Int {
        var pos = position
        // Type 0 is taken by headers. With A having 1 type and B having 2, A's items are type 1
        // and B's are 2 or 3.
        var type = 1
        for (adapter in sections.values) {
            if (adapter.isEmpty) {
                type += adapter.viewTypeCount
                continue
            }
            val size = adapter.count + 1
            if (pos == 0) {
                return TYPE_SECTION_HEADER
            }
            if (pos < size) {
                return type + adapter.getItemViewType(pos - 1)
            }
            pos -= size
            type += adapter.viewTypeCount
        }
        return AdapterView.INVALID_POSITION
    }

    override fun areAllItemsEnabled(): Boolean {
        return false
    }

    override fun isEnabled(position: Int): Boolean {
        // areAllItemsEnabled returns false, so the list asks for each row, and headers cannot be
        // clicked.
        return getItemViewType(position) != TYPE_SECTION_HEADER
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var pos = position
        // Counts every section, empty ones too, so it indexes headers in the same order as the
        // map.
        var sectionnum = 0
        for (adapter in sections.values) {
            if (adapter.isEmpty) {
                sectionnum++
                continue
            }
            val size = adapter.count + 1
            if (pos == 0) {
                return headers.getView(sectionnum, convertView, parent)
            }
            if (pos < size) {
                return adapter.getView(pos - 1, convertView, parent)
            }
            pos -= size
            sectionnum++
        }
        // Positions past the end get the recycled view or a blank one.
        return convertView ?: View(parent.context)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    companion object {
        const val TYPE_SECTION_HEADER = 0
    }
}
