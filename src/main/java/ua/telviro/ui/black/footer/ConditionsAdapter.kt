/*
 * Supplies condition strings to rows inflated from the black_info_condition_item layout.
 */
package ua.telviro.ui.black.footer

import android.content.Context
import android.view.View

import ua.telviro.R
import ua.telviro.ui.tools.BindableRecyclerAdapter

class ConditionsAdapter(context: Context) : BindableRecyclerAdapter<String>(context, R.layout.black_info_condition_item) {

    /**
     * This cast needs that layout's root to be a ConditionItemView.
     */
    override fun bindView(item: String, position: Int, view: View) {
        (view as ConditionItemView).setCondition(item)
    }

}
