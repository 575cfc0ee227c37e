/*
 * Lists a GroupComponent's values as text rows, with at most one value active at a time. A row
 * click reports a toggle to the adapter. The adapter sends the caller the select or unselect
 * action string joined with the value, stores the new selection and rebinds every row so that the
 * activated state follows selectedValue.
 */
package ua.telviro.ui.onboarding.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.onboarding.GroupComponent
import ua.telviro.ui.view.MKTextView

class SelectGroupedValueAdapter(
        val group: GroupComponent,
        var selectedValue: String?,
        val onSelectListener: (String) -> Unit
) : RecyclerView.Adapter<SelectGroupedValueAdapter.ViewHolder>() {

    override fun getItemCount(): Int = group.values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectGroupedValueAdapter.ViewHolder {
        return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.text_row_item, parent, false)
        ) { value, selected ->
            val action = if (selected) group.selectPostUrl else group.unselectUrl
            onSelectListener(action + value)

            // Selecting a value replaces any earlier one and unselecting clears it; rebinding all
            // rows turns off the previously active row.
            selectedValue = if (selected) value else null
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: SelectGroupedValueAdapter.ViewHolder, position: Int) {
        holder.textView.setText(group.values[position])
        // Matching is by string equality against selectedValue.
        holder.textView.setActivated(group.values[position] == selectedValue)
    }

    class ViewHolder(view: View, val onSelectListener: (String, Boolean) -> Unit) : RecyclerView.ViewHolder(view) {
        val textView: MKTextView = view.findViewById(R.id.text)

        init {
            // Clicking toggles the selection of this value
            textView.setOnClickListener {
                // The new state is the opposite of the row's activated state, so clicking the
                // active row unselects it, and the value sent is the row's displayed text.
                onSelectListener(textView.text.toString(), !textView.isActivated)
            }
        }
    }
}
