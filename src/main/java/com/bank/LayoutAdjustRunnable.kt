/*
 * The secondary constructors choose the behaviour through a private mode. The two-RecyclerView
 * constructor picks mode 0 and keeps only its second argument, and the single-View constructor
 * picks mode 1. In mode 0, run reads the height of the first GridView cell in the last attached
 * child and sets the bottom padding to the system-bar inset. It then scrolls by a row count minus
 * that inset.
 */
package com.bank

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.GridView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar

/**
 * Runnable с двумя режимами:
 * 0 — выставляет нижний padding RecyclerView по системным панелям и корректирует прокрутку
 *     с учетом высоты ячейки и текущей недели месяца;
 * 1 — показывает клавиатуру для переданного View.
 */
class LayoutAdjustRunnable private constructor(
    private val mode: Int,
    private val view: View
) : Runnable {

    /**
     * The first argument is ignored; only c is stored, and run later casts it back to
     * RecyclerView.
     */
    constructor(v: RecyclerView, c: RecyclerView) : this(0, c)

    constructor(view: View) : this(1, view)

    override fun run() {
        when (mode) {
            0 -> {
                val recyclerView = view as RecyclerView
                val layoutManager = recyclerView.layoutManager
                // This is the last child attached to the layout manager; if the layout manager is
                // null or the child is not a ViewGroup, run returns without changing anything.
                val lastWeek = layoutManager?.getChildAt(layoutManager.childCount - 1)
                val parentLayout = lastWeek as? ViewGroup ?: return
                val gridView = parentLayout.children.firstOrNull { it is GridView } as? GridView
                if (gridView == null || gridView.childCount <= 0) return
                val cellHeight = gridView.getChildAt(0).height
                // Example: WEEK_OF_MONTH 2 gives lastRow 4, and WEEK_OF_MONTH 6 gives 0.
                val lastRow = 6 - Calendar.getInstance().get(Calendar.WEEK_OF_MONTH)
                val bottomInset = ViewCompat.getRootWindowInsets(recyclerView)
                    ?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: 0
                recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, bottomInset)
                // With clipping off, rows still draw inside the padded area, so content stays
                // visible behind the system bar.
                recyclerView.setClipToPadding(false)
                // Example: cellHeight 100, lastRow 4 and inset 48 scroll by -352 pixels; the
                // scroll is skipped only when lastRow and the inset are both zero or below.
                if (lastRow > 0 || bottomInset > 0) recyclerView.scrollBy(0, -(cellHeight * lastRow - bottomInset))
            }
            else -> {
                (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 1)
            }
        }
    }
}
