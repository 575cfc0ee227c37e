/*
 * Binds a list of selectable options into one of three row layouts, and marks as activated each
 * row whose value appears in selectedValues. The adapter never changes selectedValues itself. A
 * tap flips the row's activated state, except on radio rows, and reports the value, the new state
 * and the position to onSelectListener. The caller must update selectedValues and rebind for the
 * selection to stay.
 */
package ua.telviro.ui.onboarding.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.onboarding.SelectOption
import ua.telviro.ui.view.MKTextView

class SingleSelectAdapter(
	var items: List<SelectOption>,
	var type: Type,
	var selectedValues: List<String> = listOf(),
	val onSelectListener: (saluteID: String, isActivated: Boolean, position: Int) -> Unit
) : RecyclerView.Adapter<SingleSelectAdapter.ViewHolder>() {

	enum class Type {
		TEXT_WITH_RADIO, TEXT_WITH_ICON_AND_CHECKBOX, IMAGE
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * Matches by value, so options that share a value are shown as selected together.
	 */
	fun isItemSelected(position: Int): Boolean {
		return selectedValues.contains(items[position].value)
	}

	/**
	 * Radio rows show selection on the text view, while the other types show it on the root view.
	 */
	private fun setActivated(holder: ViewHolder, isActivated: Boolean) {
		when (type) {
			Type.TEXT_WITH_RADIO -> {
				holder.text.isActivated = isActivated
			}
			Type.TEXT_WITH_ICON_AND_CHECKBOX -> {
				holder.root.isActivated = isActivated
			}
			Type.IMAGE -> {
				holder.root.isActivated = isActivated
			}
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val item = items[position]
		setActivated(holder, selectedValues.contains(item.value))
		holder.text?.let { text ->
			text.setText(item.label)
		}
		item.url?.let { url ->
			holder.icon.load(url)
		}
		if (type == Type.IMAGE) {
			// Make the image item square once its width is known
			holder.itemView.post {
				val width = holder.itemView.width
				val lp = holder.itemView.layoutParams
				lp.width = width
				lp.height = width
				holder.itemView.layoutParams = lp
			}
		}
		// Both isItemSelected calls read selectedValues before the caller updates it, so with
		// selectedValues = ["a"] a tap on "a" reports isActivated = false.
		holder.itemView.setOnClickListener { _ ->
			if (type != Type.TEXT_WITH_RADIO) {
				setActivated(holder = holder, isActivated = !isItemSelected(position))
			}
			onSelectListener(item.value, !isItemSelected(position), position)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val resId = when (type) {
			Type.TEXT_WITH_RADIO -> R.layout.textview_with_radio
			Type.TEXT_WITH_ICON_AND_CHECKBOX -> R.layout.single_select_item
			Type.IMAGE -> R.layout.select_image_view
		}
		return ViewHolder(LayoutInflater.from(parent.context).inflate(resId, parent, false))
	}

	class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val text = view.findViewById<MKTextView>(R.id.text)
		val icon = view.findViewById<ImageView>(R.id.icon)
		val root = view.findViewById<View>(R.id.root)
	}

}
