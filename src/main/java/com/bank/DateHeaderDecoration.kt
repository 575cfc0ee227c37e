/*
 * Reserves room above dated items and paints a header into that room. getItemOffsets sizes the gap
 * from the measured header, and onDraw, which runs before the items are drawn, paints the header
 * into that gap for each attached child. Both go through headerFor, which inflates the header once
 * and caches it. For every date it then rebinds, re-measures and re-lays out that view, so one
 * view serves every header.
 */
package com.bank

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a date header above each list item that [dateProvider] gives a date for: the header is
 * [headerLayout] (a TextView showing the date), with [topMarginRes] of space above it.
 */
class DateHeaderDecoration(
    @DimenRes private val topMarginRes: Int,
    @LayoutRes private val headerLayout: Int,
    private val dateProvider: (Int) -> String?
) : RecyclerView.ItemDecoration() {

    /**
     * Inflated on first use and then reused for every item, so it carries no single item's state
     * between calls.
     */
    private var header: View? = null

    private fun headerFor(parent: RecyclerView, date: String): View {
        val view = header ?: LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
            .also { header = it }
        (view as? TextView)?.text = date
        // getChildMeasureSpec subtracts the list's horizontal padding from this width, and the
        // header's height is whatever its layout asks for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        )
        view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
        return view
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val date = dateProvider(position) ?: return
        val topMargin = parent.resources.getDimensionPixelSize(topMarginRes)
        // With a 16 px margin and a 40 px header, the item moves down 56 px. onDraw fills the
        // lower 40 px of that gap and leaves 16 px above the header.
        outRect.top = topMargin + headerFor(parent, date).measuredHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val date = dateProvider(position) ?: continue
            val view = headerFor(parent, date)
            c.save()
            c.translate(parent.paddingLeft.toFloat(), (child.top - view.measuredHeight).toFloat())
            view.draw(c)
            c.restore()
        }
    }
}
