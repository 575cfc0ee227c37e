/*
 * Lists a filter's values as tappable preview items whose layout and selection rule depend on the
 * widget type. COLOR_PICKER gets swatch rows. MENU and FULLMENU are exclusive and keep at most one
 * value selected; other types toggle each value independently. A click flips isSelected directly
 * on the FilterValue objects, rebinds every row, then reports the clicked value to
 * IOnFilterListener.
 */
package ua.telviro.ui.products.filter.updated.view.preview.items

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.ui.products.filter.controller.ProductFilterWidget

class FilterPreviewItemsAdapter(private var filterValueList: List<FilterValue>,
                                private var widget: ProductFilterWidget.FilterWidgetType,
                                context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  val inflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Exclusive mode also picks the exclusive row layout and the elevation styling in
   * PreviewFilterItemView.
   */
  val isExclusive: Boolean = widget == ProductFilterWidget.FilterWidgetType.MENU || widget == ProductFilterWidget.FilterWidgetType.FULLMENU
  lateinit var iOnFilterListener: IOnFilterListener

  class PreviewFilterItemViewHolder(val previewFilterItemView: PreviewFilterItemView) : RecyclerView.ViewHolder(previewFilterItemView)
  class PreviewFilterItemColorHolder(val previewFilterItemColorView: PreviewFilterItemColorView) : RecyclerView.ViewHolder(previewFilterItemColorView)

  fun addIOnFilterListener(iOnFilterListener: IOnFilterListener) {
    this.iOnFilterListener = iOnFilterListener
  }

  override fun getItemCount(): Int = filterValueList.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is PreviewFilterItemViewHolder) {
      holder.previewFilterItemView.bind(filterValueList[position], isExclusive)
    } else if (holder is PreviewFilterItemColorHolder) {
      holder.previewFilterItemColorView.bind(filterValueList[position])
    }
    // Until addIOnFilterListener has been called, clicks change nothing, not even the selection.
    holder.itemView.setOnClickListener {
      if (this::iOnFilterListener.isInitialized) {
        // For example, with three values and index 0 selected, tapping index 2 clears 0 and
        // selects 2. Tapping 2 again clears it, leaving nothing selected.
        if (isExclusive) {
          for (i in 0 until filterValueList.size) {
            if (i != position) {
              filterValueList[i].isSelected = false
            } else {
              filterValueList[i].isSelected = !filterValueList[i].isSelected
            }
          }
        } else {
          filterValueList[position].isSelected = !filterValueList[position].isSelected
        }
        // A full rebind is used because in exclusive mode several rows can change with one tap.
        notifyDataSetChanged()
        // Called after the toggle, so the listener sees the clicked value's new isSelected.
        iOnFilterListener.clickFilter(filterValueList[position])
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // viewType is ignored, so every row in one adapter uses the holder type chosen by widget.
    return if (widget == ProductFilterWidget.FilterWidgetType.COLOR_PICKER) {
      PreviewFilterItemColorHolder(inflater.inflate(R.layout.preview_filter_color_item_view, parent, false) as PreviewFilterItemColorView)
    } else {
      return PreviewFilterItemViewHolder(inflater.inflate(if (isExclusive) R.layout.preview_filter_item_exlusive_view else R.layout.preview_filter_item_view, parent, false) as PreviewFilterItemView)
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun replaceWith(mFilterValueList: List<FilterValue>) {
    // Copies into a new ArrayList so later edits to the caller's list don't reach the adapter. The
    // FilterValue objects themselves are still shared.
    filterValueList = if (filterValueList == null) ArrayList<FilterValue>() else ArrayList<FilterValue>(mFilterValueList)
    notifyDataSetChanged()
  }

  interface IOnFilterListener {
    fun clickFilter(filterValue: FilterValue)
  }
}
