/*
 * Supplies rows to a RecyclerView from an ArrayList of BnplLayoutListItem. Each row is inflated as
 * a BnplInfoItemView and filled by its bind when the RecyclerView binds that position.
 */
package ua.telviro.ui.bnpl.registration.intro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.bnpl.panel.BnplLayoutListItem

class BnplInfoItemsAdapter(private val list: ArrayList<BnplLayoutListItem>) :
  RecyclerView.Adapter<BnplInfoItemsAdapter.BnplInfoItemHolder>() {
  override fun getItemCount() = list.size

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BnplInfoItemHolder {
    // The cast works only if the layout's root is a BnplInfoItemView. Inflating the layout also
    // runs its onFinishInflate, which creates the binding that bind needs.
    val view =
      (LayoutInflater.from(parent.context)
        .inflate(R.layout.bnpl_info_item_view, parent, false) as BnplInfoItemView)
    return BnplInfoItemHolder(view)
  }

  override fun onBindViewHolder(
    holder: BnplInfoItemHolder,
    position: Int
  ) = holder.bnplInfoItemView.bind(list[position])

  class BnplInfoItemHolder(val bnplInfoItemView: BnplInfoItemView) :
    RecyclerView.ViewHolder(bnplInfoItemView)
}
