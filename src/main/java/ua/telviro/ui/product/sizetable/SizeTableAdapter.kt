/*
 * Feeds a TableFixHeaders view from a grid in which row 0 and column 0 are headers. The
 * constructor measures each header-row cell once to set column widths and a single shared row
 * height, and getWidth and getHeight raise these to the dimension minimums. getView maps the
 * library's positions to grid cells by adding one to both row and column, and picks the header
 * layout or one of two alternating body layouts.
 */
package ua.telviro.ui.product.sizetable

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter
import ua.telviro.R

/**
 * Table adapter used for displaying size tables
 *
 * @param table size table, where first row is for headers
 */
class SizeTableAdapter<T>(context: Context,  private val table: Array<Array<T>>) : BaseTableAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Measured text width of each header-row cell, indexed by grid column, including the row-label
     * column.
     */
    private val widths: IntArray
    /**
     * One height for every row, taken from the first header cell whose measured text height is
     * above zero.
     */
    private val height: Int

    private val minWidth: Int
    private val minHeight: Int

    init {

        minWidth = context.resources.getDimensionPixelSize(R.dimen.size_table_item_min_width)
        minHeight = context.resources.getDimensionPixelSize(R.dimen.size_table_item_min_height)

        // Only the first row is measured, and the grid needs at least one row or this read fails.
        val row = table[0]
        if (row == null) {
            throw  IllegalArgumentException("Table must have at least one row")
        }
        widths = IntArray(row.size)

        val bounds = Rect()
        // Paint of a default TextView, so measurements use default text settings rather than those
        // of the item layouts.
        val p = TextView(context).paint

        // Text sizes are measured once, from the first row only
        var height = 0
        val size = row.size
        (0 until size).forEachIndexed { index, i ->
            val s = row[i].toString()
            p.getTextBounds(s, 0, s.length, bounds)
            if (height <= 0) {
                height = bounds.height()
            }
            // Example: header [Size, Chest, Waist] fills widths[0..2]; column 0 of the table view
            // then reads widths[1].
            widths[index] = bounds.width() // For the moment save only width

        }

        this.height = height
    }

    override fun getColumnCount(): Int {
        val row = table[0]
        // The first column holds the row labels, so it is not counted as a data column.
        return if (row == null) 0 else row!!.size - 1 // Ignore row header
    }

    override fun getHeight(row: Int): Int {
        return Math.max(minHeight, height)
    }


    override fun getItemViewType(row: Int, column: Int): Int {
        return when {
            // Negative rows are the fixed header row and get the header layout; data rows
            // alternate layouts by parity, with row 0 using item_table1.
            row < 0 -> 0
            row % 2 == 0 -> 1
            else -> 2
        }
    }

    override fun getRowCount(): Int {
        // Row 0 is the header row and is excluded from the count.
        return table.size - 1
    }

    override fun getView(row: Int, column: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: when (getItemViewType(row, column)) {
            0 -> inflater.inflate(R.layout.item_table_header, parent, false)
            1 -> inflater.inflate(R.layout.item_table1, parent, false)
            2 -> inflater.inflate(R.layout.item_table2, parent, false)
            else -> throw  IllegalArgumentException("Unknown view type")
        }

        // Example: row -1, column 0 reads table[0][1], the header of the first data column; row 0,
        // column -1 reads table[1][0], the first row label.
        val value =
            table.getOrNull(row + 1) // Ignore Row headers, start always with first one
                ?.getOrNull(column + 1) // Ignore Column header, start always with first one

        (view.findViewById(android.R.id.text1) as TextView?)?.apply {
            text = value.toString()
        }

        return view
    }

    override fun getViewTypeCount(): Int = 3

    /**
     * Shifted by one because widths includes the row-label column; an index beyond the measured
     * row falls back to minWidth.
     */
    override fun getWidth(column: Int): Int {
        return Math.max(
            minWidth,
            widths.getOrNull(column + 1) // Ignore Column headers
                ?: minWidth
        )
    }

}
