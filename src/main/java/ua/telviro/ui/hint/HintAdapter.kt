/*
 * Shows generic hints in a list with the hint_item layout, binding each row through the HintItem
 * base type.
 */
package ua.telviro.ui.hint

import android.content.Context
import android.view.View
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.Hint
import ua.telviro.ui.tools.BindableRecyclerAdapter

/**
 * ua.telviro.ui.hint.HintAdapter
 * Адаптер для отображения хинтов.
 */
class HintAdapter(context: Context) : BindableRecyclerAdapter<Hint>(context, R.layout.hint_item) {

    /**
     * Casting to the base HintItem means the layout's root may be HintItem or any of its
     * subclasses.
     */
    override fun bindView(item: Hint, position: Int, view: View) {
        if (null == item) {
            return
        }
        (view as HintItem).bind(item, position)
    }
}
