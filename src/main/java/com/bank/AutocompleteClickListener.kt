/*
 * Opens a selection dialog for an autocomplete field. The pair's values become ValueItem entries,
 * the layout's hint becomes the title, and the design's base colour sets the accent. An
 * AutocompleteSelectionCallback is attached as the dialog's listener, and the fragment swaps the
 * dialog in with a left animation. The clicked view stays disabled until AutocompleteReenableTask
 * runs 400 ms later.
 */
package com.bank

import android.view.View
import android.widget.EditText
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal.fieldsinput.selectfield.ValueItem
import com.bank.domain.model.utilities.AutocompleteValue
import com.google.android.material.textfield.TextInputLayout
import kotlin.Pair

class AutocompleteClickListener(
    private val fragment: PutIbanFragment,
    private val layout: TextInputLayout,
    private val pair: Pair<*, Iterable<AutocompleteValue>>,
    private val editText: EditText
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks stay blocked until the delayed task re-enables them
        v!!.disable()
        val hint = layout.hint.toString()
        // Only the pair's second element feeds the dialog list; the whole pair goes to the
        // callback.
        val valueList = pair.second.map { ValueItem(it.name, it.value) }
        val selectionDialog = AutocompleteSelectionDialog.newInstance(
            title = hint,
            valueList = valueList,
            accentColor = BankUtils.parseColorOrNull(fragment.design?.baseColor)
        )

        val selectionCallback = AutocompleteSelectionCallback(
            fragment, pair, editText, selectionDialog
        )

        selectionDialog.listener = selectionCallback
        fragment.replaceWithLeftAnimation(selectionDialog)

        v.postDelayed(AutocompleteReenableTask(v), 400)
    }
    class AutocompleteReenableTask(private val view: View?) : Runnable {
        override fun run() {
            view!!.enable()
        }
    }
}
