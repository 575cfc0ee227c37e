package com.bank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rebbix.telviro.R

/**
 * The questionnaire's work-info list: one row per question, its title as the field hint and the
 * chosen answer as the field text. A tap on a row hands its item to [onItemClick]; the answer
 * comes back through [updateValue].
 */
class WorkInfoAdapter(
    private val onItemClick: (YourWorkInfoItem) -> Unit
) : RecyclerView.Adapter<WorkInfoAdapter.ViewHolder>() {

    val items = arrayListOf<YourWorkInfoItem>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textInputLayout: TextInputLayout = view.findViewById(R.id.textInputLayout)
        val textInputEditText: TextInputEditText = view.findViewById(R.id.textInputEditText)
    }

    fun setItems(newItems: List<YourWorkInfoItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /** Shows [value] as the answer of the item at [index]. */
    fun updateValue(index: Int, value: String) {
        items[index] = items[index].copy(value = value)
        notifyItemChanged(index)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_your_work_info_item, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            textInputLayout.hint = item.title
            textInputEditText.setText(item.value)
            // The field only shows the answer; a tap on it or on the row opens the question.
            textInputEditText.isFocusable = false
            textInputEditText.setOnClickListener { onItemClick(item) }
            itemView.setOnClickListener { onItemClick(item) }
        }
    }
}
