package ua.telviro.ui.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * A list adapter that splits making a row view (newView) from filling it with its item
 * (bindView); a recycled view is bound again without being made anew. Drop-down rows use the
 * same two steps unless a subclass gives its own.
 */
abstract class BindableAdapter<T>(context: Context) : BaseAdapter() {

    open val context: Context = context

    protected open val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract override fun getItem(position: Int): T?

    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val view = convertView ?: newView(inflater, position, container)
        bindView(getItem(position), position, view)
        return view
    }

    /**
     * Makes a new row view for the position; it is filled by bindView.
     */
    abstract fun newView(inflater: LayoutInflater, position: Int, container: ViewGroup): View

    /**
     * Fills a row view, new or recycled, with its item.
     */
    abstract fun bindView(item: T?, position: Int, view: View)

    override fun getDropDownView(position: Int, convertView: View?, container: ViewGroup): View {
        val view = convertView ?: newDropDownView(inflater, position, container)
        bindDropDownView(getItem(position), position, view)
        return view
    }

    open fun newDropDownView(inflater: LayoutInflater, position: Int, container: ViewGroup): View {
        return newView(inflater, position, container)
    }

    open fun bindDropDownView(item: T?, position: Int, view: View) {
        bindView(item, position, view)
    }
}
